// Stand-in for media3's FlagSet: a set of event flags.
package androidx.media3.common;

import java.util.BitSet;

public final class FlagSet {
  private final BitSet flags = new BitSet();

  public FlagSet(int... flags) {
    for (int f : flags) this.flags.set(f);
  }

  public boolean contains(int flag) { return flags.get(flag); }

  public int size() { return flags.cardinality(); }
}
