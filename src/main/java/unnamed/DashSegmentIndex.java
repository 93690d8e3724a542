package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/** A {@link Representation} that uses a {@link SegmentBase2} to define its segments. */
public final class DashSegmentIndex extends androidx.media3.exoplayer.dash.manifest.Representation implements SegmentIndex {

  /**
   * The same SegmentBase2 goes to the superclass and is kept here, and every segment query below
   * delegates to it.
   */
  public final SegmentBase2 index;

  public DashSegmentIndex(androidx.media3.common.b format, ImmutableList baseUrls, SegmentBase2 index, ArrayList inbandEventStreams, List supplementalProperties, List essentialProperties) {
        super(format, baseUrls, index, inbandEventStreams, supplementalProperties, essentialProperties);
        this.index = index;
    }

  // SegmentIndex implementation.

  @Override
  public SegmentIndex getInitData() {
    // The representation serves as its own index, while a() and getIndex() return null.
    return this;
  }

  @Override
  public String a() {
    return null;
  }

  @Override
  public Segment getIndex() {
    return null;
  }

  // Overrides to implement Representation.

  @Override
  public Segment k(long presentationTimeUs) {

    return this.index.h(this, presentationTimeUs);
  }

  @Override
  public boolean y() {

    return this.index.i();
  }

  // Methods to be overridden to expose functionality (with pass through) at this level.

  @Override
  public long b(long timeUs) {

    return this.index.g(timeUs);
  }

  @Override
  public long e(long segmentNum, long periodDurationUs) {

    return this.index.e(segmentNum, periodDurationUs);
  }

  @Override
  public long A() {

    // Returns field d directly, without computation.
    return this.index.d;
  }

  @Override
  public long C(long periodDurationUs) {

    return this.index.d(periodDurationUs);
  }

  @Override
  public long f(long timeUs, long periodDurationUs) {

    return this.index.c(timeUs, periodDurationUs);
  }

  @Override
  public long D(long segmentNum, long periodDurationUs) {

    return this.index.b(segmentNum, periodDurationUs);
  }

  @Override
  public long s(long periodDurationUs, long nextSegmentAvailableTimeUs) {

    return this.index.f(periodDurationUs, nextSegmentAvailableTimeUs);
  }

  @Override
  public long h(long periodDurationUs, long nextSegmentAvailableTimeUs) {
    SegmentBase2 segmentBase = this.index;
    if (segmentBase.f != null) {
      // When f is non-null the end time is -9223372036854775807L, Media3's unset time value.
      return -9223372036854775807L;
    }

    // For example, if f gives 10 and b gives 5, segment 15 is used and the result is g(15) + e(15,
    // periodDurationUs) - i.
    long lastSegmentNum = segmentBase.f(periodDurationUs, nextSegmentAvailableTimeUs) + segmentBase.b(periodDurationUs, nextSegmentAvailableTimeUs);
    return segmentBase.g(lastSegmentNum) + segmentBase.e(lastSegmentNum, periodDurationUs) - segmentBase.i;
  }

}
