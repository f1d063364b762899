/*
 * Two-coordinate point: getVal returns x for index 0 and y for any other index; with dim -1
 * toString prints both as "XxY", otherwise only the chosen coordinate.
 */
package belvirio.fm.plot;

/**
 * Plot point - 2D
 **/

public class Dot2D implements ADot {
   private double x,y;
   private int dim;

   public Dot2D(double x, double y, int dim){
     this.x=x;this.y=y;this.dim=dim;
   }
   public Dot2D(double x, double y){ this(x,y,-1);}

   public int getDimension(){ return 2;}
   public double getVal(int dim){ return dim==0?x:y;}
   public String toString(){ return dim==-1?x+"x"+y:""+(dim==0?x:y);}

   public boolean equals(Dot2D p){ return x==p.x && y==p.y; }
   public boolean equals(Object p ){
     return p instanceof Dot2D?equals((Dot2D)p):false;
   }
}
