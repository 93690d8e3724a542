package unnamed

import com.ralromex.core.data.remote.source.tvingtalk.TvingTalkService

/** The talk API (its access token) and the executor that runs its calls. */
internal class TvingTalkRemoteSource(
    @JvmField val callExecutor: Any,
    @JvmField val service: TvingTalkService,
)
