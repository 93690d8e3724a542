package unnamed

import com.braze.events.BrazeSdkAuthenticationErrorEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.core.data.remote.source.security.AuthTokenPolicy
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The Braze SDK-auth failure handler (SwitchFunction1 case 19): the signed-in user's tokens, the
 * reporter its failures go to and the scope its retry runs in.
 */
interface BrazeAuthHandler {
    val userRepository: BrazeUserRepository
    val reporter: Any
    val scope: CoroutineScope

    /** Fetches a new SDK-auth signature for the user of [failure] and hands it to Braze. */
    suspend fun retry(failure: BrazeSdkAuthenticationErrorEvent)
}

/** The signed-in user as the Braze auth handler reads it: the stored tokens. */
class BrazeUserRepository(val userInfo: AuthTokenPolicy)

/** Reports the Braze SDK-auth events (failures, uncaught errors in the auth scope) to the log and Crashlytics. */
object AuthEventReporter {
    fun formatEvent(event: String, code: String?, retryable: Boolean?, reason: String?): String =
        "event=$event, code=$code, retryable=$retryable, reason=$reason"

    /** Logs the event and records the throwable that [cause] gives, if any; Crashlytics failures are dropped. */
    fun logEvent(event: String, code: String?, reason: String?, retryable: Boolean?, cause: () -> Throwable?) {
        val message = formatEvent(event, code, retryable, reason)
        TvingLog.w("BrazeSdkAuth", message)
        try {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log(message)
            cause()?.let { crashlytics.recordException(it) }
        } catch (throwable: Throwable) {
        }
    }
}

/** A report without a throwable (kind 23: the SDK-auth failure). */
class StatelessAction(private val kind: Int) : () -> Throwable? {
    override fun invoke(): Throwable? = null
}

/** A report of an uncaught [error] (kind 0: the Braze auth scope's exception handler). */
class UncaughtErrorReport(private val kind: Int, private val error: Throwable) : () -> Throwable? {
    override fun invoke(): Throwable? = error
}

/**
 * The coroutines that SwitchFunction1's cases launch; [kind] picks the body: 20 retries the Braze
 * SDK auth of a failure, 28 hands a clicked record's id to the list's action stream.
 */
class SwitchFunctionBlock(
    private val first: Any?,
    private val second: Any?,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            20 -> (first as BrazeAuthHandler).retry(second as BrazeSdkAuthenticationErrorEvent)
            else -> ((first as ListStateHolder).actions as MutableSharedFlow<Any?>).emit(second)
        }
    }
}
