package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

/**
 * List of [bands] with an optional [authGate].
 */
data class BandList(val bands: ArrayList<Any>, val authGate: AuthGate?)
