package unnamed

/** The themed content: runs the content lambda inside the theme. */
class ThemedContentBody(private val content: ComposableContent, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        content.invoke(composer, changed and 14)
    }
}
