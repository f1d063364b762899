/*
 * Notification that a plot's data changed; PlotComponent responds by dropping its cached
 * dimension.
 */
package belvirio.fm.plot;

public interface PlotListener{
    public void plotModified(APlot plot);
}
