package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.database.sqlite.SQLiteOpenHelper
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.storage.EventDuplicationValidatorDataStoreProvider
import com.braze.ui.contentcards.ContentCardsFragment
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.ralromex.download.root.DownloadActivity
import com.ralromex.player.core.data.download.database.DownloadDatabase_Impl
import com.ralromex.player.core.data.preview.database.LivePreviewDatabase_Impl
import java.io.File
import java.util.Objects
import kotlin.jvm.internal.KTypeParameterBase

/**
 * Single Function0 that runs one of many unrelated actions, selected by kind; payload must be the
 * type that branch casts to, otherwise invoke throws ClassCastException.
 */
public class DispatchingAction(
    public val payload: Any?,
    public val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Any kind outside 0..28 falls to the last branch, so payload must then be an
        // ActionHolder.
        return when (kind) {
            0 -> {
                val holder = payload as WindowSizeHolder
                // Both arguments are 0L, so this comparison does not depend on the holder; the
                // else branch returns a zero pixel size converted through the view's density.
                val unspecified = PackedSize.isEqual(0L, 0L)
                val view = holder.view
                if (unspecified) {
                    val viewContext = view.context
                    // Walk the wrapper chain up to the first Activity, InputMethodService or Application
                    var found: Context? = null
                    var current: Context? = viewContext
                    // Stops at the first context that is not a ContextWrapper, or when baseContext
                    // is null; in either case found stays null and the configuration fallback is
                    // used.
                    while (current is ContextWrapper) {
                        if (current is Activity || current is InputMethodService || current is Application) {
                            found = current
                            break
                        }
                        val base = current.baseContext ?: break
                        current = base
                    }
                    if (found != null) {
                        val sdk = Build.VERSION.SDK_INT
                        // Picks the window metrics calculator for the running API level: 34 and
                        // up, 30 to 33, or older.
                        val calculator = if (sdk >= 34) {
                            Api34WindowMetricsCalculator.instance
                        } else if (sdk >= 30) {
                            Api30WindowMetricsCalculator.instance
                        } else {
                            LegacyWindowMetricsCalculator.instance
                        }
                        val bounds = calculator.computeCurrentWindowMetrics(found, WindowMetricsDefaults.config.densityHelper).bounds
                        // Width in the upper 32 bits, height in the lower 32 bits
                        val pixelSize = (bounds.toRect().width().toLong() shl 32) or (bounds.toRect().height().toLong() and 0xffffffffL)
                        val dpSize = DensityProvider.from(found).toDpSize(SizeConversions.toSize(pixelSize))
                        WindowSize(pixelSize, dpSize)
                    } else {
                        // With no Activity, service or Application, the size comes from the
                        // configuration in dp and is converted to pixels using the view context's
                        // density.
                        val configuration = viewContext.resources.configuration
                        val density = DensityProvider.from(viewContext)
                        val dpSize = DpSizes.of(configuration.screenWidthDp, configuration.screenHeightDp)
                        val pixelSize = SizeConversions.toIntSize(density.toPixelSize(dpSize))
                        WindowSize(pixelSize, dpSize)
                    }
                } else {
                    val dpSize = DensityProvider.from(view.context).toDpSize(SizeConversions.toSize(0L))
                    WindowSize(0L, dpSize)
                }
            }
            // ":memory:" is the SQLite name for an in-memory database, so nothing is written to a
            // file.
            1 -> (payload as DelegateHolder).openDatabase(":memory:")
            2 -> ContentCardsFragment.B(payload as ContentCardsUpdatedEvent)
            3 -> (payload as LazySource).compute()
            4 -> {
                val source = payload as StateSource
                AnimatedValue(source, 0.0f)
            }
            5 -> {
                (payload as ClearableHolder).current = null
                Unit
            }
            6 -> DefaultInAppMessageViewWrapper.b(payload as DefaultInAppMessageViewWrapper)
            7 -> {
                (payload as CloseableResource).close()
                Unit
            }
            8 -> {
                val activity = payload as DownloadActivity
                val viewModel = activity.downloadViewModel() as DownloadViewModel
                viewModel.preferences.put("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", true)
                activity.finishAffinity()
                Unit
            }
            9 -> {
                val database = payload as DownloadDatabase_Impl
                DownloadDaoImpl(database)
            }
            10 -> EventDuplicationValidatorDataStoreProvider.Companion.c(payload as EventStorageContext)
            11 -> {
                (payload as NodeCallbackTarget).invalidate()
                Unit
            }
            12 -> {
                val config = payload as OpenHelperConfig
                val name = config.name
                val helper: SQLiteOpenHelper
                // The no-backup directory is used only when the database has a name; an unnamed
                // helper passes null straight through.
                if (name != null && config.useNoBackupDirectory) {
                    val noBackupFilesDir = config.context.noBackupFilesDir
                    // requireNonNull throws NullPointerException if the context reports no
                    // no-backup directory, rather than building a path relative to the working
                    // directory.
                    val file = File(Objects.requireNonNull(noBackupFilesDir), name)
                    helper = OpenHelper(config.context, file.absolutePath, SlotHolder(6), config.callback, config.allowDataLossOnRecovery)
                } else {
                    helper = OpenHelper(config.context, config.name, SlotHolder(6), config.callback, config.allowDataLossOnRecovery)
                }
                // Write-ahead logging is set after the helper is built and before it is returned,
                // so the flag is in place before the first connection is opened.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                helper
            }
            13 -> {
                val source = payload as ListenerSource
                ListenerWrapper(source)
            }
            14 -> {
                val node = payload as ObserverNode
                // An empty registry cancels and drops the job. Otherwise a new job is launched
                // only when none exists or the current one has stopped, so repeated calls do not
                // start duplicates.
                val empty = node.registry.items.isEmpty()
                val job = node.job
                if (empty) {
                    job?.cancel(null)
                    node.job = null
                } else if (job == null || !job.running()) {
                    node.job = node.launchJob()
                }
                Unit
            }
            15 -> {
                val model = payload as ContentModel
                val action = ModelAction(model, 13)
                ActionValue(action)
            }
            16 -> {
                val systemService = ((payload as InputTargetHolder).target as View).context.getSystemService(Context.INPUT_METHOD_SERVICE)
                systemService as InputMethodManager
            }
            17 -> {
                val systemService = ((payload as DelegateHolder).target as View).context.getSystemService(Context.INPUT_METHOD_SERVICE)
                systemService as InputMethodManager
            }
            18 -> {
                val status = (payload as StatusHolder).status
                // True while the status is not yet ready, and also once it has finished.
                !status.isReady() || status.isFinished()
            }
            19 -> KTypeParameterBase.a(payload as KTypeParameterBase)
            20 -> {
                val state = (payload as LayoutOwner).layoutState
                state.measurePass.needsRemeasure = true
                // The placement pass may be absent; only the measure pass is always marked.
                state.placementPass?.needsRelayout = true
                Unit
            }
            21 -> {
                val controller = payload as VisibilityController
                // onShown is called only when the hidden state reads false and a listener is set.
                if (!((controller.hiddenState as ObservableValue).getValue() as Boolean)) {
                    val listener = controller.listener
                    if (listener != null) {
                        (listener as DefaultStateListener).onShown()
                    }
                }
                Unit
            }
            22 -> {
                val scope = (payload as ScopeOwner).scope
                if (scope != null) {
                    ScopeCancellation.cancel(scope)
                }
                Unit
            }
            23 -> {
                val view = (payload as InputViewHolder).view
                BaseInputConnection(view, false)
            }
            24 -> {
                val store = (payload as StoreInstaller).holder.store as ValueStore
                // A released store is ignored. Entering twice is reported through ErrorReporter
                // before enter runs again.
                if (!store.released) {
                    if (store.entered) {
                        ErrorReporter.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.enter()
                    // Set after enter so that a second install of the same store is detected.
                    store.entered = true
                }
                Unit
            }
            25 -> {
                val database = payload as LivePreviewDatabase_Impl
                LivePreviewDaoImpl(database)
            }
            26 -> {
                val sink = payload as EventSink
                val action = SourceAction(SignalSource.instance, 8)
                sink.send(ActionEvent(action))
                Unit
            }
            27 -> {
                val model = payload as ScrollModel
                val position = model.position
                var result: Any? = null
                // Returns null unless the position is past the limit; for example, position 12
                // with limit 10 and offset 4 gives 16.0f.
                if (position.intValue() > model.limit.intValue()) {
                    (model.style as ObservableValue).getValue() as StyleSpec
                    val value = position.intValue()
                    result = (model.offset() + value).toFloat()
                }
                result
            }
            28 -> {
                val activity = (payload as HostFragment).activity
                // Does nothing while the fragment is not attached to an activity.
                if (activity != null) {
                    IntentRouter.handle(activity, activity.intent)
                }
                Unit
            }
            else -> {
                (payload as ActionHolder).onAction.invoke()
                Unit
            }
        }
    }
}
