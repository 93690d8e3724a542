package unnamed

/**
 * 기본 선 스타일 클래스
 * @param width 선 굵기
 * @param miter 모서리 깎이는 정도
 * @param cap 선 끝 모양
 * @param join 선 모서리 모양
 * @param pathEffect 선의 결 (실선, 점선 등)
 */
data class StrokeStyle internal constructor(
    val width: Float,
    val miter :Float = 4f,
    val cap :Int = 0,
    val join :Int = 0,
    val pathEffect: PathEffect? = null
) : DrawStyle() {
    /**
     * Written by hand so that only these five fields decide equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StrokeStyle) return false
        return width == other.width && miter == other.miter && cap == other.cap && join == other.join &&
            pathEffect == other.pathEffect
    }

    override fun toString(): String {
        // The Int codes follow the order 0 Butt, 1 Round, 2 Square. Join uses 0 Miter, 1 Round, 2
        // Bevel. Any other value prints as Unknown.
        val cap = when (cap) {
            0 -> "Butt"
            1 -> "Round"
            2 -> "Square"
            else -> "Unknown"
        }
        val join = when (join) {
            0 -> "Miter"
            1 -> "Round"
            2 -> "Bevel"
            else -> "Unknown"
        }
        return "Stroke(width=$width, miter=$miter, cap=$cap, join=$join, pathEffect=$pathEffect)"
    }
}
