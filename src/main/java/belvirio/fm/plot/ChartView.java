/*
 * Draws one dimension of a plot as bars or level lines, one slot of width+inter per dot, then
 * writes each non-zero value over its slot. In discrete mode the X values of the dots choose the
 * slots, so gaps in X leave empty slots, and getMinimumSize sizes the chart the same way.
 */
package belvirio.fm.plot;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.text.NumberFormat;
import java.util.Iterator;

/**
 *  Shows every points of a plot in a 1D histogram.
 */
public class ChartView implements AView
{
    private static final int DY = 10;

    private APlot plot;

    private int width;
    private int inter;
    private int dim=-1;
    private boolean continuous=false;
    private boolean discrete = false;

    private static NumberFormat nf = NumberFormat.getInstance();

    /**
     *  Construct a histogram with default values (<i>width</i>=10 and <i>inter</i>=10).
     *  @param plot The plot to show.
     */
    public ChartView(APlot plot)
    {
	this(plot,10,10);
    }

    /**
     *  Construct a histogram with width and inter.
     *  @param width The width of each point.
     *  @param inter the interval between every point.
     */
    public ChartView(APlot plot,int width,int inter)
    {
	this.plot = plot;
	this.width = width;
	this.inter = inter;

	this.dim = Math.abs(plot.getDimension())-1;
    }

    /**
     *  Select the dimension to draw. By default, the last dimension of the plot.
     */
    public void drawDim(int dim)
    {
	if(dim < Math.abs(plot.getDimension()) && dim>=0) this.dim = dim;
    }

    public void setDiscrete(boolean disc)
    {
	// The condition is checked once here against the current dim, so a later drawDim(0) does not
	// turn discrete mode off.
	this.discrete = disc&&dim!=0&&plot.getDimension()>=2;
    }

    public void setContinuous(boolean b)
    {
	this.continuous = b;
    }

    public void paint(Graphics2D g, PlotDimension p)
    {
	int cpt=0;
	double val;
	double max=0f;
	double mY = p.deltaY();

	double old=-1,cur;

	Dot2D cor = p.getCorrection();
	double mX = cor.getVal(plot.X);
	if(mX<1) mX = 1;

	for(Iterator it=plot.getDotIterator();it.hasNext();) {
	    ADot c = (ADot)it.next();
	    // A jump in X moves the slot counter past the missing values, so X values 1, 2, 5 land in
	    // slots 0, 1 and 4.
	    if(discrete) {
		cur = c.getVal(plot.X);
		if(cpt!=0 && old+1!=cur) {
		    cpt+=(int)(cur-old-1);
		}
		old = cur;
	    }

	    val = c.getVal(dim);
	    if(val>max) max = val;

	    // A bar spans from inter to width+inter inside its slot. With the defaults, slot 2 covers
	    // 50 to 60 before scaling by mX.
	    if(continuous) {
		g.draw(new Rectangle2D.Double((cpt*(width+inter)+inter)*mX, 0,
					      width*mX,
					      (val-1)*mY));
	    }else {
		g.draw(new Line2D.Double((cpt*(width+inter)+inter)*mX, (val-1)*mY,
					 (cpt+1)*(width+inter)*mX,(val-1)*mY));
	    }
	    cpt++;
	}
	FontMetrics m = g.getFontMetrics();
	AffineTransform oldTransform = g.getTransform();
	// Labels are shrunk horizontally so the text of the largest value fits one slot, never
	// enlarged. The y axis is flipped and scaled by the inverse y correction, and the label x
	// positions are divided by sX to undo the shrink.
	double sX = (inter+width)/(double)m.stringWidth(max+"");
	if(sX>1) sX = 1;

	Dot2D v = p.getCorrection();
	double fX = v.getVal(plot.Y);
	g.transform(new AffineTransform(sX,0,
					0,-1.0/fX,
					0,max*mY));

	// old is not reset for this pass, but the cpt!=0 test keeps the first dot from reading it.
	cpt=0;
	for(Iterator it=plot.getDotIterator();it.hasNext();) {
	    ADot c = (ADot)it.next();
	    if(discrete) {
		cur = c.getVal(plot.X);
		if(cpt!=0 && old+1!=cur) {
		    cpt+=(int)(cur-old-1);
		}
		old = cur;
	    }

	    val = c.getVal(dim);
	    if(val != 0f) {
		String s = nf.format(val);
		int decimalPoint = s.indexOf('.');
		// When the formatted text contains a '.', at most two digits are kept after it.
		if(decimalPoint!=-1 && s.length()>decimalPoint+3) {
		    s = s.substring(0,decimalPoint+3);
		}
		g.drawString(s,
			     (float)((cpt+1)*(width+inter)*mX/sX-m.stringWidth(s)),
			     (float)((max-(val-1))*mY*fX) - m.getDescent());
	    }
	    cpt++;
	}
	g.setTransform(oldTransform);
    }

    
    public PlotDimension getMinimumSize()
    {
	int cpt = plot.getNbDots();
	double range,min=0,max=cpt-1;

	double b[] = plot.getStats(dim);
	// A positive minimum is lowered to 0 so bars start from zero. For example, min 2, max 8 and
	// delta 2 give range 8 and height 10*4=40.
	if(b[plot.MIN]>0) b[plot.MIN]= 0;

	range = Math.abs(b[plot.MAX] - b[plot.MIN]);
	int my = (int)(DY*Math.ceil(range/b[plot.DELTA]));

	// Discrete mode reserves a slot for every integer X between the extremes, so X from 1 to 5
	// gives 5 slots.
	if(discrete) {
	    double bX[] = plot.getStats(plot.X);
	    min = bX[plot.MIN];
	    max = bX[plot.MAX];
	    cpt = (int)(max-min+1);
	}
	
	return new PlotDimension(cpt*(width+inter),
				 my,
				 min,max,
				 b[plot.MIN],b[plot.MAX]);
    }
    
    public void clicked(MousePlotEvent me) {}
}
