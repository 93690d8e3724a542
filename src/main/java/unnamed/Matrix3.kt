package unnamed

/** A 3x3 matrix: its nine [values], row by row. */
interface Matrix3 {
    val values: FloatArray
}
