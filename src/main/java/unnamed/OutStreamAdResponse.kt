/*
 * Holds a parsed out-stream ad as nullable fields bound to JSON keys by JsonField, with two nested
 * shapes for tracking events and video clicks. toModel turns the whole tree into an OutStreamAdVo,
 * copying each nested object into its model counterpart and leaving absent parts null. The classes
 * expose no setters of their own, so after construction the values come only from whatever fills
 * the annotated fields. equals, hashCode and toString compare, hash and print by value over every
 * field, nested objects included.
 */
package unnamed

import unnamed.TrackingEvents as TrackingEventsVo
import unnamed.VideoClicks as VideoClicksVo

class OutStreamAdResponse {
    @JsonField("adSystem")
    private var adSystem: String? = null

    @JsonField("adTitle")
    private var adTitle: String? = null

    @JsonField("impression")
    private var impression: String? = null

    @JsonField("duration")
    private var duration: String? = null

    @JsonField("trackingEvents")
    private var trackingEvents: TrackingEvents? = null

    @JsonField("videoClicks")
    private var videoClicks: VideoClicks? = null

    @JsonField("mediaFile")
    private var mediaFile: String? = null

    @JsonField("thumbnailImage")
    private var thumbnailImage: String? = null

    @JsonField("backgroundImage")
    private var backgroundImage: String? = null

    @JsonField("backgroundColor")
    private var backgroundColor: String? = null

    fun toModel(): OutStreamAdVo {
        // Each nullable nested field is read once so its null check and its copy see the same
        // value.
        val te = trackingEvents
        val vc = videoClicks
        return OutStreamAdVo(
            adSystem = adSystem,
            adTitle = adTitle,
            impression = impression,
            duration = duration,
            trackingEvents = te?.let {
                // TrackingEventsVo is the aliased model type, needed because the nested
                // TrackingEvents class shadows the simple name here; the lists are handed over as
                // they are, not copied in this method.
                TrackingEventsVo(
                    viewTime = it.viewTime,
                    viewAfterPoint = it.viewAfterPoint,
                    start = it.start,
                    firstQuartile = it.firstQuartile,
                    midpoint = it.midpoint,
                    thirdQuartile = it.thirdQuartile,
                    complete = it.complete,
                )
            },
            videoClicks = vc?.let {
                // Same aliasing for clicks: an absent videoClicks object gives a null field in the
                // model, not an empty one.
                VideoClicksVo(
                    clickThrough = it.clickThrough,
                    clickTracking = it.clickTracking,
                )
            },
            mediaFile = mediaFile,
            thumbnailImage = thumbnailImage,
            backgroundImage = backgroundImage,
            backgroundColor = backgroundColor,
        )
    }

    /**
     * Two responses are equal when all ten fields match; nested objects compare through their own
     * equals, so equal content in distinct instances still counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutStreamAdResponse) return false
        if (adSystem != other.adSystem) return false
        if (adTitle != other.adTitle) return false
        if (impression != other.impression) return false
        if (duration != other.duration) return false
        if (trackingEvents != other.trackingEvents) return false
        if (videoClicks != other.videoClicks) return false
        if (mediaFile != other.mediaFile) return false
        if (thumbnailImage != other.thumbnailImage) return false
        if (backgroundImage != other.backgroundImage) return false
        if (backgroundColor != other.backgroundColor) return false
        return true
    }

    /**
     * Folds the fields in equals order with a multiplier of 31, null counting as 0, so equal
     * objects hash alike. Example: with only adTitle set to "a" the result is 97 after adTitle,
     * then each of the eight later null fields multiplies it by 31; Int arithmetic wraps on
     * overflow.
     */
    override fun hashCode(): Int {
        var result = (adSystem?.hashCode() ?: 0)
        result = 31 * result + (adTitle?.hashCode() ?: 0)
        result = 31 * result + (impression?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (trackingEvents?.hashCode() ?: 0)
        result = 31 * result + (videoClicks?.hashCode() ?: 0)
        result = 31 * result + (mediaFile?.hashCode() ?: 0)
        result = 31 * result + (thumbnailImage?.hashCode() ?: 0)
        result = 31 * result + (backgroundImage?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested parts print through their own toString, which label themselves TrackingEventsResponse
     * and VideoClicksResponse.
     */
    override fun toString(): String {
        return "OutStreamAdResponse(adSystem=$adSystem, adTitle=$adTitle, " +
                "impression=$impression, duration=$duration, trackingEvents=$trackingEvents, " +
                "videoClicks=$videoClicks, mediaFile=$mediaFile, " +
                "thumbnailImage=$thumbnailImage, backgroundImage=$backgroundImage, " +
                "backgroundColor=$backgroundColor)"
    }

    /**
     * The tracking block: viewTime as a number and six lists of strings, one per named event; a
     * missing list stays null rather than empty.
     */
    class TrackingEvents {
        @JsonField("viewTime")
        var viewTime: Int? = null
            private set

        @JsonField("viewAfterPoint")
        var viewAfterPoint: List<String>? = null
            private set

        @JsonField("start")
        var start: List<String>? = null
            private set

        @JsonField("firstQuartile")
        var firstQuartile: List<String>? = null
            private set

        @JsonField("midpoint")
        var midpoint: List<String>? = null
            private set

        @JsonField("thirdQuartile")
        var thirdQuartile: List<String>? = null
            private set

        @JsonField("complete")
        var complete: List<String>? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TrackingEvents) return false
            if (viewTime != other.viewTime) return false
            if (viewAfterPoint != other.viewAfterPoint) return false
            if (start != other.start) return false
            if (firstQuartile != other.firstQuartile) return false
            if (midpoint != other.midpoint) return false
            if (thirdQuartile != other.thirdQuartile) return false
            if (complete != other.complete) return false
            return true
        }

        override fun hashCode(): Int {
            // An Int's hash is its own value, so viewTime seeds the fold directly, with null as 0.
            var result = (viewTime ?: 0)
            result = 31 * result + (viewAfterPoint?.hashCode() ?: 0)
            result = 31 * result + (start?.hashCode() ?: 0)
            result = 31 * result + (firstQuartile?.hashCode() ?: 0)
            result = 31 * result + (midpoint?.hashCode() ?: 0)
            result = 31 * result + (thirdQuartile?.hashCode() ?: 0)
            result = 31 * result + (complete?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TrackingEventsResponse(viewTime=$viewTime, viewAfterPoint=$viewAfterPoint, " +
                    "start=$start, firstQuartile=$firstQuartile, midpoint=$midpoint, " +
                    "thirdQuartile=$thirdQuartile, complete=$complete)"
        }
    }

    /**
     * The click block: a single clickThrough string and a clickTracking list, compared and hashed
     * by both.
     */
    class VideoClicks {
        @JsonField("clickThrough")
        var clickThrough: String? = null
            private set

        @JsonField("clickTracking")
        var clickTracking: List<String>? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VideoClicks) return false
            if (clickThrough != other.clickThrough) return false
            if (clickTracking != other.clickTracking) return false
            return true
        }

        override fun hashCode(): Int {
            var result = (clickThrough?.hashCode() ?: 0)
            result = 31 * result + (clickTracking?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "VideoClicksResponse(clickThrough=$clickThrough, clickTracking=$clickTracking)"
        }
    }
}
