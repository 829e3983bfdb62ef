package ui;

/** The window helpers under the name WindowUtils. */
public class WindowUtils extends WindowHelper {
    protected WindowUtils() {}
}
