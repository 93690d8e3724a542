/*
 * On the b callback, whatever throwable it gets, calls a() on the i field of every handle, in
 * array order.
 */
package unnamed

class DisposeHandlersOnCancel(val handles: Array<nj0>) : pl1 {
    override fun b(e: Throwable?) {
        disposeAll()
    }

    override fun toString(): String {
        return "DisposeHandlersOnCancel[" + handles + "]"
    }

    fun disposeAll() {
        for (node in handles) {
            node.i.a()
        }
    }
}
