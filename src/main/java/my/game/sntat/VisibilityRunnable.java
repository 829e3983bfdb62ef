/*
 * Makes three image views visible. Both switch branches do the same thing, so the mode value has
 * no effect.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;

// Tâche qui rend visibles trois images.
public final class VisibilityRunnable implements Runnable {
    public final int mode;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;

    public VisibilityRunnable(ImageView firstImage, ImageView secondImage, ImageView thirdImage, int mode) {
        this.mode = mode;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    /**
     * Sets views directly, so it has to run on the thread that owns them, for example when posted
     * to one of those views.
     */
    @Override
    public final void run() {
        int currentMode = this.mode;
        ImageView third = this.thirdImage;
        ImageView second = this.secondImage;
        ImageView first = this.firstImage;
        // Mode 0 and the default branch are identical. Visibility is only ever set to VISIBLE
        // here, never hidden.
        switch (currentMode) {
            case 0:
                first.setVisibility(View.VISIBLE);
                second.setVisibility(View.VISIBLE);
                third.setVisibility(View.VISIBLE);
                break;
            default:
                first.setVisibility(View.VISIBLE);
                second.setVisibility(View.VISIBLE);
                third.setVisibility(View.VISIBLE);
        }

    }
}
