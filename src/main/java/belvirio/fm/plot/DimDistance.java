/*
 * Distance taken as the absolute difference of two dots on one fixed dimension.
 */
package belvirio.fm.plot;

class DimDistance implements Distance
{
    int dim;

    public DimDistance(int dim)
    {
	this.dim = dim;
    }

    public double process(ADot a,ADot b)
    {
	return Math.abs(a.getVal(dim)-b.getVal(dim));
    }
}
