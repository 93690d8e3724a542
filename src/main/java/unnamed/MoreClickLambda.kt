package unnamed

/** The remembered click of lastPlayThumbnail's "more" footer. */
class MoreClickLambda(private val kind: Int, private val onMoreClick: Function0<*>) : () -> Unit {
    override fun invoke() {
        onMoreClick.invoke()
    }
}
