package ui;

/** The window helpers under the name DialogStyler. */
public class DialogStyler extends WindowHelper {
    protected DialogStyler() {}
}
