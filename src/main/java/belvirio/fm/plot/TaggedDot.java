/*
 * Wraps a dot with a name that serves as its label and identity: two TaggedDots are equal when
 * their names match. getDimension is negated, and NormalDistance undoes that with Math.abs.
 */
package belvirio.fm.plot;

/**
 * a point with an associated tag
 **/

public class TaggedDot implements ADot{
   private String name;
   private ADot dot;

   public TaggedDot(String name, ADot dot){
     this.name=name;
     this.dot=dot;
   }

   public int getDimension(){ return -dot.getDimension();}
   public double getVal(int dim){ return dot.getVal(dim);}
   public String toString(){ return name;}

   public boolean equals(TaggedDot p){ return name.equals(p.name);}
   public int hashCode(){ return name.hashCode();}
   public boolean equals(Object p ){
     if(p instanceof TaggedDot) return equals((TaggedDot)p);
     // Against an untagged dot, equality is decided by the wrapped dot.
     if(p instanceof ADot) return dot.equals(p);
     return false;
   }


}
