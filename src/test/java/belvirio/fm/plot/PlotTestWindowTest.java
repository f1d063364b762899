/*
 * Starts the program's window through PlotTest.main on the Swing thread and finds it among all
 * frames by title. It then walks the component tree to reach buttons and the scrolled
 * PlotComponent, checks the window's contents, and presses Ok or Cancel. Each test disposes the
 * frame in finally, so a failing assertion does not leave windows for later tests.
 */
package belvirio.fm.plot;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Opens the program's window: run it with a display (xvfb-run).
 */
public class PlotTestWindowTest{
	/**
	 * Depth-first, with the root included, so found lists matches in tree order.
	 */
	static List find(Component c, Class type, List found){
		if(type.isInstance(c)) found.add(c);
		if(c instanceof Container){
			Component[] cs=((Container)c).getComponents();
			for(int i=0;i<cs.length;i++) find(cs[i],type,found);
		}
		return found;
	}

	static Frame open(final String[] args) throws Exception{
		// invokeAndWait returns only after main has built the frame on the Swing thread.
		SwingUtilities.invokeAndWait(new Runnable(){ public void run(){ PlotTest.main(args);}});
		Frame[] frames=Frame.getFrames();
		// getFrames also returns frames from earlier tests, hence the check for visible and title.
		for(int i=0;i<frames.length;i++) if(frames[i].isVisible() && "plot view".equals(frames[i].getTitle())) return frames[i];
		fail("no plot view frame");
		return null;
	}

	static void press(Frame f, final String text) throws Exception{
		List buttons=find(f,AbstractButton.class,new ArrayList());
		for(int i=0;i<buttons.size();i++){
			final AbstractButton b=(AbstractButton)buttons.get(i);
			// Every button with that text is clicked, each on the Swing thread.
			if(text.equals(b.getText())) SwingUtilities.invokeAndWait(new Runnable(){ public void run(){ b.doClick();}});
		}
	}

	static PlotComponent scrolled(Frame f){
		List scrolls=find(f,JScrollPane.class,new ArrayList());
		assertEquals(1,scrolls.size());
		// The view must be a PlotComponent, or the cast fails.
		return (PlotComponent)((JScrollPane)scrolls.get(0)).getViewport().getView();
	}

	@Test public void scatterWindowClosesOnOk() throws Exception{
		Frame f=open(new String[0]);
		try{
			// Two PlotComponents in all, of which only one is scrolled.
			assertEquals(2,find(f,PlotComponent.class,new ArrayList()).size());
			assertTrue(scrolled(f).getPreferredSize().width<1000);
			press(f,"Ok");
			assertFalse(f.isVisible());
			// Ok disposes the frame, not merely hides it.
			assertFalse(f.isDisplayable());
		}finally{ f.dispose();}
	}

	@Test public void argumentOpensChartView() throws Exception{
		Frame f=open(new String[]{"chart"});
		try{
			// one 15 px slot for each of the 349 dots
			assertEquals(349*15+40,scrolled(f).getPreferredSize().width);
			press(f,"Cancel");
			assertFalse(f.isDisplayable());
		}finally{ f.dispose();}
	}
}
