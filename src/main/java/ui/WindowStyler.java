package ui;

/** The window helpers under the name WindowStyler. */
public class WindowStyler extends WindowHelper {
    protected WindowStyler() {}
}
