/*
 * Holds a two-axis alignment as a pair of ints with value equality and a matching hash, plus named
 * constants for common positions.
 */
package unnamed

class Alignment(val horizontal: Int, val vertical: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other == null || javaClass != other.javaClass) return false;
        val alignment = other as Alignment;
        return horizontal == alignment.horizontal && vertical == alignment.vertical;
    }

    override fun hashCode(): Int {
        // CenterEnd (2, 1) hashes to 2*31+1 = 63; while vertical stays below 31, as in every
        // constant here, distinct pairs never share a hash.
        return horizontal * 31 + vertical;
    }

    override fun toString(): String {
        return "Alignment(horizontal=" + mj.b(horizontal) + ", vertical=" + nj.b(vertical) + ")";
    }

    companion object {
        val TopStart = Alignment(0, 0);
        val TopEnd = Alignment(2, 0);
        val CenterStart = Alignment(0, 1);
        val Center = Alignment(1, 1);
        val CenterEnd = Alignment(2, 1);
        val BottomStart = Alignment(0, 2);
        val BottomCenter = Alignment(1, 2);
    }
}
