package belvirio.fm.plot;

import java.util.Iterator;

/**
 *  Interface that defines minimal methods to be included in a graph.
 */
public interface APlot
{
    /**
     * These are indexes into the array returned by getStats.
     */
    static final byte MIN = 0;
    static final byte MAX = 1;
    static final byte DELTA = 2;
    static final byte SUM = 3;
    /**
     * These are dimension indexes for getVal and getStats. X shares the value 0 with MIN but they
     * are used for different things.
     */
    static final byte X = 0;
    static final byte Y = 1;
   
    /**
     *  @return The name of this plot.
     */
    String getName();
    
    /**
     *  @return The dimension of this plot.
     */
    int getDimension();
    
    /**
     *  Returns an iterator over the plot points.
     *
     */
    Iterator getDotIterator();

    /**
     * @return The total number of dots in this plot.
     */
    int getNbDots();

    /**
     *  @param dim a dimension
     *  @return <ul>
     *            <li> double[0] : Min  => The lower value for the <i>dim<i/> dimension. </li>
     *            <li> double[1] : Max  => The bigger value for the <i>dim<i/> dimension. </li>
     *            <li> double[2] : Delta  => The smallest non-zero difference between 2 consecutive dots on <i>dim<i/> dimension. </li>
     *            <li> double[3] : Sum  => The Sum of every values on this dimension. </li>
     *          </ul>
     */
    double[] getStats(int dim);

    /**
     *  @return The smallest non-zero difference between 2 consecutive dots on a dimension.
     */
    double getDelta(int dim);

    /**
     *  @return The lower value for a dimension.
     */
    double getMin(int dim);

    /**
     *  @return The bigger value for a dimension.
     */
    double getMax(int dim);
}
