/*
 * Immutable record of one sample: its index, its timestamp and whether it is a keyframe.
 */
package unnamed;

public final class SampleRecord {
  public final long timeUs;
  public final boolean keyframe;
  public final int index;

  public SampleRecord(int index, long timeUs, boolean keyframe) {
    this.timeUs = timeUs;
    this.keyframe = keyframe;
    this.index = index;
  }
}
