/*
 * Checks that an "ok" action asks a Checkable child before the OkListener hears of it, and that
 * "cancel" reaches the listener without asking.
 */
package belvirio.fm.gui.dialog;

import static org.junit.Assert.*;

import belvirio.fm.gui.Checkable;
import belvirio.fm.gui.OkListener;

import java.awt.event.ActionEvent;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Test;

public class DisplayComponentTest{
	static class Field extends JTextField implements Checkable{
		boolean answer;
		int checks=0;
		public boolean check(){ checks++; return answer;}
	}

	@Test public void okChecksFormAndCancelDoesNot(){
		final StringBuffer calls=new StringBuffer();
		Field field=new Field();
		DisplayComponent disp=new DisplayComponent(new JLabel("name"));
		disp.add(field);
		disp.showOk();
		disp.setOkListener(new OkListener(){
			public void ok(Object o){ calls.append("ok:"+o+";");}
			public void cancel(){ calls.append("cancel;");}
		});

		// The check answers false, so it runs once and the listener is not called.
		disp.actionPerformed(new ActionEvent(this,0,"ok"));
		assertEquals(1,field.checks);
		assertEquals("",calls.toString());

		field.answer=true;
		disp.actionPerformed(new ActionEvent(this,0,"ok"));
		// The object handed to ok prints as "ok" here.
		assertEquals("ok:ok;",calls.toString());

		field.answer=false;
		// The check would fail, yet cancel reaches the listener, and the count stays at 2, so
		// cancel never calls check.
		disp.actionPerformed(new ActionEvent(this,0,"cancel"));
		assertEquals(2,field.checks);
		assertEquals("ok:ok;cancel;",calls.toString());
	}
}
