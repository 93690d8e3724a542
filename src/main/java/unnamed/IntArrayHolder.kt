/*
 * Builds a Guava ImmutableIntArray from a copy of the given values.
 */
package unnamed

import androidx.compose.runtime.getValue

fun IntArrayHolder(vararg values: Int): IntArrayHolder = com.google.common.primitives.ImmutableIntArray.copyOf(values)
