/*
 * A BaseHolder built with a null argument that adds no behavior.
 */
package app.ui.holder;

import app.core.BaseHolder;

public final class PlaceholderHolder extends BaseHolder {
    public PlaceholderHolder() {
        super((Object) null);
    }
}
