// What the back-office popup check (SuspendTaskRunner kind 21) reads: the popup, where it is fetched
// from, the remote config it is read with and the user's stored "don't show" choices.
package unnamed

import com.ralromex.core.data.remote.source.home.PopUpRemoteDataSource
import com.ralromex.core.domain.home.model.popup.BackOfficePopUp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The remote config as the popup check reads it. */
class ConfigStore(@JvmField val source: ConfigCache) {
    /** The value under [key] as text; null when none is stored. */
    fun asString(key: ConfigKey): String? = source.get(key)?.toString()
}

/** Where the popup's choices are stored (POPUP_CODE_, POPUP_DISABLED_DAY_ and its click date, by popup code). */
class PopupStorage(@JvmField val store: PreferenceStore)

/** The popup's stored choices and the config that ends its display window. */
class PopupPreferences(@JvmField val storage: PopupStorage, @JvmField val configStore: ConfigStore) {
    val store: PreferenceStore get() = storage.store
}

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
