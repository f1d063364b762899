/*
 * Wraps a mouse click with the plot's coordinate ranges and the diagram rectangle, so listeners
 * can turn screen pixels into plot coordinates.
 */
package belvirio.fm.plot;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

public class MousePlotEvent{
  private MouseEvent event;
  private PlotDimension dim;
  private Rectangle bounds;


  MousePlotEvent(MouseEvent event, PlotDimension dim, Rectangle bounds){
    this.event=event;
    this.dim=dim;
    this.bounds=bounds;
  }

  /**
   * point as screen coord
   **/
  Point getRealPosition(){ return event.getPoint(); }
  /**
   * point as application coord
   **/
  Dot2D getCorrectedPosition(){
    double x,y;

    x=(event.getX()-bounds.x)*dim.width()/bounds.width;
    // Screen y grows downward, so the scaled offset is subtracted from maxY: a click on the top
    // edge gives maxY.
    y=dim.maxY-(event.getY()-bounds.y)*dim.height()/bounds.height;

    return new Dot2D(x,y);
  }
}
