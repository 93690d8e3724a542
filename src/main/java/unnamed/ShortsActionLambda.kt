package unnamed

/** The dismiss tap of a shorts content filter (ComposeContentLambda2 case 16): sends DismissContentFilter for the item. */
class ShortsActionLambda(private val send: Function1<Any?, Any?>, private val item: ShortsContent, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        send.invoke(ShortsAction.DismissContentFilter(item))
    }
}
