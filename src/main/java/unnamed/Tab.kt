package unnamed

import kotlinx.serialization.Serializable

/**
 * Serializable section item; each instance gets a fresh id by default.
 */
@Serializable
data class Tab(
    override val moreUrl: String,
    override val instanceId: String = LayoutMode.newInstanceId(),
) : SectionItem, PlaybackSerializable
