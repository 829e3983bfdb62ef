package ui;

/** The window helpers under the name DialogWindowHelper. */
public class DialogWindowHelper extends WindowHelper {
    protected DialogWindowHelper() {}
}
