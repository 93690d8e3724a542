/*
 * Row-major 4x4 float matrix math lives in the companion and works directly on 16-element arrays,
 * mutating them in place; the class only wraps an array for equality, hashing and printing. Points
 * map as x' = m0*x + m4*y + m12 divided by w = m3*x + m7*y + m15, with z taken as 0, and
 * transformRect applies that mapping to four corners. Each helper that takes an array does nothing
 * to arrays shorter than 16, or returns its input unchanged.
 */
package unnamed

import androidx.compose.ui.geometry.MutableRect

/**
 * 4x4 matrix backed by a 16-element float array.
 *
 * Elements: m0 m1 m2 m3 / m4 m5 m6 m7 / m8 m9 m10 m11 / m12 m13 m14 m15
 */
class Matrix4(val values: FloatArray) {

    override fun equals(other: Any?): Boolean =
        other is Matrix4 && values == other.values

    override fun hashCode(): Int = values.contentHashCode()

    /**
     * Uses trimIndent rather than trimMargin, so each row keeps its enclosing bars, e.g. |1.0 0.0
     * 0.0 0.0| for an identity row.
     */
    override fun toString(): String = """
            |${values[0]} ${values[1]} ${values[2]} ${values[3]}|
            |${values[4]} ${values[5]} ${values[6]} ${values[7]}|
            |${values[8]} ${values[9]} ${values[10]} ${values[11]}|
            |${values[12]} ${values[13]} ${values[14]} ${values[15]}|
        """.trimIndent()

    companion object {
        fun transformPoint(point: Long, m: FloatArray): Long {
            if (m.size < 16) return point

            val m0 = m[0]
            val m1 = m[1]
            val m3 = m[3]
            val m4 = m[4]
            val m5 = m[5]
            val m7 = m[7]
            val m12 = m[12]
            val m13 = m[13]
            val m15 = m[15]

            // The point packs the raw float bits of x in the high 32 bits and those of y in the
            // low 32.
            val inputX = Float.fromBits((point shr 32).toInt())
            val inputY = Float.fromBits((point and 0xffffffffL).toInt())

            val w = m3 * inputX + m7 * inputY + m15
            val iw = 1.0f / w
            // Masking off the sign and testing for an all-ones exponent catches infinite or NaN
            // reciprocals, as when w is 0. Using 0 instead then collapses finite results to the
            // origin.
            val validIw = if (iw.toRawBits() and 0x7fffffff < 0x7f800000) iw else 0f

            // Example: identity with m12 = 5 maps (2, 3) to (7, 3), since w stays 1.
            val newX = (m0 * inputX + m4 * inputY + m12) * validIw
            val newY = (m1 * inputX + m5 * inputY + m13) * validIw

            // Masking y keeps a negative bit pattern from sign-extending over the half that holds
            // x.
            return (newX.toRawBits().toLong() shl 32) or (newY.toRawBits().toLong() and 0xffffffffL)
        }

        // Maps all four corners, each with its own w, and replaces rect with their bounding box.
        // Example: m0 = 2 and m5 = -1 turn (0, 0, 1, 1) into left 0, top -1, right 2, bottom 0,
        // because min and max reorder the flipped edges.
        fun transformRect(m: FloatArray, rect: MutableRect) {
            if (m.size < 16) return

            val m0 = m[0]
            val m1 = m[1]
            val m3 = m[3]
            val m4 = m[4]
            val m5 = m[5]
            val m7 = m[7]
            val m12 = m[12]
            val m13 = m[13]
            val m15 = m[15]

            val x1 = rect.left
            val y1 = rect.top
            val x2 = rect.right
            val y2 = rect.bottom

            var w = m3 * x1 + m7 * y1 + m15
            w = 1.0f / w
            if (w.toRawBits() and 0x7fffffff >= 0x7f800000) w = 0f
            val tl_x = (m0 * x1 + m4 * y1 + m12) * w
            val tl_y = (m1 * x1 + m5 * y1 + m13) * w

            w = m3 * x1 + m7 * y2 + m15
            w = 1.0f / w
            if (w.toRawBits() and 0x7fffffff >= 0x7f800000) w = 0f
            val bl_x = (m0 * x1 + m4 * y2 + m12) * w
            val bl_y = (m1 * x1 + m5 * y2 + m13) * w

            w = m3 * x2 + m7 * y1 + m15
            w = 1.0f / w
            if (w.toRawBits() and 0x7fffffff >= 0x7f800000) w = 0f
            val tr_x = (m0 * x2 + m4 * y1 + m12) * w
            val tr_y = (m1 * x2 + m5 * y1 + m13) * w

            w = m3 * x2 + m7 * y2 + m15
            w = 1.0f / w
            if (w.toRawBits() and 0x7fffffff >= 0x7f800000) w = 0f
            val br_x = (m0 * x2 + m4 * y2 + m12) * w
            val br_y = (m1 * x2 + m5 * y2 + m13) * w

            rect.left = minOf(tl_x, bl_x, tr_x, br_x)
            rect.top = minOf(tl_y, bl_y, tr_y, br_y)
            rect.right = maxOf(tl_x, bl_x, tr_x, br_x)
            rect.bottom = maxOf(tl_y, bl_y, tr_y, br_y)
        }

        fun setIdentity(m: FloatArray) {
            // Only the first 16 elements are written; longer arrays keep the rest.
            if (m.size < 16) return
            m[0] = 1f
            m[1] = 0f
            m[2] = 0f
            m[3] = 0f
            m[4] = 0f
            m[5] = 1f
            m[6] = 0f
            m[7] = 0f
            m[8] = 0f
            m[9] = 0f
            m[10] = 1f
            m[11] = 0f
            m[12] = 0f
            m[13] = 0f
            m[14] = 0f
            m[15] = 1f
        }

        /**
         * Replaces [m] with the product of [m] and [m1], in place.
         */
        fun multiply(m: FloatArray, m1: FloatArray) {
            if (m.size < 16 || m1.size < 16) return

            // All 32 inputs are read into locals before any write, so new values don't feed later
            // terms, and passing one array as both arguments yields its square.
            val a00 = m[0]
            val a01 = m[1]
            val a02 = m[2]
            val a03 = m[3]
            val a10 = m[4]
            val a11 = m[5]
            val a12 = m[6]
            val a13 = m[7]
            val a20 = m[8]
            val a21 = m[9]
            val a22 = m[10]
            val a23 = m[11]
            val a30 = m[12]
            val a31 = m[13]
            val a32 = m[14]
            val a33 = m[15]

            val b00 = m1[0]
            val b01 = m1[1]
            val b02 = m1[2]
            val b03 = m1[3]
            val b10 = m1[4]
            val b11 = m1[5]
            val b12 = m1[6]
            val b13 = m1[7]
            val b20 = m1[8]
            val b21 = m1[9]
            val b22 = m1[10]
            val b23 = m1[11]
            val b30 = m1[12]
            val b31 = m1[13]
            val b32 = m1[14]
            val b33 = m1[15]

            m[0] = a00 * b00 + a01 * b10 + a02 * b20 + a03 * b30
            m[1] = a00 * b01 + a01 * b11 + a02 * b21 + a03 * b31
            m[2] = a00 * b02 + a01 * b12 + a02 * b22 + a03 * b32
            m[3] = a00 * b03 + a01 * b13 + a02 * b23 + a03 * b33

            m[4] = a10 * b00 + a11 * b10 + a12 * b20 + a13 * b30
            m[5] = a10 * b01 + a11 * b11 + a12 * b21 + a13 * b31
            m[6] = a10 * b02 + a11 * b12 + a12 * b22 + a13 * b32
            m[7] = a10 * b03 + a11 * b13 + a12 * b23 + a13 * b33

            m[8] = a20 * b00 + a21 * b10 + a22 * b20 + a23 * b30
            m[9] = a20 * b01 + a21 * b11 + a22 * b21 + a23 * b31
            m[10] = a20 * b02 + a21 * b12 + a22 * b22 + a23 * b32
            m[11] = a20 * b03 + a21 * b13 + a22 * b23 + a23 * b33

            m[12] = a30 * b00 + a31 * b10 + a32 * b20 + a33 * b30
            m[13] = a30 * b01 + a31 * b11 + a32 * b21 + a33 * b31
            m[14] = a30 * b02 + a31 * b12 + a32 * b22 + a33 * b32
            m[15] = a30 * b03 + a31 * b13 + a32 * b23 + a33 * b33
        }

        fun translate(m: FloatArray, x: Float, y: Float) {
            if (m.size < 16) return

            // The new last row is x times row 0, plus y times row 1, plus row 3, so the
            // translation is applied to points before the existing transform of m. Example:
            // identity with (2, 3) gives m12 = 2, m13 = 3, m15 = 1.
            val tx = m[0] * x + m[4] * y + m[8] * 0f + m[12]
            val ty = m[1] * x + m[5] * y + m[9] * 0f + m[13]
            val tz = m[2] * x + m[6] * y + m[10] * 0f + m[14]
            val tw = m[3] * x + m[7] * y + m[11] * 0f + m[15]

            m[12] = tx
            m[13] = ty
            m[14] = tz
            m[15] = tw
        }

        // Returns a new array on each call, so callers may mutate it.
        fun identity(): FloatArray = floatArrayOf(
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
        )
    }
}
