/*
 * Walks an i68 by index and yields, by kind, a k68 built from owner and index (0), an a_5 element
 * (1) or a b element (any other). Construction sets b to -1, copies owner.h into c and calls e().
 * Each next() calls b(), stops at owner.f, then advances a and records the returned index in b.
 */
package unnamed

class ArrayItemIterator(owner: i68, val kind: Int) : l68(0), MutableIterator<Any?> {

     init {
        d = owner
        b = -1
        c = owner.h
        e()
    }

    override fun next(): Any? {
        var o:Any? = null
        when(kind){
            0 -> {
                b()
                val i = a
                val caller = d as i68

                // With f = 3 and a = 3, this throws instead of reading past the last index.
                if (i >= caller.f) {
                    ErrorHelpers.throwNoSuchElement()
                } else {
                    a = i + 1
                    b = i
                    o = k68(caller, i)
                    e()
                }
            }
            1->{
                b()
                val i = a
                val caller = d as i68

                if (i >= caller.f) {
                    ErrorHelpers.throwNoSuchElement()
                } else {
                    a = i + 1
                    b = i
                    o = caller.a_5[i]
                    e()
                }
            }
            else -> {
                b()
                val i = a
                val caller = d as i68

                if (i >= caller.f) {
                    ErrorHelpers.throwNoSuchElement()
                } else {
                    a = i + 1
                    b = i
                    o = caller.b!![b]
                    e()
                }
            }
        }

        return o
    }
}
