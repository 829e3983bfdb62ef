/*
 * Reads the elevation overlay settings from the context's theme once, at construction, along with
 * display density, and keeps them in final fields.
 */
package ui.elevation;

import android.content.Context;

import my.game.sntat.R;

import theme.ThemeAttributes;

import util.TaskUtils;

public final class ElevationOverlayProvider {

    /**
     * Math.round gives 5 here, so the scale is 5.
     */
    public static final int DEFAULT_ELEVATION_SCALE =
            (int) Math.round(5.1000000000000005);

    public final boolean enabled;

    public final int overlayColor;

    public final int accentColor;

    public final int surfaceColor;

    public final float density;


    public ElevationOverlayProvider(Context context) {
        boolean enabled = ThemeAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlayColor = TaskUtils.resolveColor(context, R.attr.elevationOverlayColor, 0);
        int accentColor = TaskUtils.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColor = TaskUtils.resolveColor(context, R.attr.colorSurface, 0);
        // density is the display's scale from dp to pixels, for example 2.0 on a screen with twice
        // the baseline density.
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }
}
