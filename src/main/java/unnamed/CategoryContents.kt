package unnamed

import kotlinx.collections.immutable.ImmutableList

/** A category's contents: the list of its items. */
interface CategoryContents : ImmutableList<Any?>
