package unnamed

import com.google.gson.Gson
import com.ralromex.core.domain.authgate.model.AuthGate

/** Reads the server's auth gate map (the "authGate" object of an item) as an AuthGate; null when it can't be read. */
class AuthGateway {
    private val gson = Gson()

    fun parseAuthGate(info: Map<String, *>): AuthGate? =
        runCatching { gson.fromJson(gson.toJsonTree(info), AuthGateResponse::class.java)?.toAuthGate() }.getOrNull()
}
