package unnamed

import com.ralromex.core.data.remote.source.home.PopUpRemoteDataSource
import com.ralromex.core.domain.home.model.popup.BackOfficePopUp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Fetches the back-office popup from [url] for the request context's screen code. */
class PopupRepository(private val remote: PopUpRemoteDataSource, private val requestContext: StoreHolder) {
    suspend fun fetchPopup(url: String): BackOfficePopUp {
        val response = remote.fetchBackOfficeInfo(url, requestContext.getLocaleTag(), "CSOD0200")
        // Missing fields become empty strings, a missing day count -1 ("never set", as the stored
        // choices use it) and missing lists empty lists.
        return BackOfficePopUp(
            response.code ?: "",
            response.linkUrl ?: "",
            response.disabledDay ?: -1,
            response.disabledText ?: "",
            response.images.orEmpty().map { BackOfficePopUp.BackOfficePopUpImage(it.url ?: "", it.width ?: 0, it.height ?: 0) },
            response.isCloseButton ?: false,
            response.buttons.orEmpty().map { BackOfficePopUp.BackOfficePopUpButton(it.linkUrl ?: "", it.disabledDay ?: -1, it.buttonTitle ?: "") },
        )
    }

    /** [fetchPopup] with the caller's own continuation (the compiled check calls it so). */
    fun getPopup(url: String, continuation: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { fetchPopup(url) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<BackOfficePopUp>)
    }
}
