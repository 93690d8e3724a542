package unnamed

/**
 * Renews the access token with the refresh token (MultiTaskCallable kind 0 makes the call on
 * [client]); [handleResponse] stores the new tokens in the session preferences.
 */
class AccessTokenRefresher(@JvmField val client: okhttp3.OkHttpClient, @JvmField val preferences: PreferenceStore) {
    /**
     * The new access token, or null when the call failed or gave none. A refresh token missing
     * from the answer keeps [prevRefreshToken].
     */
    fun handleResponse(response: okhttp3.Response, prevRefreshToken: String): String? {
        if (!response.isSuccessful) {
            com.ralromex.logger.TvingLog.e("[AccessTokenRefresher] refresh 실패 code=${response.code}")
            return null
        }
        val json = runCatching { org.json.JSONObject(response.body?.string().orEmpty()) }.getOrNull() ?: return null
        val data = json.optJSONObject("data") ?: json
        val accessToken = data.optString("accessToken")
        if (accessToken.isEmpty()) return null
        val refreshToken = data.optString("refreshToken").ifEmpty { prevRefreshToken }
        preferences.put("ACCESS_TOKEN", accessToken)
        preferences.put("REFRESH_TOKEN", refreshToken)
        return accessToken
    }
}
