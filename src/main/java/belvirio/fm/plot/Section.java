/*
 * Named axis position; against another Section, compareTo returns the rounded difference other
 * minus this, so higher positions sort first.
 */
package belvirio.fm.plot;

public class Section implements Comparable{
    private double val;
    private String name;

    public Section(double val, String name){
	this.val=val;
	this.name=name;
    }
    public double getPos(){ return val;}
    public String toString(){ return name;}

    public int compareTo(Object o){
	if(o instanceof Section) return (int)Math.round(((Section)o).val-val);
	return ((Comparable)new Double(val)).compareTo(o);
    }      
}
