package belvirio.fm.gui;

/**
 * DisplayComponent asks each of its components that implements this before Ok is handled.
 */
public interface Checkable
{
    /**
     *  @return false to keep the frame open and call no listener.
     */
    boolean check();
}
