package belvirio.fm.plot;

import java.util.Comparator;

/**
 * Dot Comparator
 * allows sort of dot according to one dimension
 **/

public class DotComparator implements Comparator{
   private int dim;
   public DotComparator(int dim){
      this.dim=dim;
   }
   /**
    * Compares by the sign of the difference; a non-dot or bad index gives -1.
    */
   public int compare(Object dot1, Object dot2){
      if(dot1 instanceof ADot && dot2 instanceof ADot) try{
         return (int)Math.signum(((ADot)dot1).getVal(dim)-((ADot)dot2).getVal(dim));
      }
      catch(IndexOutOfBoundsException iob){
      }

      return -1;
   }
}
