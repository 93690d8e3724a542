package unnamed

/**
 * Answer of one ad-proxy error log call ([AdProxyManager.sendErrorLog] sends the head of its error
 * queue): the logged error leaves the queue, sent or not, and the next one is sent in turn.
 */
class ErrorTimer(
    private val manager: AdProxyManager,
    private val isEmptyAd: Boolean,
    private val item: AdError,
) : AdResponseListener {
    override fun onAdResponse(response: String?, adError: AdError?) {
        manager.errorQueue.remove(item)
        if (!manager.errorQueue.isEmpty()) manager.sendErrorLog(isEmptyAd)
    }
}
