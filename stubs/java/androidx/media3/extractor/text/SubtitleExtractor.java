// Stand-in for media3's SubtitleExtractor: collects the cues parsed from a subtitle file.
package androidx.media3.extractor.text;

import java.util.ArrayList;
import java.util.List;

public class SubtitleExtractor {
  public final List<CuesWithTiming> samples = new ArrayList<>();

  /** Keeps parsed cues. */
  public static void addCues(SubtitleExtractor extractor, CuesWithTiming cues) { extractor.samples.add(cues); }
}
