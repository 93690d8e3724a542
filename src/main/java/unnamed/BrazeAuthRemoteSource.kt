package unnamed

import com.ralromex.core.account.data.remote.service.BrazeAuthV1ApiService

/** The Braze SDK-auth API and the executor that runs its calls. */
internal class BrazeAuthRemoteSource(
    @JvmField val callExecutor: Any,
    @JvmField val service: BrazeAuthV1ApiService,
)
