package unnamed

/** Plays even where the player would hold back (the flag is set before play). */
object ForcePlayAction : ControllerAction { @JvmStatic val instance get() = ForcePlayAction }
