package ui;

/** The window helpers under the name WindowBackground. */
public class WindowBackground extends WindowHelper {
    protected WindowBackground() {}
}
