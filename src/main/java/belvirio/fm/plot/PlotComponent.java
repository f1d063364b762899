/*
 * Swing component that paints registered plot views and function curves inside the margins drawn
 * by AxisView. Each plot is kept as an array {view, color, continuous, visible} and each function
 * as {function, color, continuous}. getPreferredSize lazily builds one shared PlotDimension by
 * merging the views' extents and then widening it for the functions at the same scale. Every
 * change (addPlot, addApplication, clear, plotModified, forced showPlot) sets that cache to null
 * so it is rebuilt on the next paint. paintComponent calls getPreferredSize first so the dimension
 * exists before views draw, and clicks reach listeners only once it exists.
 */
package belvirio.fm.plot;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.AffineTransform;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JComponent;

/**
 * plot component view  (Swing)
 **/



public class PlotComponent
  extends JComponent
  implements PlotListener, MouseListener
{
    //shows axes,sections
    private AxisView axisView;
    private String[] axisNames;
    /**
     * One list of Section markers per axis; addSection appends to the list of the given axis.
     */
    Collection[] axisSections;

    //colors
    Color axisColor= Color.black,
      dotColor=Color.blue,
      sectionColor=Color.black,
      titleColor=Color.black,
      appliColor=Color.red;

    boolean continuous=false;

    //zoom
    double zoomX=1, zoomY=1;

    public PlotComponent(){

        // Registers itself so clicks reach mouseClicked.
        addMouseListener(this);

        axisView=new AxisView(this);
        setBackground(Color.white);

        // Only axes 0 and 1 exist; any other index passed to setAxisName, addSection or
        // getAxisName throws ArrayIndexOutOfBoundsException.
        axisNames=new String[2];
        axisSections=new Collection[2];
        for(int i=0;i<2;i++) axisSections[i]=new LinkedList();
    }

   public void setAxisName(int axis, String title){
       axisNames[axis]=title;
   }
   public void addSection(int axis, Section section){
       axisSections[axis].add(section);
   }

   public String getAxisName(int axis){
       // An unnamed axis falls back to "Axis" plus its index, e.g. "Axis1".
       return (axisNames[axis]==null)?"Axis"+axis:axisNames[axis];
   }

   /**
      * area available for plots (in view coord)
      **/
    Rectangle getDiagramBounds(){
      Dimension d=getSize();

      // Component size minus the four AxisView margins, positioned at the left and top margin
      // offsets.
      return new Rectangle(AxisView.LEFT_MARGIN,AxisView.TOP_MARGIN,d.width-AxisView.LEFT_MARGIN-AxisView.RIGHT_MARGIN,d.height-AxisView.TOP_MARGIN-AxisView.BOTTOM_MARGIN);
    }

    public void paintComponent(Graphics g){
      Graphics2D g2=(Graphics2D)g;
      Rectangle bounds=null;
      Dimension d;
      double scaleX,scaleY;

      // Also rebuilds dim when it is null, which the painting below relies on.
      d=getPreferredSize();

      //axes and names (like start , colors ... )
      axisView.paint(g2);
      bounds=getDiagramBounds();

      //plots
      g2.clip(bounds);

      // Actual diagram size over the preferred one, times zoom: a diagram stretched to twice its
      // preferred width gives scaleX 2.
      scaleX=zoomX*bounds.width/(d.width-AxisView.LEFT_MARGIN-AxisView.RIGHT_MARGIN);
      scaleY=zoomY*bounds.height/(d.height-AxisView.TOP_MARGIN-AxisView.BOTTOM_MARGIN);
      // Negative y scale flips the axis and the translation puts the origin at the diagram's
      // bottom-left; x scale is capped at 1 here, and a larger stretch is passed to views through
      // the correction set next.
      g2.transform(new AffineTransform((scaleX>1)?1:scaleX,0,0,-scaleY,AxisView.LEFT_MARGIN, (bounds.height+AxisView.TOP_MARGIN+2)));

      //set correction
      dim.setCorrection(scaleX,scaleY);

      Object[] val;
      AView pView;
      for(Iterator it1=plots.iterator();it1.hasNext();){
	  val=(Object[])it1.next();
	  // Plots whose visibility flag (element 3) is false are skipped.
	  if(!((Boolean)val[3]).booleanValue()) continue;
	  (pView=(AView)val[0]).setContinuous(((Boolean)val[2]).booleanValue());
	  // g and g2 are the same Graphics object, so the view reads this colour from g2.
	  g.setColor((Color)val[1]);
	  pView.paint(g2, dim);
      }

      for(Iterator it2=applications.iterator();it2.hasNext();){
          val=(Object[])it2.next();
	  // A single ApplicationView is reused, rebound to each function before painting it.
	  appliView.setApplication((Application)val[0]);
	  g.setColor((Color)val[1]);
	  appliView.setContinuous(((Boolean)val[2]).booleanValue());
	  appliView.paint(g2, dim);
      }
    }


    /**
       compute min/max points , amplitude
    **/

    PlotDimension dim=null;

    /**
     * Returns the cached dimension's pixel size through AxisView, computing the cache first when
     * it is null.
     */
    public Dimension getPreferredSize(){

      //dimension common to all the plot
      if(dim!=null) return axisView.getPreferredSize(dim.getDimension());


      // Merges every stored view's extent, keeping the denser pixels-per-unit of each axis.
      for(Iterator it=plots.iterator();it.hasNext();){
        AView pView=(AView)((Object[])it.next())[0];

	if(dim==null) dim=pView.getMinimumSize();
	else dim=PlotDimension.union(dim, pView.getMinimumSize());

      }

      // With no plots a 100x100 default covering 0..1 on both axes is used; otherwise the
      // ApplicationView is handed the merged plot range first.
      if(dim==null) dim=new PlotDimension(100,100,0,1,0,1);
      else appliView.setTemporal(dim);

      for(Iterator it=applications.iterator();it.hasNext();){
	  appliView.setApplication((Application)((Object[])it.next())[0]);
	  // union2 keeps the current scale and only widens the range to take in each function's
	  // extent.
	  dim=PlotDimension.union2(dim, appliView.getMinimumSize());
      }


      return axisView.getPreferredSize(dim.getDimension());
    }

     //plot modification
     public synchronized void plotModified(APlot plot){
       // Drops the cached dimension so the next paint rebuilds it from the changed data.
       dim=null;
       repaint();
     }


     //show/hide one plot
     private LinkedList plots=new LinkedList();

     public void showPlot(int i, boolean show, boolean force){
         ((Object[])plots.get(i))[3]=new Boolean(show);
         // With force the cached dimension is discarded and rebuilt on the next paint.
         if(force) dim=null;
         repaint();
     }

     public void clear(){
       // Removes plots and click listeners; added functions stay.
       plots.clear();
       dim=null;
       if(mouseListeners!=null) mouseListeners.clear();
       repaint();
     }

    public void addPlot(AView view,Color color,boolean continuous){
        dim=null;

        // New plots start visible.
        plots.addLast(new Object[]{view, color, new Boolean(continuous), new Boolean(true)});

      // Each view also becomes a click listener, so it can track a selected dot.
      addMousePlotListener(view);
    }
   public void addPlot(AView view){ addPlot(view,dotColor,false);}



     //adding application
      private LinkedList applications=new LinkedList();
      private ApplicationView appliView=new ApplicationView(50);

      public void addApplication(Application appli){ addApplication(appli,appliColor,true);}
      public void addApplication(Application appli, Color color, boolean continuous){
         dim=null;
	 // Functions carry no visibility flag, so all of them are always painted.
	 applications.addLast(new Object[]{appli,color, new Boolean(continuous)});
      }

      private LinkedList mouseListeners=null;

      public void addMousePlotListener(MousePlotListener lst){
         if(mouseListeners==null) mouseListeners=new LinkedList();

         mouseListeners.addLast(lst);
      }

      public synchronized void mouseClicked(MouseEvent evt){
         // Clicks before the first layout (dim null) are ignored because there is no range to
         // convert them with.
         if(mouseListeners==null || dim==null) return;

	 // Each listener gets its own event built from the same click, dimension and current diagram
	 // bounds.
	 for(Iterator it=mouseListeners.iterator();it.hasNext();) ((MousePlotListener)it.next()).clicked(new MousePlotEvent(evt, dim, getDiagramBounds()));

	 // Repaint so a selection made by a listener shows up.
	 repaint();
      }
      public void mouseEntered(MouseEvent evt){}
      public void mouseExited(MouseEvent evt){}
      public void mousePressed(MouseEvent evt){}
      public void mouseReleased(MouseEvent evt){}
}
