/*
 * Draws an Application as a curve sampled at step points, either as joined segments or as
 * single-pixel boxes. paint scales the samples by the factors of the PlotDimension it is given,
 * while getMinimumSize samples over the separate temporal dimension to suggest a size.
 */
package belvirio.fm.plot;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 *  This class allows you to draw a function which depends on the X axis.
 */
public class ApplicationView implements AView
{
    private Application appli;
    private int step;

    private boolean continuous = true;

    public ApplicationView()
    {
	this(50);
    }

    public ApplicationView(int step)
    {
	this.step = step;
    }

    private PlotDimension temporal = new PlotDimension(100,100,0,10,0,10);
    
    void setTemporal(PlotDimension p)
    {
	this.temporal = p;
    }

    public void setApplication(Application appli)
    {
	this.appli = appli;
    }

    public void setContinuous(boolean b)
    {
	continuous = b;
    }

    public void paint(Graphics2D g, PlotDimension dim)
    {
	if(appli==null) return;

	double val;
	double lastX = 0;
	double lastV = 0;

	double x = dim.minX;
	double mX = dim.deltaX();
	double mY = dim.deltaY();

	double period = appli.getPeriod();

	int multi = 1;
	double deltaX = 0;
	// Without a period, or when the view is narrower than one period, the width is split into step
	// samples once. Otherwise one period is sampled and drawn multi times, each copy shifted by
	// period. For example, width 10, period 4 and step 50 give deltaX 0.08 and multi 3.
	if(period==0 || dim.width()<period) deltaX = dim.width()/step;
	else {
	    deltaX = period/step;
	    multi = (int)Math.ceil(dim.width()/period);
	}

	for(int i=0;i<step;i++) {
	    val = appli.f(x);
	    // The first sample uses itself as its previous point, so its segment has zero length.
	    if(i==0) {
		lastV = val;
		lastX = x;
	    }
	    for(int j=0;j<multi;j++) 
		draw(g,
		     (x+j*period)*mX,val*mY,
		     (lastX+j*period)*mX,lastV*mY);
	    lastX = x;
	    lastV = val;
	    x += deltaX;
	}
    }

    private void draw(Graphics2D g,double x, double y, double lastX, double lastV)
    {
	// Dots are drawn as 1x1 boxes, and continuous mode joins each sample to the previous one.
	if(!continuous) g.draw(new Rectangle2D.Double(x,y,1,1));
	else {
	    g.draw(new Line2D.Double(lastX,lastV,x,y));
	}
    }

    public PlotDimension getMinimumSize()
    {
	double v,min=0f,max=0f,lastV=0f,delta=0;
	double x = temporal.minX;
	double mx;

	double period = appli.getPeriod();

	double deltaX = 0;
	if(period==0 || temporal.width()<period) deltaX = temporal.width()/step;
	else {
	    deltaX = period/step;
	}

	// Tracks min, max and the smallest non-zero step between consecutive samples, and the
	// suggested height is ceil((max-min)*delta).
	for(int i=0;i<step;i++) {
	    v = appli.f(x);
	    if(i==0) min = max = v;
	    else {
		if(v < min) min = v;
		else if(v > max) max = v;
		mx = Math.abs(v - lastV);
		if(mx!=0) {
		    if(delta==0) delta = mx;
		    else if(mx < delta) delta = mx;
		}
	    }
	    lastV = v;
	    x += deltaX;
	}
	return new PlotDimension(step,
				 (int)Math.ceil((max-min)*delta),
				 temporal.minX,temporal.maxX,
				 min,max);
    }

    public void clicked(MousePlotEvent me) {}
}
