package belvirio.fm.gui.dialog;

import belvirio.fm.gui.Checkable;
import belvirio.fm.gui.OkListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 *  <p>
 *  This object allows to display a set of component inside a rectangle.<p>
 *  You can add the common Ok and Cancel buttons with the showOk() method.</br>
 *  This allows to use forms with <code>Checkable</code> for example etc. . <p>
 *  Each OK or cancel button make it not displayed or quit the application (depends
 *  on the <code>exitOnClick()</code> method).</br>
 *  You can implement a <code>OkListener</code> to execute some code when something happens.
 * </p>
 */

public class DisplayComponent implements ActionListener
{
    private boolean ok = false;
    private boolean exitOnClick = false;

    /**
     *  frame, the Frame container after showInFrame() has been called.
     */
    public JFrame frame = null;
    private Vector comps = new Vector();

    /**
     *  Constructor with the Component to display.
     */
    public DisplayComponent(Component c)
    {
	this.add(c);
    }

    /**
     *  Add a new Component to display.
     */
    public void add(Component c)
    {
	comps.add(c);
    }

    /**
     *  Show "Ok" and "Cancel" buttons in bottom of the <code>JFrame</code> container.
     */
    public void showOk()
    {
	ok = true;
    }

    /**
     *  Close the application after the first click on Ok or Cancel.
     */
    public void exitOnClick()
    {
	exitOnClick = true;
    }

    /**
     *  Open a <code>java.awt.Frame</code> to show all the components.
     */
    public void showInFrame(String title, Rectangle rectangle)
    {

	frame = new JFrame(title);
	Container cp = frame.getContentPane();
	cp.setLayout(new BorderLayout());
	JPanel buttonPanel = new JPanel();

	// The buttons are built only when the frame opens, so showOk must be called before
	// showInFrame.
	if(ok) {
	    JButton okB = new JButton("Ok");
	    okB.setActionCommand("ok");
	    buttonPanel.add(okB); 
	    okB.addActionListener(this);
	    JButton cancelB = new JButton("Cancel");
	    cancelB.setActionCommand("cancel");
	    buttonPanel.add(cancelB);     
	    cancelB.addActionListener(this);
	    cp.add(buttonPanel,BorderLayout.SOUTH);
	}
	// One component goes straight into the content pane's centre. Several go into a 2-row grid
	// panel: e.g. 5 components give 2 rows of ceil(2.5)=3 columns.
	if(comps.size()>1) {
	    cp = new JPanel();
	    cp.setLayout(new GridLayout(2,(int)Math.ceil(comps.size()/2.0)));
	    frame.getContentPane().add(cp,BorderLayout.CENTER);
	}

	Enumeration e = comps.elements();
	while(e.hasMoreElements()) cp.add((Component)e.nextElement());

	frame.setBounds(rectangle);
	frame.setVisible(true);
    }
    
    /**
     *  Hide the container frame.
     */
    public void hideFrame()
    {
	// Calling this again after the frame is gone does nothing.
	if(frame != null) {
	    frame.setVisible(false);
	    frame.dispose();
	    frame=null;
	}
    }

    private OkListener listener = null;

    /**
     *  Add a <code>OkListener</code>.
     */
    public void setOkListener(OkListener listener)
    {
	this.listener = listener;
    }

    /**
     *  <code>ActionListener</code> for Ok ans Cancel buttons.
     */
    public void actionPerformed(ActionEvent ae)
    {
         boolean cancel = ae.getActionCommand().equals("cancel");
	 
	 // If any Checkable component fails its check, Ok returns early. The frame stays open and no
	 // listener is called. Cancel skips the checks.
	 if(!cancel) {
	     Enumeration e = comps.elements();
	     Object o;
	     while(e.hasMoreElements()) {
		 o = e.nextElement();
		 if((o instanceof Checkable) &&
		    ((Checkable)o).check()==false) return;
	     }
	 }
	 // The frame is disposed before the listener runs. Exit comes last so the listener is still
	 // called.
	 hideFrame();
	 if(listener != null) {
	     if(cancel) listener.cancel();
	     else listener.ok(ae.getActionCommand());
	 }
	 if(exitOnClick) System.exit(0);
	     
     }
}
