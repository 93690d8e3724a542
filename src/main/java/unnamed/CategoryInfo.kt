package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Category entry with its clicked state and contents; type may be null.
 */
data class CategoryInfo(
    val type: CategoryType?,
    val isClicked: Boolean,
    val contents: CategoryContents
) {
    /** A channel category (StateViewModel's bookmark and recent lists): whether it can be edited and its channels; not clicked at first. */
    constructor(type: CategoryType?, hasEditMode: Boolean, channels: List<Any?>) : this(type, false, ChannelContents(hasEditMode, channels.toImmutableList()))
}

/** The contents of a channel category: whether its list can be edited, and its channels. */
data class ChannelContents(val hasEditMode: Boolean, val channels: ImmutableList<Any?>) : CategoryContents, ImmutableList<Any?> by channels
