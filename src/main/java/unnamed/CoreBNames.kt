package unnamed

typealias AlphaUpdateListener = com.google.android.material.internal.MultiViewUpdateListener

/** Mutable state flows from their first value. */
object ValueStates {
    @JvmStatic fun <T> of(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)
}

/** A chat request that failed, in the generic form the request manager builds it. */
typealias ConnectionResult<T> = FailureResult

/** A chat command or API request that succeeded, with its value. */
class SuccessResult<T>(@JvmField val value: T) {
    override fun toString(): String = "Success(value=$value)"
}

/** The analytics SDK's logger, as the view-target locators and property file take it. */
typealias ErrorReporter = MigrationLogger
