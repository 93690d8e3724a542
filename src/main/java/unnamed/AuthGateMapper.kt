package unnamed

import com.google.gson.Gson
import com.ralromex.core.domain.authgate.model.AuthGate

/** Reads a media's auth gate map (the stream API's "authGate" object, as MediaInfo.authGateInfo holds it) as an AuthGate. */
class AuthGateMapper {
    private val gson = Gson()

    fun map(map: Map<String, Any>): AuthGate = gson.fromJson(gson.toJsonTree(map), AuthGateResponse::class.java).toAuthGate()
}
