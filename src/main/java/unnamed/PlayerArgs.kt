package unnamed

/** What the player screen's player is to play, as its host hands it down: the content's code. */
class PlayerArgs {
    private var code: String? = null

    /** The code of the content to play; null until set. */
    val contentCode: String? get() = code

    fun setContentCode(code: String?) {
        this.code = code
    }
}
