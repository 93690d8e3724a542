package unnamed

import com.ralromex.core.account.data.remote.service.DataWrapper

/** The answer to a sent inquiry, kept as it came. */
data class AuthCodeResult(val response: LegacyResponse<DataWrapper<Int>>)
