package belvirio.fm.plot;

/**
 *  Interface for a point of a APlot. This can be a Dot2D for a plot in two dimensions
 *  or a Dot with a single value.
 */

public interface ADot
{
    /**
     *  @return The number of value in this Point.
     */
    int getDimension();

    /**
     *  @param dim The dimension requested.
     *  @return The value for this APoint in <i>dim</i> dimension. 
     */
    double getVal(int dim);
}
