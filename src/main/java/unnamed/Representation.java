/*
 * Base description of one media representation: its format, base URLs, descriptor lists and a
 * segment index built from a SegmentBase. Subclasses supply the cache key, initialization data and
 * index. The time offset is converted to microseconds with truncation, so an offset of 1 at
 * timescale 3 becomes 333333.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.math.RoundingMode;
import java.util.Collections;
import java.util.List;

public abstract class Representation {

  public final androidx.media3.common.b format;

  public final ImmutableList baseUrls;

  /** Never null; empty when no list was given. */
  public final List inbandEventStreams;

  public final List supplementalProperties;

  public final List essentialProperties;

  public final SegmentIndex segmentIndex;

  public final long presentationTimeOffsetUs;

  public Representation(
      androidx.media3.common.b format,
      List baseUrls,
      SegmentBase segmentBase,
      List inbandEventStreams,
      List supplementalProperties,
      List essentialProperties) {
    // At least one base URL is required; an empty list fails the argument check.
    Checks.checkArgument(!baseUrls.isEmpty());
    this.format = format;
    this.baseUrls = ImmutableList.l(baseUrls);
    this.inbandEventStreams =
        inbandEventStreams == null
            ? Collections.emptyList()
            : Collections.unmodifiableList(inbandEventStreams);
    // These two lists are stored as given, unlike inbandEventStreams, which is wrapped read-only.
    this.supplementalProperties = supplementalProperties;
    this.essentialProperties = essentialProperties;
    // buildIndex receives this object before any subclass constructor body has run, so it must not
    // depend on subclass fields.
    segmentIndex = segmentBase.buildIndex(this);
    // Converts the segment base's time offset from its timescale to microseconds.
    presentationTimeOffsetUs =
        AudioFormats.scaleLargeValue(
            segmentBase.timeOffset, 1000000L, segmentBase.timescale, RoundingMode.DOWN);
  }

  public abstract String getCacheKey();

  public abstract InitData getInitData();

  public abstract SegmentIndex getIndex();
}
