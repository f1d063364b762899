package belvirio.fm.plot;

/**
 * Normal Distance
 * distance according to n-dimensional norm
 **/


/* package */ class NormalDistance implements Distance{
   public double process(ADot dot1, ADot dot2){
     double dst=0,dim;

     // Absolute values because TaggedDot reports its dimension negated; the result sums coordinate
     // differences.
     dim=Math.min(Math.abs(dot1.getDimension()), Math.abs(dot2.getDimension()));

     for(int i=0;i<dim;i++){
       dst+=Math.abs(dot1.getVal(i)-dot2.getVal(i));
     }
     return dst;
   }
}
