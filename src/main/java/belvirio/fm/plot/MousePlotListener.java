/*
 * Callback that PlotComponent invokes for each click on its diagram.
 */
package belvirio.fm.plot;

public interface MousePlotListener{
  public void clicked(MousePlotEvent event);
}
