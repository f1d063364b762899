package belvirio.fm.gui;

/**
 * DisplayComponent hides its frame first, then calls ok with the action command "ok".
 */
public interface OkListener
{
    /**
     *  An "Ok" button has been pressed. The parameter depends of the source.
     */
    void ok(Object o);

    /**
     *  A "Cancel" button has been pressed.
     */
    void cancel();
}
