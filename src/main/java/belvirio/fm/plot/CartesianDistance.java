/*
 * Euclidean distance over the dimensions both dots have, for example (0,0) and (3,4) give 5.
 */
package belvirio.fm.plot;

class CartesianDistance implements Distance
{
    public double process(ADot a,ADot b)
    {
	double cpt = Math.min(Math.abs(a.getDimension()),
			      Math.abs(b.getDimension()));
	double t = 0;
	for(int i=0;i<cpt;i++) {
	    t += (a.getVal(i)-b.getVal(i))*(a.getVal(i)-b.getVal(i));
	}
	return Math.sqrt(t);
    }
}
