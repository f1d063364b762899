package belvirio.fm.plot;

import java.util.Iterator;

public class CorrelPlot extends AbstractPlot
{
    int id;
    AbstractPlot signal;
    AbstractPlot clock;
    int dimS,dimC;

    public CorrelPlot(AbstractPlot signal,AbstractPlot clock,int id)
    {
	// The plot is one-dimensional and named after the signal.
	super(signal.getName(),1);

	this.signal = signal;
	this.clock = clock;

	// Stored as id+1 because slot 0 is a fixed 100. The plot has the given id+2 dots, and only
	// slot id holds the ratio; the others are 0.
	this.id = id+1;
	dimS = signal.getDimension()-1;
	dimC = clock.getDimension()-1;
    }

    public void setPlotListener(PlotListener listener)
    {
	// Only the clock's listener is set, so change notices come from the clock.
	clock.setPlotListener(listener);
    }

    public int getNbDots()
    {
	return id+1;
    }

    public Iterator getDotIterator()
    {
	return new It();
    }

    public ADot getLast()
    {
	ADot s = signal.getLast(), c = clock.getLast();
	// As in the iterator, a missing dot or a clock value of 0 gives 0.
	if(s==null || c==null || c.getVal(dimC)==0) return new Dot(0);
	return new Dot(s.getVal(dimS)*100/c.getVal(dimC));
    }

    class It implements Iterator
    {
	int pos=0;

	public boolean hasNext()
	{
	    return pos<getNbDots();
	}

	public Object next()
	{
	    if(pos++==0) {
		return new Dot(100);
	    } else if(pos-1!=id)
		return new Dot(0);
		
	    ADot s = signal.getLast();
	    ADot c = clock.getLast();
	    // A missing signal or clock dot, or a clock value of 0, gives 0 instead of dividing.
	    if(s==null || c==null || c.getVal(dimC)==0) {
		return new Dot(0);
	    }
	    return new Dot(s.getVal(dimS)*100/c.getVal(dimC));
	}

	public void remove() {}
    }
}
