package belvirio.fm.plot;

/**
 *  For filter process.<br>
 *  See <code>CartesianDistance.java</code>, <code>DimDistance.java</code>, etc. .
 */
public interface Distance
{
    /**
     *  Apply filter of this object to a and b.
     *  @return a distance between a and b.
     */
    double process(ADot a,ADot b);
}
