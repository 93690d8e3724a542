/*
 * Keeps a binary min-heap of long keys in which each insert returns a stable handle that follows
 * its key as swaps move it, and separately reads ConstraintSet states and float attributes from
 * XML. insert appends the key, takes a handle from the free list threaded through tertiary,
 * records both mappings, then sifts the key up through swap. swap is the one place that moves
 * keys, and it updates all three arrays together so position-to-handle and handle-to-position stay
 * inverse. In the XML role, configuration bits accumulate in count and parseState stores each
 * loaded set in the SparseArray by id.
 */
package unnamed

import android.content.Context
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.util.Log
import android.util.SparseArray
import org.xmlpull.v1.XmlPullParser

// The fields serve two unrelated uses: a min-heap of longs with stable handles
// (primary = keys, secondary = position -> handle, tertiary = handle -> position / free list),
// and XML parsing (primary = parser, tertiary = SparseArray of states, count = configuration flags).
class ConstraintStateHeap {
    var count: Int = 0
    /**
     * Index of the next free handle; each free slot of tertiary holds the index of the following
     * free slot, so handles are popped like a stack.
     */
    var freeHead: Int = 0
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null

    /**
     * Returns a handle rather than a position because later inserts can sift past this key and
     * move it; tertiary[handle] always gives its current position.
     */
    fun insert(value: Long): Int {
        val needed = count + 1
        // Keys and positions grow together by doubling, so both arrays keep the same length.
        if (needed > (primary as LongArray).size) {
            val newSize = (primary as LongArray).size * 2
            val grownKeys = LongArray(newSize)
            val grownPositions = IntArray(newSize)
            System.arraycopy(primary as LongArray, 0, grownKeys, 0, (primary as LongArray).size)
            System.arraycopy(secondary as IntArray, 0, grownPositions, 0, (secondary as IntArray).size)
            primary = grownKeys
            secondary = grownPositions
        }
        val position = count
        this.count++
        val handle = if (freeHead >= (tertiary as IntArray).size) {
            val newSize = (tertiary as IntArray).size * 2
            val grownHandles = IntArray(newSize)
            // each unused slot links to the next one
            for (slot in 0 until newSize) {
                grownHandles[slot] = slot + 1
            }
            // Copying after the fill puts the existing entries (positions of live handles and
            // links of freed ones) back over the fresh links.
            System.arraycopy(tertiary as IntArray, 0, grownHandles, 0, (tertiary as IntArray).size)
            tertiary = grownHandles
            val free = freeHead
            freeHead = (tertiary as IntArray)[free]
            free
        } else {
            val free = freeHead
            freeHead = (tertiary as IntArray)[free]
            free
        }
        (primary as LongArray)[position] = value
        (secondary as IntArray)[position] = handle
        (tertiary as IntArray)[handle] = position
        var current = position
        while (current > 0) {
            // Parent in the zero-based array: for current 5, (6 shr 1) - 1 = 2; for 1 and 2 it is
            // 0.
            val parent = (current + 1 shr 1) - 1
            // Stops when the parent is not larger, so a key equal to its parent stays below it and
            // is not swapped.
            if ((primary as LongArray)[parent] <= value) {
                break
            }
            swap(parent, current)
            current = parent
        }
        return handle
    }


    fun readFloatAttribute(array: TypedArray, name: String, index: Int, defaultValue: Float): Float {
        // Falls back to defaultValue when the parser held in primary has no attribute by that
        // name, even if the TypedArray has an entry at index.
        val result = if (XmlAttributes.hasAttribute(primary as XmlPullParser, name))
            array.getFloat(index, defaultValue)
        else
            defaultValue
        // Configuration bits are merged whether or not the attribute was present.
        addConfigFlags(array.changingConfigurations)
        return result
    }

    fun parseState(context: Context, parser: XmlResourceParser) {
        val set = androidx.constraintlayout.widget.ConstraintSet()
        var id: Int
        val attributeCount = parser.attributeCount
        for (i in 0 until attributeCount) {
            val attr = parser.getAttributeName(i)
            val value = parser.getAttributeValue(i)
            if (attr != null && value != null) {
                // Only the first id attribute is handled because the method returns after it;
                // without one, nothing is loaded or stored.
                if ("id" == attr) {
                    val name: String

                    // A value with a slash is resolved by the name after it as an id resource of
                    // the app package; otherwise id is -1 and the text after the first character
                    // is parsed as an integer, which throws NumberFormatException if it is not
                    // numeric.
                    id = if (value.contains("/")) {
                        name = value.substring(value.indexOf('/') + 1)
                        context.getResources().getIdentifier(name, "id", context.getPackageName())
                    } else {
                        -1
                    }
                    if (id == -1) {
                        if (value.length > 1) {
                            id = Integer.parseInt(value.substring(1))
                        } else {
                            // After this log id stays -1, and the set is still stored under key
                            // -1.
                            Log.e("ConstraintLayoutStates", "error in parsing id")
                        }
                    }
                    set.load(context, parser)
                    (tertiary as SparseArray<Any>).put(id, set)
                    return
                }
            }
        }
    }

    fun swap(first: Int, second: Int) {
        val key = (primary as LongArray)[first]
        (primary as LongArray)[first] = (primary as LongArray)[second]

        (primary as LongArray)[second] = key
        val firstHandle = (secondary as IntArray)[first]
        val secondHandle = (secondary as IntArray)[second]

        (secondary as IntArray)[first] = secondHandle
        (secondary as IntArray)[second] = firstHandle
        (tertiary as IntArray)[secondHandle] = first
        (tertiary as IntArray)[firstHandle] = second
    }

    fun addConfigFlags(flags: Int) {
        // OR-accumulates, so bits are never cleared here; passing 0 leaves count unchanged.
        count = flags or count
    }

}
