package belvirio.fm.plot;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.util.Iterator;

/**
 *  Construct the axis of a <code>PlotComponent</code>.
 */
public class AxisView
{
    protected static final int LEFT_MARGIN = 20;
    protected static final int RIGHT_MARGIN = 20;
    protected static final int TOP_MARGIN = 30;
    protected static final int BOTTOM_MARGIN = 30;

    private PlotComponent comp;

    /**
     *  Constructor, with the <code>Component</code> to use.
     *  The <code>PlotComponent</code> defines every color in the axis graph and its sub views.
     */
    public AxisView(PlotComponent comp)
    {
	this.comp = comp;
    }

    /**
     *  paint method, called by the JComponent this AxisView is connected to.
     */
    public void paint(Graphics2D g)
    {
	Dimension d = comp.getSize();

	g.setColor(comp.getBackground());

	// The background fills only the area inside the margins.
	g.fillRect(LEFT_MARGIN,TOP_MARGIN,
		   d.width-LEFT_MARGIN - RIGHT_MARGIN,
		   d.height-TOP_MARGIN - BOTTOM_MARGIN);

	Stroke oldStroke = g.getStroke();
	Stroke axisStroke = new BasicStroke(3.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL);
	
	g.setColor(comp.axisColor);

	g.setStroke(axisStroke);
	// The vertical axis runs 10 pixels past the horizontal one, and the horizontal axis starts 10
	// pixels left of it, so the two cross.
	g.drawLine(LEFT_MARGIN,TOP_MARGIN,
		   LEFT_MARGIN,d.height-BOTTOM_MARGIN+10);



	g.drawLine(LEFT_MARGIN-10,d.height-BOTTOM_MARGIN,
		   d.width-RIGHT_MARGIN,d.height-BOTTOM_MARGIN);
	// Restores the caller's stroke so the labels and any later drawing use it.
	g.setStroke(oldStroke);

	g.setColor(comp.sectionColor);

	FontMetrics fm = g.getFontMetrics();

	// The axis 1 name goes at the top left. The axis 0 name is right-aligned just below the
	// horizontal axis.
	g.drawString(comp.getAxisName(1),0,fm.getAscent()+5);
	String s = comp.getAxisName(0);
	g.drawString(s,
		     d.width-fm.stringWidth(s),
		     d.height-BOTTOM_MARGIN + fm.getAscent()+5);

	// Sections are placed the way a click is mapped back to plot coordinates, inverted.
	Rectangle b = comp.getDiagramBounds();
	PlotDimension p = comp.dim;
	for(Iterator it=comp.axisSections[0].iterator();it.hasNext();) {
	    Section sec = (Section)it.next();
	    int x = b.x + (int)Math.round(sec.getPos()*b.width/p.width());
	    g.drawLine(x,d.height-BOTTOM_MARGIN-5,x,d.height-BOTTOM_MARGIN+5);
	    g.drawString(sec.toString(),x,d.height-BOTTOM_MARGIN + fm.getAscent()+5);
	}
	for(Iterator it=comp.axisSections[1].iterator();it.hasNext();) {
	    Section sec = (Section)it.next();
	    int y = b.y + (int)Math.round((p.maxY-sec.getPos())*b.height/p.height());
	    g.drawLine(LEFT_MARGIN-5,y,LEFT_MARGIN+5,y);
	    g.drawString(sec.toString(),LEFT_MARGIN+7,y+fm.getAscent()/2);
	}
    }
    
    /**
     *  @return The recommended <code>Dimension</code>. Used by the
     *          <code>PlotComponent</code>.
     */
    public Dimension getPreferredSize(Dimension d)
    {
	// A zero width or height falls back to 100 pixels: e.g. (0,50) gives 140 by 110.
	return new Dimension(LEFT_MARGIN + RIGHT_MARGIN + (d.width==0?100:d.width),
			     TOP_MARGIN + BOTTOM_MARGIN +(d.height==0?100:d.height));
    }
}
