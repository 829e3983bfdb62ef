package touchhelpers;

import android.util.Pair;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers the (x, y) points already touched on the gift send controls, so a second touch at
 * the same point is told apart. The record is shared by every tracker.
 */
public final class TouchRegionTracker {
    public static final Set<Pair> regions = new HashSet<>();

    public static void addRegion(Pair point) {
        regions.add(point);
    }
}
