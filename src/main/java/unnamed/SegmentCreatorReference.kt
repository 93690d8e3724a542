/*
 * Builds a ChannelSegment from an id and a previous segment, reusing that segment's owner
 * (required non-null) and passing 0.
 */
package unnamed

import java.util.Objects

object SegmentCreatorReference {

    val instance: (Long, ChannelSegment) -> ChannelSegment = { id, previous ->
        val base = SegmentFactory.defaultSegment
        ChannelSegment(
            id,
            previous,
            Objects.requireNonNull<DecoderInput>(previous.owner),
            0
        )
    }
}
