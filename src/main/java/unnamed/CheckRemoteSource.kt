package unnamed

import com.ralromex.core.account.data.remote.service.CheckV1ApiService

/** The check API (age requirement) and the executor that runs its calls. */
internal class CheckRemoteSource(
    @JvmField val callExecutor: Any,
    @JvmField val service: CheckV1ApiService,
)
