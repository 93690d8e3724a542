package unnamed

import com.google.gson.annotations.SerializedName

/** Answer that issues the Braze SDK auth token: the token (the SDK-auth signature Braze is handed). */
class SdkAuthTokenResponse(@SerializedName("token") val token: String? = null)
