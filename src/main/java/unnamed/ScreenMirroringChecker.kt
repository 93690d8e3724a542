package unnamed

/** Tells whether the screen is being mirrored to another display (cast or wired), where protected video may not play. */
fun interface ScreenMirroringChecker {
    fun isMirroring(): Boolean
}
