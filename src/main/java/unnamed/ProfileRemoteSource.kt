package unnamed

import com.ralromex.core.account.data.remote.service.ProfileV1ApiService

/** The profile API and the runner its calls go through. */
class ProfileRemoteSource internal constructor(@JvmField val runner: ApiCallRunner, @JvmField internal val service: ProfileV1ApiService)
