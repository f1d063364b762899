/*
 * Base for plots that hold a name and a dimension and derive per-dimension statistics by walking
 * the dot iterator a subclass supplies. One PlotListener can be set, and plotModified forwards a
 * change to it only when one is present.
 */
package belvirio.fm.plot;

import java.util.Iterator;

/**
 *  An abstract plot. The child class must implement <code>getNbDots()</code>, <code>getDotIterator()</code>
 *  and <code>getLast()</code>.
 */
public abstract class AbstractPlot implements APlot
{
    String name;
    int dimension;

    public AbstractPlot(String name, int dimension)
    {
	this.name = name;
	this.dimension = dimension;
    }    

    PlotListener listener = null;

    public void setPlotListener(PlotListener listener)
    {
	this.listener = listener;
    }

    public void plotModified()
    {
	if(listener != null) listener.plotModified(this);
    }

    public String getName()
    {
	return name;
    }

    public int getDimension()
    {
	return dimension;
    }

    public abstract int getNbDots();
    public abstract Iterator getDotIterator();
    public abstract ADot getLast();

    /**
     * One pass over the dots fills min, max, smallest non-zero step and sum, indexed by the APlot
     * constants, and getMin, getMax and getDelta each repeat the whole pass. With no dots the
     * result is 0, 0, 1, 0, and delta stays 1 when no two consecutive values differ. For example,
     * values 3, 5, 5, 2 give min 2, max 5, sum 15 and steps 2, 0, 3, so delta is 2.
     */
    public double[] getStats(int dim)
    {
	double[] stats = new double[4];

	stats[MIN] = stats[MAX] = 0.0;
	stats[DELTA] = 1.0;
	stats[SUM] = 0.0;

	int count=0;
	boolean seeded=false;
	ADot old=null;
	for(Iterator it = this.getDotIterator();it.hasNext();) {
	    ADot c = (ADot)it.next();
	    double val = c.getVal(dim);
	    stats[SUM] += val;

	    if(count==0) stats[MIN] = stats[MAX] = val;
	    else {	    
		if(val < stats[MIN]) stats[MIN] = val;
		else if(val > stats[MAX]) stats[MAX] = val;
		
		double delta = Math.abs(val - old.getVal(dim));
		// The first non-zero step seeds delta.
		if(delta > 0.0) {
		    if(!seeded || delta < stats[DELTA]) stats[DELTA] = delta;
		    seeded = true;
		}
	    }
	    old = c;
	    count++;
	}
	return stats;
    }

    public double getMin(int dim)
    {
	return getStats(dim)[MIN];
    }

    public double getMax(int dim)
    {
	return getStats(dim)[MAX];
    }

    public double getDelta(int dim)
    {
	return getStats(dim)[DELTA];
    }
}
