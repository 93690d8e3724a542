package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The signed-in user's id (the stored CUST_ID), as a Result (a failure when it cannot be read). */
class SignedInUserIdSource(val preferences: PreferenceStore) {
    @Suppress("UNCHECKED_CAST")
    fun get(continuation: Continuation<*>): Any? =
        (suspend { runCatching<String?> { preferences.getString("CUST_ID", null) } })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Result<String?>>)
}
