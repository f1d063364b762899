package belvirio.fm.plot;

/**
 *  Interface for application of <code>AView</code>.
 *  See <code>ApplicationView</code>.
 */
public interface Application
{
    /**
     *  @return The value of the application at <code>x</code>.
     */
    double f(double x);
    
    /**
     *  @return The period of this application.
     */
    double getPeriod();

    /**
     *  @return The name of the application.
     */
    String toString();
}
