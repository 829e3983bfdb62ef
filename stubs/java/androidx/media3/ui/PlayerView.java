// Stand-in for media3's PlayerView: a view that holds a player and the state of its controller
// (shown or hidden, which buttons); it draws no video.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.media3.common.Player;

public class PlayerView extends FrameLayout {
  private Player player;
  private boolean useController = true, controllerVisible, showPrevious = true, showNext = true;
  private int repeatToggleModes;

  public PlayerView(Context context) { super(context); }

  public PlayerView(Context context, AttributeSet attrs) { super(context, attrs); }

  public Player getPlayer() { return player; }

  public void setPlayer(Player player) { this.player = player; }

  public void setUseController(boolean useController) {
    this.useController = useController;
    if (!useController) controllerVisible = false;
  }

  public void showController() { controllerVisible = useController; }

  public void hideController() { controllerVisible = false; }

  public boolean isControllerFullyVisible() { return controllerVisible; }

  public void setShowPreviousButton(boolean show) { showPrevious = show; }

  public void setShowNextButton(boolean show) { showNext = show; }

  public void setRepeatToggleModes(int modes) { repeatToggleModes = modes; }
}
