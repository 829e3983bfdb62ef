// Stand-in for media3's TrackSelectionUtil: the factory form of an adaptive track selection.
package androidx.media3.exoplayer.trackselection;

public final class TrackSelectionUtil {
  public interface AdaptiveTrackSelectionFactory {
    ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition);
  }
}
