// Stand-in for media3's ExoTrackSelection: the chosen track among those offered.
package androidx.media3.exoplayer.trackselection;

public interface ExoTrackSelection {
  /** The tracks (indexes) a selection chooses from. */
  final class Definition {
    public final int[] tracks;

    public Definition(int... tracks) { this.tracks = tracks; }
  }

  int getSelectedIndex();
}
