package unnamed

import com.ralromex.core.account.data.remote.service.DataWrapper

/** What a block run in the default scope answered. */
class OperatorOutcome(val result: LegacyResponse<DataWrapper<Int>>)
