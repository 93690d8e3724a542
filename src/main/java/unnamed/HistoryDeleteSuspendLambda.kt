/*
 * Three suspend helpers each forward six string arguments to one remote API call on a service held
 * by their first parameter. Two of them add the fixed code "CSOD0200" in the sixth position.
 */
package unnamed

import com.ralromex.core.account.data.remote.service.CommunityV2ApiService
import com.ralromex.core.account.data.remote.service.UserV1ApiService

suspend fun deleteWishes(holder: CommunityApiHolder, arg1: String, arg2: String, arg3: String, arg4: String, arg5: String?, arg6: String) =
    (holder.service as CommunityV2ApiService).deleteHistoryWishes(arg1, arg2, arg3, arg4, arg5, "CSOD0200", arg6)

/**
 * Passes null as the second API argument, so arg1 is followed by null and then arg2 to arg6.
 */
suspend fun deletePurchasedHistory(repository: HistoryDataSourceImpl, arg1: String, arg2: String, arg3: String, arg4: String, arg5: String?, arg6: String) =
    repository.historyApiService.deleteHistoryPurchasedList(arg1, null, arg2, arg3, arg4, arg5, arg6)

suspend fun registerUserDevice(runner: ApiCallRunner, arg1: String, arg2: String, arg3: String, arg4: String, arg5: String?, arg6: String) =
    (runner.service as UserV1ApiService).registerDevice(arg1, arg2, arg3, arg4, arg5, "CSOD0200", arg6)
