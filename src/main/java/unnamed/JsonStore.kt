/*
 * Holds an integer kind plus two untyped slots, primary and secondary, and reuses them for
 * unrelated roles: provisioning JSON loading, one-shot cancellation, completion signals, auth-gate
 * callbacks, entry lists and rating API calls. Each constructor fixes kind and fills the slots.
 * Each method then casts the slots to the types it needs. A method called on an instance built by
 * a constructor that stored other types fails with a ClassCastException.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.autofill.AutofillManager
import com.ralromex.core.account.data.remote.service.MyV3ApiService
import com.ralromex.core.account.data.remote.service.ProfileV1ApiService
import com.ralromex.core.data.remote.source.rating.RatingRemoteDataSource
import com.ralromex.core.data.remote.source.service.RatingApiService
import com.ralromex.core.domain.authgate.model.AuthGateAction
import com.ralromex.logger.TvingLog
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicReference

open class JsonStore : AuthGateDelegate, CancelHandle, EntrySource,
    CompletionListener, RatingRemoteDataSource {

    /**
     * Set once by every constructor. Only the constructor at 32 and toString branch on it.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped slot; its meaning depends on which constructor filled it.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Kind 16 gets default mutable states and the UI thread mode. Any other kind gets an empty
        // AtomicReference and a counter starting at 0.
        when (kind) {
            16 -> {
                primary = MutableStates.create(InitialStates.DEFAULT)
                secondary = ThreadMode.UI_THREAD
            }
            else -> {
                primary = AtomicReference<Any?>()
                secondary = SyncCounter(0)
            }
        }
    }

    /**
     * The flag is ignored, and both slots stay null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    internal constructor(executor: ApiExecutor?, service: ProfileV1ApiService) {
        kind = 24
        primary = executor
        secondary = service
    }

    constructor(executor: ApiExecutor?, service: RatingApiService) {
        kind = 29
        primary = executor
        secondary = service
    }

    internal constructor(executor: ApiExecutor?, service: MyV3ApiService) {
        kind = 6
        primary = executor
        secondary = service
    }

    constructor(loader: Loader, settings: Settings) {
        kind = 4
        primary = loader
        secondary = settings
    }

    constructor(preferences: PreferenceStore, gson: com.google.gson.Gson) {
        kind = 26
        primary = preferences
        secondary = gson
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(action: (() -> Unit)?) {
        kind = 14
        primary = action
        secondary = AtomicState(0)
    }

    /**
     * Only secondary receives the frame; primary stays null.
     */
    constructor(frame: Frame?) {
        kind = 23
        secondary = frame
    }

    constructor(context: Context, resources: ResourceProvider?) {
        kind = 21
        primary = context
        secondary = resources
    }

    /**
     * The slot order is swapped here, which matches the casts in onComplete and onDismiss.
     */
    constructor(session: ScanSession?, channel: kotlinx.coroutines.CompletableDeferred<Unit>) {
        kind = 18
        secondary = session
        primary = channel
    }

    /** The multi-view player's controller factory (MultiPlayerFragment): the lifecycle owner and screen state the shared controls are built with. */
    constructor(settings: androidx.lifecycle.LifecycleOwner, screenStateProvider: ScreenStateProvider) {
        kind = 30
        primary = settings
        secondary = screenStateProvider
    }

    /**
     * Returns primary for any kind, not only instances built with a lifecycle owner.
     */
    val settings: Any? get() = primary

    val screenStateProvider: Any? get() = secondary

    /**
     * For kind 23, prints the nine values of primary cast as Matrix3, then the matrix itself. When
     * primary is null, the result is "[ ] null".
     */
    override fun toString(): String = when (kind) {
        23 -> {
            var s = "[ "
            val matrix = primary as Matrix3?
            if (matrix != null) {
                for (i in 0 until 9) {
                    s = s + matrix.values[i] + " "
                }
            }
            s + "] " + (primary as Matrix3?)
        }
        else -> super.toString()
    }

    /**
     * Uses the slots from the PreferenceStore/Gson constructor. An empty stored string yields
     * null. Any exception, including a failed cast or parse, is logged and also yields null.
     */
    fun loadProvisioningData(): ProvisionInfoResponse? {
        val result = runCatching {
            val preferences = primary as PreferenceStore
            val json = preferences.getString("PROVISIONING_JSON_DATA", "").takeIf { it.length > 0 }
            if (json != null) {
                (secondary as com.google.gson.Gson).fromJson(json, ProvisionInfoResponse::class.java) as ProvisionInfoResponse?
            } else {
                null
            }
        }
        result.exceptionOrNull()?.let { TvingLog.e(it.message) }
        return result.getOrNull()
    }

    /**
     * Returns the slots to an idle phase with nothing in secondary.
     */
    fun resetState() {
        primary = Phase.Idle
        secondary = null
    }

    /**
     * Ordinal 0 loads through the local loader in secondary, and 1 through the remote loader in
     * primary. Any other ordinal throws.
     */
    suspend fun launchFlow(context: Context, source: LoadSource): Result<Any?> =
        when (source.ordinal) {
            0 -> (secondary as LocalLoader).load(context)
            1 -> (primary as RemoteLoader).load(context)
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * Expects the slots from the action constructor: the action in primary and an AtomicState
     * starting at 0 in secondary.
     */
    override fun cancel() {
        // compareAndSet(0, 1) moves the state to 1 on the first call only. The action runs once,
        // when that change succeeds.
        if ((secondary as AtomicState).compareAndSet(0, 1)) {
            (primary as () -> Any?).invoke()
        }
    }

    /**
     * Repeated calls leave an already-completed deferred unchanged.
     */
    override fun onComplete() {
        (primary as kotlinx.coroutines.CompletableDeferred<Unit>).complete(Unit)
    }

    override fun onDismiss() {
        (secondary as ScanSession).result.complete(true)
    }

    /**
     * Both callbacks expect functions in the slots; only the three-argument constructor can place
     * them.
     */
    override fun onAction(action: AuthGateAction) {
        (secondary as (AuthGateAction) -> Unit).invoke(action)
    }

    override fun currentAction(): AuthGateAction = (primary as () -> Any?).invoke() as AuthGateAction

    /**
     * The base list is always fetched with a null key. A negative cursor index returns it
     * unchanged. Otherwise, the collected entries come first and the base follows.
     */
    override fun getEntries(key: Int?): List<Any?> {
        val base = (primary as EntrySource).getEntries(null)
        val cursor = secondary as EntryCursor
        val index = cursor.index
        if (index < 0) {
            return base
        }
        return EntryLists.collect(cursor, key, index, cursor.keyAt(cursor.anchor, index)).plus(base)
    }

    override fun isReady(): Boolean = (primary as EntrySource).isReady()

    /**
     * The service call is wrapped as a suspend block and run through the executor. Its result is
     * discarded.
     */
    override suspend fun deleteRating(id: String) {
        (primary as ApiExecutor).execute<Any?>(suspend { (secondary as RatingApiService).deleteRating(id) })
    }

    override suspend fun postRating(id: String, request: RatingRequest) {
        (primary as ApiExecutor).execute<Any?>(suspend { (secondary as RatingApiService).postRating(id, request) })
    }

}
