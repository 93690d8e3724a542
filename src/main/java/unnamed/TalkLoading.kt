package unnamed

/** The talk panel's load while its messages are being fetched. */
object TalkLoading : FetchState()
