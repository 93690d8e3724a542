// Library copy (served: androidx.compose.ui:ui, androidx.compose.foundation:foundation, androidx.compose.runtime:runtime, androidx.sqlite:sqlite-framework, com.braze:android-sdk-base, com.braze:android-sdk-ui; not served: org.jetbrains.kotlin:kotlin-reflect): members R8 merged into DispatchingAction; kept out of the build.
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.storage.EventDuplicationValidatorDataStoreProvider
import com.braze.ui.contentcards.ContentCardsFragment
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import kotlin.jvm.internal.KTypeParameterBase
            0 -> {
                // Kind 0 returns a WindowSize that holds a packed pixel size and a dp size for the
                // holder's view.
                val holder = payload as WindowSizeHolder
                val unspecified = PackedSize.isEqual(0L, 0L)
                val view = holder.view
                // When the check above is true, the size is measured from the window. Otherwise
                // both sizes come from a packed size of 0.
                if (unspecified) {
                    val viewContext = view.context
                    // Walk the wrapper chain up to the first Activity, InputMethodService or Application
                    var found: Context? = null
                    var current: Context? = viewContext
                    // The loop follows baseContext links until it reaches an Activity,
                    // InputMethodService or Application. It stops with found still null at a
                    // context that is not a ContextWrapper or whose base is null.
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
                        // The calculator follows the SDK level: 34 and above, 30 to 33, or older.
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
                        // The dp size is derived from that same pixel size using the found
                        // context's density.
                        val dpSize = DensityProvider.from(found).toDpSize(SizeConversions.toSize(pixelSize))
                        WindowSize(pixelSize, dpSize)
                    } else {
                        // When the chain holds no Activity, InputMethodService or Application, the
                        // configuration's screen size in dp is the source. It is converted to
                        // pixels with the view context's density.
                        val configuration = viewContext.resources.configuration
                        val density = DensityProvider.from(viewContext)
                        val dpSize = DpSizes.of(configuration.screenWidthDp, configuration.screenHeightDp)
                        val pixelSize = SizeConversions.toIntSize(density.toPixelSize(dpSize))
                        WindowSize(pixelSize, dpSize)
                    }
                } else {
                    // In this branch both sizes start from 0, converted with the view context's
                    // density.
                    val dpSize = DensityProvider.from(view.context).toDpSize(SizeConversions.toSize(0L))
                    WindowSize(0L, dpSize)
                }
            }
            /**
             * Kinds 2, 6, 10 and 19 only cast the payload and forward it, so a wrong payload type
             * throws ClassCastException.
             */
            2 -> ContentCardsFragment.B(payload as ContentCardsUpdatedEvent)
            6 -> DefaultInAppMessageViewWrapper.b(payload as DefaultInAppMessageViewWrapper)
            10 -> EventDuplicationValidatorDataStoreProvider.Companion.c(payload as EventStorageContext)
            12 -> {
                val config = payload as OpenHelperConfig
                val name = config.name
                val helper: SQLiteOpenHelper
                // Kind 12: a named database with useNoBackupDirectory set is placed under
                // noBackupFilesDir and opened by absolute path. requireNonNull throws
                // NullPointerException if that directory is null.
                if (name != null && config.useNoBackupDirectory) {
                    val noBackupFilesDir = config.context.noBackupFilesDir
                    val file = File(Objects.requireNonNull(noBackupFilesDir), name)
                    helper = OpenHelper(config.context, file.absolutePath, SlotHolder(6), config.callback, config.allowDataLossOnRecovery)
                } else {
                    // Otherwise the name is passed as it is; SQLiteOpenHelper treats a null name
                    // as an in-memory database.
                    helper = OpenHelper(config.context, config.name, SlotHolder(6), config.callback, config.allowDataLossOnRecovery)
                }
                // Write-ahead logging is set on the new helper before it is returned, so it
                // applies when the database is first opened through the helper.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                helper
            }
            19 -> KTypeParameterBase.a(payload as KTypeParameterBase)
            20 -> {
                val state = (payload as LayoutOwner).layoutState
                // Kind 20 marks the owner for a new measure pass and, when a placement pass
                // exists, for a new layout.
                state.measurePass.needsRemeasure = true
                state.placementPass?.needsRelayout = true
                Unit
            }
            24 -> {
                val store = (payload as StoreInstaller).holder.store as ValueStore
                // Kind 24 skips a released store. Entering a store that is already entered is
                // reported through ErrorReporter.fail before enter() is called.
                if (!store.released) {
                    if (store.entered) {
                        ErrorReporter.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.enter()
                    // entered is set after enter(), so a second install reaches the check above.
                    store.entered = true
                }
                Unit
            }

import android.app.Application
import android.content.ContextWrapper
import android.database.sqlite.SQLiteOpenHelper
import android.inputmethodservice.InputMethodService
import android.os.Build
import java.io.File
import java.util.Objects

// Also moved out of DispatchingAction (served: androidx.room:room-runtime's in-memory database open and InvalidationTracker callback; androidx.compose.ui:ui's text input InputMethodManager and BaseInputConnection):
            // ":memory:" is the SQLite name for an in-memory database, so nothing is written to a
            // file.
            1 -> (payload as DelegateHolder).openDatabase(":memory:")
            16 -> {
                // Kinds 16 and 17 get the InputMethodManager from the view's context; the cast
                // throws if the service has another type.
                val systemService = ((payload as InputTargetHolder).target as View).context.getSystemService(Context.INPUT_METHOD_SERVICE)
                systemService as InputMethodManager
            }
            17 -> {
                val systemService = ((payload as DelegateHolder).target as View).context.getSystemService(Context.INPUT_METHOD_SERVICE)
                systemService as InputMethodManager
            }
            18 -> {
                val status = (payload as StatusHolder).status
                // Kind 18 is false only for a status that is ready and not finished; every other
                // status gives true.
                !status.isReady() || status.isFinished()
            }
            23 -> {
                val view = (payload as InputViewHolder).view
                // Kind 23: false is BaseInputConnection's fullEditor flag, so the connection is
                // not a full editor.
                BaseInputConnection(view, false)
            }

            // Kind 22: foundation's lazy item animation cancelling its owner's scope (its only caller is the MeasureLayoutEngine copy).
            22 -> {
                val scope = (payload as ScopeOwner).scope
                // With a null scope, kind 22 does nothing.
                if (scope != null) {
                    ScopeCancellation.cancel(scope)
                }
                Unit
            }

// Kind 4 (moved here): compose-foundation's text-field state sync (StateSource, as WebActionHandler case 8), an animated value over the source.
//            4 -> {
//                val source = payload as StateSource
//                AnimatedValue(source, 0.0f)
//            }
