/*
 * Checks plot data on its own, with no drawing: statistics and delta, nearest-dot search under
 * three distance measures, TaggedDot equality, value distributions, DotComparator order, and how
 * CorrelPlot follows changes to its source plots. The plot helper puts value i at x=i, so
 * dimension 1 holds the given values.
 */
package belvirio.fm.plot;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class PlotDataTest{
	static Plot plot(double[] values){
		Plot p=new Plot("p");
		for(int i=0;i<values.length;i++) p.addDot(new Dot2D(i,values[i]));
		return p;
	}

	static List values(APlot p, int dim){
		List l=new ArrayList();
		for(Iterator it=p.getDotIterator();it.hasNext();) l.add(new Double(((ADot)it.next()).getVal(dim)));
		return l;
	}

	@Test public void stats(){
		assertArrayEquals(new double[]{1,5,3,8},plot(new double[]{1,5,2}).getStats(1),0);
		// An empty plot yields a fixed array rather than failing.
		assertArrayEquals(new double[]{0,0,1,0},new Plot("empty").getStats(1),0);
		// Equal values give delta 1, not 0.
		assertEquals(1,plot(new double[]{4,4}).getDelta(1),0);
	}

	@Test public void deltaIsSeededByTheFirstNonZeroStep(){
		// The zero step 5→5 is skipped. The result is 2 from 5→7, not 5 from 7→12.
		assertEquals(2,plot(new double[]{5,5,7,12}).getDelta(1),0);
	}

	@Test public void nearestDotAndDistances(){
		Plot p=new Plot("p");
		p.addDot(new Dot2D(0,0));
		TaggedDot tagged=new TaggedDot("b",new Dot2D(3,4));
		p.addDot(tagged);
		p.addDot(new Dot2D(10,1));
		// DimDistance(0) compares x only: 3 is nearest to 4 even though y 100 is far from every
		// dot.
		ADot closer=Plot.getCloser(p,new Dot2D(4,100),new DimDistance(0));
		assertSame(tagged,closer);
		assertEquals("b",closer.toString());
		// From 9,4 the dot 10,1 is √10 away and 3,4 is 6 away.
		assertEquals(new Dot2D(10,1),Plot.getCloser(p,new Dot2D(9,4),new CartesianDistance()));
		// An empty plot gives null rather than a dot.
		assertNull(Plot.getCloser(new Plot("empty"),new Dot2D(0,0),new DimDistance(0)));

		assertEquals(5,new CartesianDistance().process(new Dot2D(0,0),tagged),0);
		// 7 is 3+4, the sum of the axis differences.
		assertEquals(7,new NormalDistance().process(tagged,new Dot2D(0,0)),0);
		// TaggedDots compare by tag here, whatever their coordinates.
		assertEquals(tagged,new TaggedDot("b",new Dot2D(0,0)));
		assertFalse(tagged.equals(new TaggedDot("c",new Dot2D(3,4))));
	}

	@Test public void distributionCountsOccurrences(){
		// Values 1,3,1,2,3,1 give one dot per distinct value, ordered by value, with its count in
		// dimension 1.
		Plot d=Plot.getDistribution(plot(new double[]{1,3,1,2,3,1}),1);
		assertEquals(Arrays.asList(new Double[]{new Double(1),new Double(2),new Double(3)}),values(d,0));
		assertEquals(Arrays.asList(new Double[]{new Double(3),new Double(1),new Double(2)}),values(d,1));
	}

	@Test public void comparatorSortsCloseValues(){
		List l=new ArrayList(Arrays.asList(new Dot2D[]{new Dot2D(0.3,0),new Dot2D(0.1,0),new Dot2D(0.2,0)}));
		Collections.sort(l,new DotComparator(0));
		assertEquals(Arrays.asList(new Dot2D[]{new Dot2D(0.1,0),new Dot2D(0.2,0),new Dot2D(0.3,0)}),l);
		// A non-dot argument compares as -1.
		assertEquals(-1,new DotComparator(0).compare("x",new Dot2D(0,0)));
	}

	@Test public void correlPlot(){
		Plot signal=new Plot("signal"), clock=new Plot("clock");
		signal.addDot(new Dot2D(0,50));
		clock.addDot(new Dot2D(0,200));
		CorrelPlot c=new CorrelPlot(signal,clock,1);
		assertEquals("signal",c.getName());
		assertEquals(Arrays.asList(new Double[]{new Double(100),new Double(0),new Double(25)}),values(c,0));
		assertEquals(25,c.getLast().getVal(0),0);
		// Adding to the clock changes c's last value without rebuilding c; a clock value of 0
		// gives 0 rather than failing.
		clock.addDot(new Dot2D(1,0));
		assertEquals(Arrays.asList(new Double[]{new Double(100),new Double(0),new Double(0)}),values(c,0));
		assertEquals(0,c.getLast().getVal(0),0);
		// a signal with no dot yet
		CorrelPlot none=new CorrelPlot(new Plot("none"),clock,0);
		assertEquals(Arrays.asList(new Double[]{new Double(100),new Double(0)}),values(none,0));
		assertEquals(0,none.getLast().getVal(0),0);
	}
}
