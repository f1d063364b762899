/*
 * Pairs a pixel size with the plot-coordinate ranges it shows; deltaX and deltaY give pixels per
 * plot unit, which views use to scale coordinates. union merges two extents keeping the denser
 * scale per axis, while union2 keeps the first one's scale.
 */
package belvirio.fm.plot;

import java.awt.Dimension;

/**
 * a plot dimension (view area and plot coord)
 **/

public class PlotDimension{
    private Dimension dim;

    /**
     * plot coordinate
     **/

    double minX,maxX;
    double minY,maxY;

    public PlotDimension(int dx, int dy, double minX, double maxX, double minY, double maxY){
	dim=new Dimension(dx,dy);
	this.minX=minX;
	this.maxX=maxX;
	this.minY=minY;
	this.maxY=maxY;
    }

    //width/height in plot referencial
    public double width(){ return maxX-minX;}
    public double height(){ return maxY-minY;}

    /**
     * Example: 200 pixels for x from 0 to 50 gives deltaX 4; a zero-width range gives infinity or
     * NaN.
     */
    public double deltaX(){ return dim.width/width(); }
    public double deltaY(){ return dim.height/height(); }

    public Dimension getDimension(){ return dim;}

    /**
     * Starts at 1x1, meaning no stretch; PlotComponent overwrites it on each paint.
     */
    Dot2D correction=new Dot2D(1,1);
    public void setCorrection(double dx, double dy){ correction=new Dot2D(dx,dy);}
    public Dot2D getCorrection(){ return correction;}

    public String toString(){ 
      return "area="+dim.width+"x"+dim.height+" time="+minX+"->"+maxX+" | "+minY+"->"+maxY; 
    }

    //create a dimension corresponding to a plot contained in both plots
    public static PlotDimension union(PlotDimension dim1, PlotDimension dim2){
	double x1=Math.max(dim1.deltaX(), dim2.deltaX());
	double y1=Math.max(dim1.deltaY(), dim2.deltaY());

	double maxX=Math.max(dim1.maxX, dim2.maxX);
	double minX=Math.min(dim1.minX, dim2.minX);

	double maxY=Math.max(dim1.maxY, dim2.maxY);
	double minY=Math.min(dim1.minY, dim2.minY);

	// Example: densities 4 and 2 with x ranges 0..10 and 5..30 give density 4 over 0..30, hence
	// 120 pixels.
	return new PlotDimension((int)Math.ceil(x1*(maxX-minX)), (int)Math.ceil(y1*(maxY-minY)), minX,maxX,minY,maxY);
    }

    //create a dimension corresponding with dim1 scale and containing both interval
    public static PlotDimension union2(PlotDimension dim1, PlotDimension dim2){
	double x=dim1.deltaX();
	double y=dim1.deltaY();

	double maxX=Math.max(dim1.maxX, dim2.maxX);
	double minX=Math.min(dim1.minX, dim2.minX);

	double maxY=Math.max(dim1.maxY, dim2.maxY);
	double minY=Math.min(dim1.minY, dim2.minY);

	return new PlotDimension((int)Math.ceil(x*(maxX-minX)), (int)Math.ceil(y*(maxY-minY)), minX,maxX,minY,maxY);
    }
}
