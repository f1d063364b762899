package belvirio.fm.plot;

/**
 *  Utility class to use with double to use objects who have a dimension of one.
 */
public class Dot implements ADot
{
    /**
     * The single value is returned for any requested dimension, so a Dot answers any dimension
     * index.
     */
    double val;

    /**
     *  Constructor with the value.
     */
    public Dot(double val)
    {
	this.val = val;
    }

    /**
     *  @return result
     *  Allways equals to one.
     */
    public int getDimension()
    {
	return 1;
    }

    /**
     *  <p>
     *  @return The <i>val</i> parameter of the constructor.</br>
     *  The dim parameter is ignored.
     *  </p>
     */
    public double getVal(int dim)
    {
	return val;
    }
}
