package unnamed

/** The step of a move to another episode. */
enum class ShortDramaMoveStep(val value: String) { PREVIOUS("prev"), NEXT("next") }
