package unnamed

/** A download fraction in percent (0 to 100), cut to a whole number. */
fun Float.toPercent(): Int = toInt().coerceIn(0, 100)
