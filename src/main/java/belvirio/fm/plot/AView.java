package belvirio.fm.plot;

import java.awt.Graphics2D;

/**
 *  Interface for a "view" of APlot objects.
 *  See ChartView.java, CumulView.java, etc. .
 */
public interface AView extends MousePlotListener
{
    /**
     * Chooses between joined lines and separate marks when painting. CumulView ignores it.
     */
    void setContinuous(boolean continuous);

    void paint(Graphics2D g, PlotDimension dimension);

    /**
     *  @return The preferred dimension in the PlotDimension  parameter.
     *          Only x, width values are usable for the real plot.
     *          y, height values are hints to calculate suitable axis.
     */
    PlotDimension getMinimumSize();

}
