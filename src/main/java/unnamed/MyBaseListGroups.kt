/*
 * Bundles seven immutable lists of untyped, possibly null entries into one value that has
 * data-class equality and copy.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList

data class MyBaseListGroups(
    val group1: ImmutableList<Any?>,
    val group2: ImmutableList<Any?>,
    val group3: ImmutableList<Any?>,
    val group4: ImmutableList<Any?>,
    val group5: ImmutableList<Any?>,
    val group6: ImmutableList<Any?>,
    val group7: ImmutableList<Any?>
)
