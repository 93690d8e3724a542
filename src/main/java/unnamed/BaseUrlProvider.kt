package unnamed

/** The base URL of one Retrofit client (kind 0 the content, preview and DRM APIs, 1 stream info, 2 live status). */
class BaseUrlProvider(val serverConfig: ServerConfig, val kind: Int) : TokenAuthority {
    fun baseUrl(): String = serverConfig.getApiBaseUrl().trimEnd('/') + "/"

    /** The debug client's token authority (ApiClientFactory.createHttpClient): the signed-in session's access token, as the sign-in stored it. */
    override fun token(): String =
        Timer(PreferenceStore(net.cj.cjhv.gs.tving.CNApplication.getAppContext())).accessToken
}
