/*
 * Draws one APlot: dots as small ellipses or, when continuous, segments between consecutive dots,
 * scaled by the dimension's pixels per unit. A click selects the dot nearest in x through
 * getCloser, and later paints draw that dot in the inverted colour with its label. getMinimumSize
 * turns the plot's stats into the pixel size and ranges that PlotComponent merges.
 */
package belvirio.fm.plot;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.util.Iterator;

public class PlotView implements AView{
    private APlot plot;
    private boolean continuous=false;

    public PlotView(APlot plot){
	this.plot=plot;
    }

    public void setContinuous(boolean cont){
       continuous=cont;
    }

    public void paint(Graphics2D g2, PlotDimension dim){
       //dimension
       Dot2D prec=null;
       double x;
       double y,maxY=0;
       double dx=dim.deltaX();
       double dy=dim.deltaY();
       Color color=g2.getColor();
       // Inverted colour, e.g. blue (0,0,255) becomes yellow (255,255,0).
       Color selColor=new Color(255-color.getRed(),255-color.getGreen(),255-color.getBlue());
       boolean highlighted=false,restore=false;
       Dot2D correction=dim.getCorrection();
       double cx=correction.getVal(APlot.X);

       for(Iterator it=plot.getDotIterator();it.hasNext();){
	   ADot dot=(ADot)it.next();
	   
           //only the first matching dot is highlighted
           if(selected!=null && !highlighted && selected.equals(dot)){
                g2.setColor(selColor);
		restore=true;
		highlighted=true;
            }

	    if((y=dot.getVal(APlot.Y))>maxY) maxY=y;

	    x=dot.getVal(APlot.X);
	    // The component caps its x scale at 1, so a larger stretch is applied here: with cx 2, x
	    // 10 becomes 19.
	    if(cx>1) x=(x-0.5)*cx;

	    if(continuous){
		// Segment from the previous, already corrected dot to this one; the first dot draws
		// nothing.
		if(prec!=null) g2.draw(new Line2D.Double(prec.getVal(APlot.X)*dx,prec.getVal(APlot.Y)*dy, x*dx, y*dy));
	    }
	    else g2.draw(new Ellipse2D.Double(x*dx,y*dy, 4*dx, 4*dy));
	    prec=new Dot2D(x,y);
            if(restore){ g2.setColor(color); restore=false;}
       }
       //titles
       if(selected!=null){
            g2.setColor(Color.black);
            FontMetrics fm=g2.getFontMetrics();
            AffineTransform at=g2.getTransform();
            double sx=at.getScaleX(), sy=at.getScaleY();
            // Undoes the scale, including the y flip, so the label is upright and unscaled;
            // coordinates are multiplied by sx and sy to compensate.
            g2.scale(1/sx,1/sy);


	    x=selected.getVal(APlot.X);
	    if(cx>1) x=(x-0.5)*cx;

            g2.drawString(selected.toString(), (float)((x*sx)*dx)+5, (float)((selected.getVal(APlot.Y)*sy)*dy)+fm.getAscent());

            g2.setTransform(at);
            g2.setColor(color);
       }
    }

     //return minimal size for this plot
    public PlotDimension getMinimumSize(){

	double[] stat0=plot.getStats(APlot.X),stat1=plot.getStats(APlot.Y);

	// Pixel size is the absolute range divided by the delta, rounded up.
	int dx=(int)Math.ceil(Math.abs(stat0[APlot.MAX]-stat0[APlot.MIN])/stat0[APlot.DELTA]);
	// Example: x stats 0..100 with delta 0.25 give 400 pixels.
	int dy=(int)Math.ceil(Math.abs(stat1[APlot.MAX]-stat1[APlot.MIN])/stat1[APlot.DELTA]);


	return new PlotDimension(dx,dy,stat0[APlot.MIN],stat0[APlot.MAX],stat1[APlot.MIN],stat1[APlot.MAX]);
    }

  private ADot selected=null;

  public void clicked(MousePlotEvent evt){
    // Distance is measured along x only, so the nearest dot in x is selected.
    selected=Plot.getCloser(plot, evt.getCorrectedPosition(), new DimDistance(APlot.X));

  }

}
