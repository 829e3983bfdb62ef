/*
 * Two states, Visible and Invisible; Visible has ordinal 0.
 */
package app.ui.slider;

public enum Visibility {
    Visible,
    Invisible,
}
