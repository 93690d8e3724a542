package unnamed

/** Takes the install referrer once the Play referrer service reports it. */
fun interface ReferrerReceiver {
    fun onReceiveReferrerUrl(url: String?)
}
