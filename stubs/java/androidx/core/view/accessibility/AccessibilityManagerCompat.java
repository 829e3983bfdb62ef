// Stand-in for AndroidX core: the touch-exploration listener type of AccessibilityManagerCompat.
package androidx.core.view.accessibility;

public final class AccessibilityManagerCompat {
    private AccessibilityManagerCompat() {
    }

    public interface TouchExplorationStateChangeListener {
        void onTouchExplorationStateChanged(boolean enabled);
    }
}
