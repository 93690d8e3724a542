package unnamed

/** The signed-in session's web headers (as SessionStore.buildWebHeaders), from the stored tokens and profile. */
internal fun webSessionHeaders(preferences: PreferenceStore): HashMap<String, String> {
    val tokens = Timer(preferences)
    return hashMapOf(
        "_tving_token" to SessionStore.urlEncode(tokens.tvingToken),
        "accessToken" to SessionStore.urlEncode(tokens.accessToken),
        "refreshToken" to SessionStore.urlEncode(tokens.refreshToken),
        "authToken" to tokens.authToken,
        "profileNo" to preferences.getString("PROFILE_NO", ""),
    )
}
