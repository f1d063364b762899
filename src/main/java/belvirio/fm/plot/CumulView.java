/*
 * Draws each plot as a row of boxes laid end to end, one box per dot with a length equal to its
 * value on dim, and writes the plot names under a flipped transform. clicked stores the dot under
 * a click, its row and its box end, and the next paint highlights and labels them. getMinimumSize
 * gives one y unit per row, which lets clicked take the row from the integer part of y.
 */
package belvirio.fm.plot;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;

/**
 *  Construct a picturial selector for a series of APlot.
 */

public class CumulView implements AView
{
    private static final int DX = 10;
    
    private ArrayList plots = new ArrayList();
    private int height;
    private int inter;

    private int dim=-1;
    private Color[] colors = null;

    public CumulView(APlot plot)
    {
	this(plot,10,10);
    }

    public CumulView(APlot plot,int height,int inter)
    {
	this.height = height;
	this.inter = inter;
	addPlot(plot);

	this.dim = Math.abs(plot.getDimension())-1;	
    }

    public void addPlot(APlot plot)
    {
	plots.add(plot);
    }

    public void drawDim(int dim)
    {
	// Any non-negative dimension is accepted without checking it against the plots.
	if(dim >= 0) this.dim = dim;
    }

    /**
     * Has no effect for this view.
     */
    public void setContinuous(boolean b)
    {
    }

    public void paint(Graphics2D g, PlotDimension p)
    {
	int cpt=0,cpt3=0,cpt2;
	double val,x;
	double mX = p.deltaX();

	Dot2D v = p.getCorrection();
	double fX = v.getVal(APlot.X);

	// Each row advances cpt by 2*inter+height, and each box starts at the running sum x of the
	// earlier values in its plot.
	for(Iterator it=plots.iterator();it.hasNext();cpt3++) {
	    x=0;
	    cpt2=0;
	    APlot s = (APlot)it.next();
	    int max = s.getNbDots();
	    for(Iterator it2=s.getDotIterator();it2.hasNext();cpt2++) {
		ADot c = (ADot)it2.next();

		val = c.getVal(dim);
		// Each channel starts at 127, and the plot index mod 3 picks red, green or blue to ramp by
		// (index+1)*128/count. With 4 dots, that channel gets 32, 64, 96 and 128 added.
		Color col = new Color(127+((cpt3%3==1)?(cpt2+1)*128/max:0),
				      127+((cpt3%3==2)?(cpt2+1)*128/max:0),
				      127+((cpt3%3==0)?(cpt2+1)*128/max:0));
		Rectangle2D.Double e = new Rectangle2D.Double(x*fX*mX, cpt+inter,
							      val*fX*mX,
							      height);
		// The selected box is filled before its outline is drawn, so the outline stays on top.
		if(selected!=null && selectedPlot==cpt3 && c.equals(selected)) {
		    g.setColor(Color.lightGray);
		    g.fill(e);
		}
		g.setColor(col);
		g.draw(e);
		x += val;
	    }
	    cpt += 2*inter+height;
	}

	FontMetrics m = g.getFontMetrics();
	Dimension d = p.getDimension();
	AffineTransform oldTransform = g.getTransform();

	// Text height is shrunk to fit inter, never enlarged, and the y axis is flipped with its
	// origin at the total row height.
	double fY = inter/(double)m.getHeight();
	if(fY>1) fY= 1;
	
	g.transform(new AffineTransform(1,0,
					0,-fY,
					0,cpt));
	g.setColor(Color.black);
	int row=1;
	for(Iterator it=plots.iterator();it.hasNext();) {
	    APlot s = (APlot)it.next();
	    String str = s.getName();
	    int xt = (plots.size()-row)*(height+2*inter);
	    g.drawString(str,
			 (float)((fX*d.width-m.stringWidth(str))/2.0),
			 (float)(xt/fY + m.getAscent()));
	    row++;
	}

	if(selected!=null) {
	    // Undoing the current x scale keeps the label from stretching. Its x position is
	    // multiplied by that same scale, so the label still ends at the box end stored in
	    // distance.
	    g.scale(1/oldTransform.getScaleX(),1);
	    String s = selected.toString();
	    g.drawString(s,(float)(oldTransform.getScaleX()*distance*fX*mX - m.stringWidth(s)),(float)((cpt-selectedPlot*(height+2*inter))/fY) - m.getDescent());
	}
		
	g.setTransform(oldTransform);
    }

    
    public PlotDimension getMinimumSize()
    {
	double b,a;

	double[] stats;
	double maxTot=0,maxRatio=1;
	int cpt=0;
	for(Iterator it=plots.iterator();it.hasNext();cpt++) {
	    APlot s = (APlot)it.next();

	    stats = s.getStats(dim);
	    if(stats[APlot.DELTA]>stats[APlot.MIN]) stats[APlot.DELTA] = stats[APlot.MIN];
	    b = stats[APlot.SUM];
	    if(b>maxTot) maxTot = b;
	    a = Math.abs(b/stats[APlot.DELTA]);
	    if(a>maxRatio) maxRatio = a;
	}
	// maxRatio ends as the largest sum-to-delta ratio and is at least 1: e.g. one plot with sum 50
	// and delta 5 gives width 10*ceil(50/10)=50.
	int width = (int)(DX*Math.ceil(maxTot/maxRatio));
	return new PlotDimension(width,
				 cpt*(height+2*inter),
				 0,maxTot,
				 0,cpt);
    }

    private ADot selected = null;
    private int selectedPlot=0;
    private double distance = 0;

    public void clicked(MousePlotEvent me)
    {
	Dot2D e = me.getCorrectedPosition();

	// The row is the integer part of the corrected y. A click outside the rows is ignored.
	int row =(int)Math.floor(e.getVal(APlot.Y));
	if(row<0 || row>=plots.size()) return;
	selectedPlot = row;

	APlot s = (APlot)plots.get(selectedPlot);
	double a,b=0;
	// Walks the row summing values until the sum passes the click x. For example, values 3, 4, 5
	// with x 5 select the second dot with distance 7.
	for(Iterator it = s.getDotIterator();it.hasNext();) {
	    ADot c = (ADot)it.next();
	    a = c.getVal(dim);
	    b+= a;
	    selected = c;
	    if(b>e.getVal(APlot.X)) {
		distance = b;
		break;
	    }
	}
    }
}
