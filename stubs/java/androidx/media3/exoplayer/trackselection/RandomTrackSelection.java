// Stand-in for media3's RandomTrackSelection: picks one of the offered tracks at random.
package androidx.media3.exoplayer.trackselection;

import java.util.Random;

public final class RandomTrackSelection implements ExoTrackSelection {
  public static final class Factory {
    final Random random = new Random();

    /** The selection for one definition. */
    public static ExoTrackSelection createSelection(Factory factory, Definition definition) {
      return new RandomTrackSelection(definition.tracks, factory.random);
    }
  }

  private final int selected;

  public RandomTrackSelection(int[] tracks, Random random) { selected = tracks.length == 0 ? 0 : random.nextInt(tracks.length); }

  @Override
  public int getSelectedIndex() { return selected; }
}
