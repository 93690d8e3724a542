package unnamed

/** A screen's arguments: the params string it hands its fragment (ARG_PARAMS). */
interface ScreenArgs {
    val params: String?
}
