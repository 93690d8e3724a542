package unnamed

/** Gets the answer of an ad-proxy HTTP call ([AdProxyHttp.send]): the body, or the failure. */
fun interface AdResponseListener {
    fun onAdResponse(response: String?, adError: AdError?)
}
