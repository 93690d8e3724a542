/*
 * i creates r9a nodes with q null; k casts a node to r9a, hands any non-null q to d1 and clears q;
 * every q9a equals every other and hashes to 0.
 */
package unnamed

private class q9a(): zu8<ju8>() {
    override fun i(): ju8 = r9a().apply { q = null }

    override fun k(ju: ju8) {
        val node = ju as r9a
        // Detach the node of the previous effect before clearing it.
        val effect = node.q
        if (effect != null) {
            node.d1(effect)
        }
        node.q = null
        node.q = null
    }

    override fun u86.j() {
        a = "overscroll"
        c.b("overscrollEffect", null)
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is q9a && null == null)

    override fun hashCode(): Int = 0
}
