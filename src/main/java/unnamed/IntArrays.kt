// Guava's Ints list helpers under the tree's IntArrays name.
package unnamed

import com.google.common.primitives.Ints

object IntArrays {
    @JvmStatic fun asList(vararg values: Int): List<Int> = Ints.asList(*values)
    @JvmStatic fun toArray(values: Collection<Number>): IntArray = Ints.toArray(values)
}
