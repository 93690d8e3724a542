/*
 * Builds DASH-style media segments from URL templates. createSegment yields the initialization
 * segment, getSegmentCount derives how many segments exist, and getSegment formats the URL for a
 * numbered segment at its start time. Counts and times come from the inherited timeline, start
 * number, duration and timescale.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

public final class SegmentTemplateSource extends SegmentBase2 {
    /**
     * Inclusive last segment number, or -1 when absent; consulted only when no timeline exists.
     */
    public final long endNumber;
    public final ResourceHolder fixedTemplate;
    public final ResourceHolder template;

    public SegmentTemplateSource(Segment initialization, long defaultTimescale, long startTime, long startNumber, long endNumber, long duration, List segmentTimeline, long availabilityTimeOffset, ResourceHolder mediaUrlTemplate, ResourceHolder mediaSegmentTemplate, long initRangeStart, long initRangeEnd) {
        super(initialization, defaultTimescale, startTime, startNumber, duration, segmentTimeline, availabilityTimeOffset, initRangeStart, initRangeEnd);
        this.fixedTemplate = mediaUrlTemplate;
        this.template = mediaSegmentTemplate;
        this.endNumber = endNumber;
    }

    @Override // unnamed.SegmentBase2
    public final Segment createSegment(Representation representation) {
        // A fixed template, when present, takes priority over the stored initialization segment
        // and is formatted with number 0 and time 0.
        ResourceHolder resourceHolder = this.fixedTemplate;
        if (resourceHolder != null) {
            androidx.media3.common.b representationFormat = representation.format;
            return new Segment(resourceHolder.formatMessage(representationFormat.a, 0L, representationFormat.j, 0L), 0L, -1L);
        }
        return this.initialization;
    }

    @Override // unnamed.SegmentBase2
    public final long getSegmentCount(long timeUs) {
        List segmentTimelineValues = this.segmentTimeline;
        if (segmentTimelineValues != null) {
            return segmentTimelineValues.size();
        }
        long endingNumber = this.endNumber;
        // The range is inclusive, so start 1 and end 10 give 10 segments.
        if (endingNumber != -1) {
            return (endingNumber - this.startNumber) + 1;
        }
        // Example: timeUs 10,000,000, timescale 1000 and duration 4000 give 10^10 / (4 × 10^9) =
        // 2.5, rounded up to 3; BigInteger keeps both products from overflowing a long.
        if (timeUs != -9223372036854775807L) {
            // ceil(timeUs * timescale / (duration * 1000000))
            BigInteger scaledTime = BigInteger.valueOf(timeUs).multiply(BigInteger.valueOf(this.timescale));
            BigInteger scaledDuration = BigInteger.valueOf(this.duration).multiply(BigInteger.valueOf(1000000L));
            RoundingMode mode = RoundingMode.CEILING;
            return new BigDecimal(scaledTime).divide(new BigDecimal(scaledDuration), 0, mode).toBigIntegerExact().longValue();
        }
        // -1 reports that no count can be derived.
        return -1L;
    }

    @Override // unnamed.SegmentBase2
    public final Segment getSegment(DashSegmentIndex segmentIndex, long segmentNumber) {
        long time;
        List segmentTimelineValues = this.segmentTimeline;
        long firstSegmentNumber = this.startNumber;
        if (segmentTimelineValues != null) {
            // The segment number minus startNumber indexes the timeline, so a number outside that
            // range throws from List.get.
            time = ((SegmentTimelineEntry) segmentTimelineValues.get((int) (segmentNumber - firstSegmentNumber))).startTime;
        } else {
            // Evenly spaced segments: startNumber 1, duration 4000 and segmentNumber 3 give time
            // 8000 in timescale units.
            time = (segmentNumber - firstSegmentNumber) * this.duration;
        }
        androidx.media3.common.b representationFormat = segmentIndex.format;
        return new Segment(this.template.formatMessage(representationFormat.a, segmentNumber, representationFormat.j, time), 0L, -1L);
    }
}
