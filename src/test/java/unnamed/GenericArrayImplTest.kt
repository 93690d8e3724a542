/*
 * Checks that GenericArrayImpl renders its type name as the component's Java source name followed
 * by one pair of brackets.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GenericArrayImplTest {
    @Test
    fun typeNameRendersTheComponentAsSourceText() {
        assertEquals("java.lang.String[]", GenericArrayImpl(String::class.java).typeName)
        // IntArray::class.java is int[], so adding one more pair of brackets gives int[][].
        assertEquals("int[][]", GenericArrayImpl(IntArray::class.java).typeName)
    }
}
