/*
 * Base sample-entry box that passes its type to BaseBox and stores a data reference index behind
 * final accessors.
 */
package mp4.boxes;

import box.BaseBox;

import com.coremedia.iso.boxes.sampleentry.SampleEntry;

public abstract class AbstractSampleEntry extends BaseBox
        implements SampleEntry {
  /**
   * Starts at 1 until setDataReferenceIndex changes it.
   */
  public int dataReferenceIndex = 1;

  public AbstractSampleEntry(String type) {
    super(type);
  }

  @Override
  public final int getDataReferenceIndex() {
    return dataReferenceIndex;
  }

  @Override
  public final void setDataReferenceIndex(int index) {
    dataReferenceIndex = index;
  }
}
