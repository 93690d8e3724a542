package unnamed

/** The confirm tap of a shorts content filter (ComposeContentLambda2 case 16): sends ConfirmContentFilter. */
class FilterClickLambda(private val send: Function1<Any?, Any?>, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        send.invoke(ShortsAction.ConfirmContentFilter)
    }
}
