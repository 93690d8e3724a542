package com.ralromex.player.util

import kotlin.math.roundToInt

/** Rotation angles of views brought into 0..359 whole degrees. */
object RotationAngles {
    fun normalizeAngle(angle: Float): Int = (angle.roundToInt() % 360 + 360) % 360
}
