/*
 * Wraps one remote call as a parameterless suspend block. invoke delegates to run, which casts the
 * untyped service holder to the type that matches kind and forwards the seven string arguments.
 * The service call's result is returned unchanged, so callers receive whatever the chosen API
 * returns.
 */
package unnamed

import com.ralromex.core.bill.data.remote.service.BillV2ApiService
import com.ralromex.core.data.remote.source.service.ContentInfoApiService

/**
 * kind 0 calls restorePurchase on a StoreHolder; any other kind calls getContentInfo on a
 * ContentInfoRemoteDataSourceImpl. The service must match the kind, otherwise the cast throws
 * ClassCastException.
 */
class ContentRequestCoroutine(
    private val service: Any?,
    private val arg1: String,
    private val arg2: String,
    private val arg3: String,
    private val arg4: String,
    private val arg5: String,
    private val arg6: String,
    private val arg7: String,
    private val kind: Int, // branch selector
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = run()

    suspend fun run(): Any? {
        return if (kind == 0) {
            val holder = service as StoreHolder
            // A second cast happens here: quaternary must also hold a BillV2ApiService, or this
            // line throws ClassCastException even when the holder cast succeeded.
            val billService = holder.quaternary as BillV2ApiService
            // The fixed "CSOD0200" is passed as the fourth argument, so arg4 through arg7 land in
            // positions five to eight. The content branch below passes all seven in order.
            billService.restorePurchase(
                arg1,
                arg2,
                arg3,
                "CSOD0200",
                arg4,
                arg5,
                arg6,
                arg7
            )
        } else {
            val holder = service as ContentInfoRemoteDataSourceImpl
            val contentService: ContentInfoApiService = holder.contentInfoApiService
            contentService.getContentInfo(
                arg1,
                arg2,
                arg3,
                arg4,
                arg5,
                arg6,
                arg7,
            )
        }
    }
}
