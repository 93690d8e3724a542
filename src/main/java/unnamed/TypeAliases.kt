@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import com.ralromex.core.domain.home.model.LabelVo
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.Image
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import com.google.gson.JsonObject
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.scheduler.Requirements
import kotlinx.coroutines.flow.flow
import androidx.lifecycle.ViewModel
import android.content.Context
import coil.request.CachePolicy
import coil.size.Scale
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CompletableDeferred
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.semantics.CustomAccessibilityAction
import com.ralromex.core.nav.TvingRoute
import android.view.Window
import kotlinx.coroutines.flow.MutableStateFlow
import net.cj.cjhv.gs.tving.presentation.root.MainActivity
import android.util.SparseArray
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.paging.PagingData
import androidx.compose.ui.graphics.vector.PathNode
import com.google.firebase.crashlytics.KeyValueBuilder
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import android.content.res.Resources
import androidx.appcompat.content.res.AppCompatResources
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.Job
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.getValue
import okhttp3.WebSocket

/** What the short-drama player's view tells ActionRouter kind 13: the states it reacts to are all [Prepared]. */
typealias ShortDramaState = Prepared

/** What [ProfileUpdater.emitLinkOrElse] runs when no link can be emitted. */
typealias FallbackAction = () -> Unit

/** ActivityUtils.wrapStream's flow: the flow builder (CollectingFlow mode 8) over a [StreamStage] body. */
typealias DerivedStream = CollectingFlow

typealias BandVo = HomeBand

// The tree's AnimVector and AnimationVector are Compose's AnimationVector.

typealias AnimVector = androidx.compose.animation.core.AnimationVector

typealias AnimationVector = androidx.compose.animation.core.AnimationVector

typealias AudioRoleDescription = AudioDescriptionRole

typealias AudioRoleIntelligibility = DialogueEnhancedRole

typealias AudioRoleCommentary = CommentaryRole

// The auth gate's feature names (target, trigger) are the tree's FeatureFlag.

typealias AuthGateTarget = FeatureFlag

typealias AuthGateTrigger = FeatureFlag

typealias AuthGateFeature = FeatureFlag

/** A page view that waits in BottomMenuViewModel.pendingPageViews until the menu is active. */
typealias BufferedEntry = PageViewData

// The tree's MutableCell and ReadableCell are Compose's MutableState and State.

typealias MutableCell = androidx.compose.runtime.MutableState<Any?>

typealias ReadableCell = androidx.compose.runtime.State<Any?>

// What ClipModifiers' rounded card (ComposeRoundedCard) and box layout (ComposeBoxLayout) use.

/** The player's host activity: the card is drawn smaller (302 x 104) inside it. */
typealias HostActivity = PlayerHostActivity

/** An encrypted sample's crypto settings: media3's; [cryptoInfo] is the platform's form that the codec takes. */
typealias CryptoBuffer = androidx.media3.decoder.CryptoInfo

/** A band item as RenderItem and the band impressions take it: a titled item. */
typealias BaseItem = TitledItem

/** The host whose callbacks a shorts row runs (ShortsCallback's fragment). */
typealias ShortsController = ShortsFragment

/** A text menu's entry (ComposeLambda4 kind 3 shows it as a TextMenuEntry). */
typealias MenuEntry = TextMenuEntry

// ComposeLayoutKt.ControlledField and TextFieldWithLabel.

/** A text field's value (text and selection). */
typealias FieldValue = TextFieldValue

/** A text field's keyboard options. */
typealias FieldOptions = KeyboardOptions

/** A labelled text field's text. */
typealias EditorState = TextFieldValue

// ComposeLayoutKt.SurfaceContainer: a leaf layout node that fills its constraints and shows what its modifier chain draws.

/** What a surface container shows: the modifier chain (background, drawing) of its node. */
typealias ViewContent = Modifier

/** The applier that layout nodes are composed under. */
typealias NodeApplier = androidx.compose.runtime.Applier<*>

// ComposeHelpers.stickyHeaderEffect: the live detail's sticky header (its tab) and its channel options.

/** The live detail section that the sticky header shows: the live meta tab. */
typealias DetailSection = LiveMetaTabType

/** Compose's offset (its packed x and y). */
typealias LayoutOffset = androidx.compose.ui.geometry.Offset

// More names the compiled layouts use for Compose's Updater steps (NodeUpdater).

typealias Updaters = ComposeUpdater

typealias LayoutNodeUpdates = ComposeUpdater

// The tree's state names are Compose's State and MutableState.

typealias ValueState<T> = androidx.compose.runtime.State<T>

typealias StateValue = androidx.compose.runtime.MutableState<Any?>

typealias MutableValueState = androidx.compose.runtime.MutableState<Any?>

typealias WritableState = androidx.compose.runtime.MutableState<Any?>

typealias RecomposeScope = androidx.compose.runtime.ScopeUpdateScope

// The tree's Composer and UiComposer are Compose's Composer; its R8-era member names map onto the served ones here.

typealias Composer = androidx.compose.runtime.Composer

typealias UiComposer = androidx.compose.runtime.Composer

typealias GroupComposer = androidx.compose.runtime.Composer

typealias ComposerHost = androidx.compose.runtime.Composer

typealias ComposerHandle = androidx.compose.runtime.Composer

typealias Composer2 = androidx.compose.runtime.Composer

typealias SlotComposer = androidx.compose.runtime.Composer

typealias ComposerContext = androidx.compose.runtime.Composer

typealias e55 = androidx.compose.runtime.Composer

/** The contents-more answer, as its content list page. */
typealias ContentsMoreResponse = ContentListPage

/** The live player's controller actions are the same family. */
typealias PlayerControllerAction = ControllerAction

// Compose, lifecycle and layout helpers under the names the core's compiled composables use.

typealias LifecycleHandle = androidx.lifecycle.Lifecycle

typealias KeyboardHandle = androidx.compose.ui.platform.SoftwareKeyboardController

typealias MutableFloatHolder = androidx.compose.runtime.MutableFloatState

typealias HasDefaultExtras = androidx.lifecycle.HasDefaultViewModelProviderFactory

typealias ShapeSpec = androidx.compose.ui.graphics.Shape

typealias NodeConstructor = Function0<Any?>

typealias MutableValueHolder = androidx.compose.runtime.MutableState<Any?>

typealias PainterValue = androidx.compose.ui.graphics.painter.Painter

typealias DensityScope = androidx.compose.ui.unit.Density

typealias CompositionScope = kotlinx.coroutines.CoroutineScope

typealias PressSource = androidx.compose.foundation.interaction.MutableInteractionSource

typealias RestartScope = androidx.compose.runtime.ScopeUpdateScope

typealias ObservableValue = androidx.compose.runtime.State<Any?>

/** A function reference as the compiled code casts it before passing it on as a function. */
typealias AdaptedFunction = kotlin.reflect.KFunction<*>

typealias TypeScaleLocals = TypographyLocals

typealias CompositionKey = androidx.compose.runtime.CompositionLocal<*>

typealias PointerInput = PointerInputs

// Names that the core's compiled lambdas use for standard types.

/** A lambda of three arguments (the compiled form of a three-parameter function type). */
typealias TernaryFunction = Function3<Any?, Any?, Any?, Any?>

// Names under which the core's files reach served library types.

/** A launched coroutine's handle: LoggingScope.java is a copy of coroutines' StandaloneCoroutine, which is a Job. */
typealias LoggingScope = kotlinx.coroutines.Job

/** A one-colour brush (Compose's SolidColor), as the compiled layouts build borders and cursors with it. */
typealias SolidColorBrush = androidx.compose.ui.graphics.SolidColor

/** The compiled layouts' painterResource calls (`Resources.painter(id, composer, changed)`). */
typealias Resources = PainterResources

/** The remembered composition scope of the compiled layouts (rememberCoroutineScope's CoroutineScope). */
typealias CoroutineHandle = kotlinx.coroutines.CoroutineScope

/** material3's Icon of a painter (TintedIcons), under the name the compiled delete row calls. */
typealias Icons = TintedIcons

/** Compose's Image for a painter (ImageViews), under the name the compiled channel header calls. */
typealias PainterImages = ImageViews

// Names under which the core's files reach existing classes.

/** The stored preferences (getString, put), as the web bridge's billing and account-sharing steps read them. */
typealias PreferenceStorage = PreferenceStore

/** The coroutine dispatchers (its io dispatcher runs the one-time purchase restore). */
typealias DispatcherModule = DispatcherProvider

/** The helper the Hilt fragments and the live screens are handed: BillingWebBridge, built from the app's token interceptor as HiltComposeFragment builds it. */
typealias AnalyticsTracker2 = BillingWebBridge

/** A stream of one-off events (navigation, retry), collected as a coroutines Flow. */
typealias EventStream = kotlinx.coroutines.flow.Flow<Any?>

/** A failed HTTP answer as Retrofit reports it (its status code and the raw response with the error body). */
typealias HttpErrorException = retrofit2.HttpException

/** The dark-pattern popup type under the name the repository maps the server's popupType with. */
typealias DarkPatternType = DarkPatternPopUpType

/** The auth token policy, as the account repository encodes the stored auth token before a token login. */
typealias AuthTokenEncoder = com.ralromex.core.data.remote.source.security.AuthTokenPolicy

/** The navigator the code detail screen (HiltComposeFragment) is injected with: the activity's ActivityNavigator. */
typealias FreeTvCacheInspector = ActivityNavigator

// Library names that the core's merged lambdas reach under renamed identifiers.
typealias SourceKind = androidx.compose.animation.EnterExitState

/** Channel queue actions of other kinds ride on the one channel event action (kind says which). */
internal typealias ChannelUpdateAction = ChannelEventAction

internal typealias CommandAction = ChannelEventAction

internal typealias ChannelFlagAction = ChannelEventAction

/** kotlin-reflect's class id and fully qualified name, under the names the metadata readers use. */
typealias ClassIdHolder = kotlin.reflect.jvm.internal.impl.name.ClassId

typealias AnnotationClassKey = kotlin.reflect.jvm.internal.impl.name.FqName

/** The compiled coroutines' other name for Kotlin's suspend lambda base. */
typealias SuspendTask = SuspendLambda

/** kotlin-reflect's type-checker types under the names the type operations use. */
typealias FlexibleType = kotlin.reflect.jvm.internal.impl.types.FlexibleType

typealias NotNullType = kotlin.reflect.jvm.internal.impl.types.model.DefinitelyNotNullTypeMarker

typealias TypeCheckPolicy = kotlin.reflect.jvm.internal.impl.types.TypeCheckerState.SupertypesPolicy

typealias TypeArgument = kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker

typealias TypeArgumentListMarker = kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker

/** kotlin-reflect's binary-class annotation reading under the metadata readers' names. */
typealias ClassLiteral = kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue

typealias AnnotationArgumentVisitor = kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor

typealias DownloadStateChanged = StateChangedEvent

typealias NotDownloaded = DownloadStateNone

typealias Scene = ItemDescriptor

typealias ModifierElement<N> = androidx.compose.ui.node.ModifierNodeElement<N>

typealias Dp = androidx.compose.ui.unit.Dp

typealias ListContentScope = androidx.compose.foundation.lazy.LazyListScope

typealias OpCodeBuffer = androidx.collection.MutableIntList

typealias LifecycleOwnerRef = androidx.lifecycle.LifecycleOwner

typealias RealChain = okhttp3.Interceptor.Chain

typealias ObjectFloatMap = androidx.collection.MutableObjectFloatMap<Any>

typealias SimplePool = androidx.core.util.Pools.SimplePool<Any>

typealias ObservedSet = Set<Any?>

typealias ScreenStateSource = ScreenStateProvider

typealias ArgumentsCollector = AnnotationArgumentVisitor

typealias ResultBox = ResultValue

// The tree's short names for classes that stand in named packages.

typealias MainActivity = net.cj.cjhv.gs.tving.presentation.root.MainActivity

typealias TvingExoPlayer = com.ralromex.player.core.data.player.TvingExoPlayer

typealias AlphaUpdateListener = com.google.android.material.internal.MultiViewUpdateListener

/** A chat request that failed, in the generic form the request manager builds it. */
typealias ConnectionResult<T> = FailureResult

/** The analytics SDK's logger, as the view-target locators and property file take it. */
typealias ErrorReporter = MigrationLogger

/** A child job of a parent, as the data manager scopes its work. */
typealias ScopeJob = kotlinx.coroutines.CompletableJob

typealias SimpleType = kotlin.reflect.jvm.internal.impl.types.SimpleType

typealias UnwrappedType = kotlin.reflect.jvm.internal.impl.types.UnwrappedType

typealias CaptureKind = kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus

typealias CapturedTypeConstructorMarker = kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker

typealias Identifier = kotlin.reflect.jvm.internal.impl.name.Name

typealias ClassIdentifier = kotlin.reflect.jvm.internal.impl.name.ClassId

typealias SpecialType = kotlin.reflect.jvm.internal.impl.types.TypeUtils.SpecialType

typealias RetryFallback = androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackSelection

typealias SnapshotValueState<T> = androidx.compose.runtime.State<T>

typealias EmptyCreationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty

typealias ImageParser = com.bumptech.glide.load.ImageHeaderParser

typealias BytePool = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool

typealias StreamWrapper = com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream

typealias LongKeyedMap = androidx.collection.LongSparseArray<Any?>

// Served library types under the names the core files use.

typealias WorkLogger = androidx.work.Logger

typealias CacheMode = coil.request.CachePolicy

typealias Continuation1 = kotlin.coroutines.Continuation<Any?>

typealias JobHandle = kotlinx.coroutines.Job

typealias DeferredHandle = kotlinx.coroutines.CompletableDeferred<Any?>

typealias BooleanState = androidx.compose.runtime.State<Boolean>

typealias FlowCollectorHandle = kotlinx.coroutines.flow.FlowCollector<Any?>

typealias EventChannel = kotlinx.coroutines.channels.Channel<Any?>

typealias DatabaseIOException = androidx.media3.database.DatabaseIOException

/** The download manager's in-progress state is DownloadProgress (percent, bytes so far, paused). */
typealias DownloadingState = DownloadProgress

// Other names under which the tree reaches classes that stand elsewhere (gson, coroutines, the size modifiers).

typealias JsonObject = com.google.gson.JsonObject

typealias CoroutineBuilders = CoroutineLauncher

typealias Sizes = SizeModifiers

typealias CoroutineScopeHandle = kotlinx.coroutines.CoroutineScope

typealias Sizing = SizeModifiers

// Names under which the core's compiled composables reach Compose helpers that stand elsewhere in the tree.

typealias ComposeColors = SizeModifiers

typealias Modifier2Factory = SizeModifiers

typealias ShapeUtils = Backgrounds

typealias DownloadDao = HttpDataSourceImpl

typealias Logger = ComposeLogger

typealias Spacing = Paddings

typealias ResourceHelpers = PainterResources

typealias Bounds = androidx.compose.ui.geometry.Rect

typealias ComposeNode = ComposeRuntimeSupport

typealias LocalValueMap = androidx.compose.runtime.CompositionLocalMap

typealias StateSnapshot = androidx.compose.runtime.snapshots.Snapshot

typealias ColorResources = androidx.appcompat.content.res.AppCompatResources

typealias EmptyUiModifier = androidx.compose.ui.Modifier

typealias ViewLookup = androidx.viewbinding.ViewBindings

typealias NodeConstructors = NodeFactories

typealias LogSettings = LogConfig

typealias LoggerConfig = LogConfig

typealias Job = kotlinx.coroutines.Job

typealias Direction = androidx.compose.ui.unit.LayoutDirection

typealias MutableInteractions = androidx.compose.foundation.interaction.MutableInteractionSource

typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver

typealias GifImage = com.bumptech.glide.load.resource.gif.GifDrawable

typealias BitmapPool = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

typealias CornerRadius = androidx.compose.ui.geometry.CornerRadius

typealias DialogProperties = androidx.compose.ui.window.DialogProperties

typealias DraggableState = androidx.compose.foundation.gestures.DraggableState

typealias FocusState = androidx.compose.ui.focus.FocusState

typealias LifecycleEventObserver = androidx.lifecycle.LifecycleEventObserver

typealias ListenableWorker = androidx.work.ListenableWorker

typealias JsonDecoder = kotlinx.serialization.json.JsonDecoder

typealias JsonEncoder = kotlinx.serialization.json.JsonEncoder

typealias Placeable = androidx.compose.ui.layout.Placeable

typealias PointerInputModifierNode = androidx.compose.ui.node.PointerInputModifierNode

typealias ResponseBody = okhttp3.ResponseBody

typealias SwitchColors = androidx.compose.material3.SwitchColors

typealias WindowInfo = androidx.compose.ui.platform.WindowInfo

typealias WorkSpec = androidx.work.impl.model.WorkSpec

typealias BufferOverflow = kotlinx.coroutines.channels.BufferOverflow

typealias Resetter = com.bumptech.glide.util.pool.FactoryPools.Resetter<Any?>

typealias BoxAlignments = Alignments

typealias Requirements = androidx.media3.exoplayer.scheduler.Requirements

// Names for core classes that are not in the build yet (this file stays excluded until they are).

typealias Clips = ClipModifiers

// Names the core's files give to classes that stand in the tree under another name.

typealias Launcher = CoroutineLauncher

typealias ApiExecutor = ApiCallRunner

typealias ScheduleIntent = ReplayClickEvent

typealias InterpolatorFactory = com.google.android.material.internal.ReversableAnimatedValueInterpolator

typealias ComposableContent = androidx.compose.runtime.internal.ComposableLambda

typealias ShortDramaShareTarget = androidx.media3.common.VideoSize

typealias LayoutMode = ContentResource

typealias JsonObjectBuilder = com.google.gson.JsonObject

typealias AnalyticsEventTime = androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime

typealias PlaybackParams = androidx.media3.common.PlaybackParameters

typealias LogGate = LogConfig

/** Kotlin's synchronized lazy value, for the Java callers that construct one. */
typealias SnapshotValue = androidx.compose.runtime.MutableState<Any?>

typealias Support = StringResources

typealias ScrollOrientation = androidx.compose.foundation.gestures.Orientation

typealias SnapshotMutableState = androidx.compose.runtime.snapshots.SnapshotMutableState<Any?>

typealias SerializationException = kotlinx.serialization.SerializationException

typealias Columns = ColumnLayouts

typealias ArrayFill = java.util.Arrays

typealias InteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource

typealias PagerLayoutInfo = androidx.compose.foundation.pager.PagerLayoutInfo

typealias CacheDatabaseProvider = androidx.media3.database.DatabaseProvider

// Names that stand for served library classes.

typealias ImmutableMapHelper<K, V> = com.google.common.collect.ImmutableMap<K, V>

internal typealias ChannelBase = BaseChannel

internal typealias ChannelManager = ChannelContext

typealias ComposeStateHolder = ComposeUtils

typealias SyncRange = MessageChunk

typealias ChatMessage = BaseMessage

internal typealias ChannelRefreshAction = ChannelEventAction

internal typealias MessageDeletedAction = ChannelEventAction

// Names that stand for classes held elsewhere in the tree or in served libraries.

typealias LoggerHolder = LogConfig

typealias ControllerBinding = ConnectionStateManager

typealias StoredEvent = com.amplitude.core.events.BaseEvent

typealias ScopeHandle = kotlinx.coroutines.CoroutineScope

typealias ScopeOwner = androidx.lifecycle.ViewModel

typealias ParentJob = kotlinx.coroutines.Job

/** The short-drama episode sheet (shown by ShortDramaEventHandler with its key_info_api_url and key_media_code arguments, tag "ShortDramaEpisodeBottomSheet"). */
typealias ShortDramaEpisodeBottomSheet = ApiInfoFragment

// Names that stand for classes held elsewhere in the tree or in served libraries.

typealias SdkException = SessionError

typealias EditorValue = androidx.compose.ui.text.input.TextFieldValue

// Names that stand for classes held elsewhere in the tree.

typealias SdkLog = AppLogger

// Names that stand for classes held elsewhere in the tree.

typealias AppContextHolder = AppContextProvider

typealias AtomicState = java.util.concurrent.atomic.AtomicInteger

typealias FloatAnimatable = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>

// Names that stand for served library classes.

typealias UiSessions = com.amplitude.android.AutocaptureOption

/** Compose's TextStyle, under the name its users give it (TextStyle2.kt, a copy of it, stays out). */
typealias TextStyle2 = androidx.compose.ui.text.TextStyle

// Names that stand for classes held elsewhere in the tree or in served libraries.

/** The screen state's fullscreen preference is the activity's fullscreen mode ([FullscreenModeManager.fullscreenState]). */
typealias ScreenPreferences = FullscreenModeManager

/** The listener a SharedPreferences unregisters (SwitchedFunction 11). */
typealias PreferenceListener = android.content.SharedPreferences.OnSharedPreferenceChangeListener

/** A LifecycleService's lifecycle, whose coroutine scope runs the cast continue-play tasks. */
typealias LifecycleRegistryRef = androidx.lifecycle.Lifecycle

/** A Compose state read through its value, such as the one derivedStateOf returns. */
typealias AnimatedState = androidx.compose.runtime.State<Any?>

// The continuation type of the compiled suspend lambdas (create/invoke), as Kotlin declares it.

typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>

// Names under which the tree reaches the coroutine scope and its launcher.

typealias TaskScope = kotlinx.coroutines.CoroutineScope

typealias CoroutineScope2 = kotlinx.coroutines.CoroutineScope

typealias Coroutines = CoroutineLauncher

typealias CoroutineLaunchers = CoroutineLauncher

typealias CoroutineSignal = CoroutineState

/** The animated value DownloadSuspendLambda 3 moves to its target (Compose's Animatable). */
typealias AnimatedValue = Animatable<Any?, AnimationVector>

/** The editable list's states: the download list's. */
typealias EditableListState = DownloadListUiState

typealias TvingDownloadManager = DownloadManagerListener

/** A row of download_media: the DAO code's Media2 (state as MediaState). */
typealias DownloadMedia = Media2

// SwitchLambda5 kinds 13 and 14: a list item's download menu and its entries.

/** The bounds a menu opens at (Compose's Rect). */
typealias Rect2 = androidx.compose.ui.geometry.Rect

typealias StandardQuality = DefaultDownloadQuality

typealias HighQuality = AlternateDownloadQuality

/** The download qualities under the screen's names. */
typealias StandardDownloadQuality = DefaultDownloadQuality

typealias HighDownloadQuality = AlternateDownloadQuality

typealias DownloadStatus = DownloadState

typealias DownloadNone = DownloadStateNone

typealias DownloadRunning = DownloadProgress

typealias DownloadDone = DownloadCompleted

typealias DownloadFailed = Failed

typealias DownloadRemoved = RemovedState

/** The text style tables' name for the same weights. */
typealias TextWeights = FontWeights

/** The profile the given token selects, from the profile API (ScaleupWebActivity refreshes the stored profile with it). */
typealias ProfileInfo = ProfileInfoResponse

typealias FragmentComponentImpl = AppComponentImpl

// The home pop-up dialog's pieces: the actions its composables send to HomePopUpDialog.onPopUpAction
// under the names the dialog gives them, the two view-model tasks it starts, and its content.

/** The agreement pop-up's agree button (DarkPatternAgreeAction). */
typealias PopUpButtonAction = AgreeClick

/** What the agreement check runs on: the agree click with its agreement info. */
typealias DarkPatternAgreementRequest = AgreeClick

/** The agreement pop-up's "not until a later date" (DarkPatternAction mode 0). */
typealias PopUpCheckAction = NotShowUntilSpecificPeriodDarkPatternAgreementPopUp

/** The agreement pop-up's "not now" (DarkPatternAction mode 1). */
typealias PopUpRecordAction = AgreementNotShowPopUp

/** The expiry pop-up's detail button (ScreenActionDispatcher index 9). */
typealias PopUpHideAction = OnDisagreeClicked

/** The expiry pop-up's close icon (ScreenActionDispatcher index 8). */
typealias PopUpCloseAction = OnAgreeClicked

/** The same request builder under the other name the compiled layouts use. */
typealias ImageRequestSpec = ImageRequestBuilder

/** Whether an action row's item is the selected one, read live (ItemActionHandler's uiState). */
typealias ItemUiState = androidx.compose.runtime.State<Boolean>

/** The modifier of an action row's label (ItemActionHandler's modifier). */
typealias ItemModifier = Modifier

/** Gson's SerializedName under the names the response models use. */
typealias JsonKey = com.google.gson.annotations.SerializedName

typealias JsonField = com.google.gson.annotations.SerializedName

typealias g6d = com.google.gson.annotations.SerializedName

// Typed reads of a Gson JsonObject for the chat models: a missing key, a JSON null or a value of another type reads as null (or the default).

typealias JsonTreeObject = com.google.gson.JsonObject

typealias JsonPayload = com.google.gson.JsonObject

typealias SyncCounter = java.util.concurrent.atomic.AtomicInteger

/** The player's debug overlay info (CollectFlowContinuation path 4), published per player. */
typealias ExtendedPlayer = BasePlayerController

/** The context a fragment's host gives (SwitchedFunction's fragment constructor; not stored). */
typealias HostContext = android.content.Context

// Small R8-named types of the main/player/ui screens, joined to what they stand for.

/** A plain lock object (AppUtils2.monitor). */
typealias Monitor = Any

/** The view whose layout changes AppUtils2.onLayoutChanged is told of (a popup's host view). */
typealias BackDispatchView = android.view.View

/** The URL source ScaleupNavigator is built with: the web screens' URL provider. */
typealias UrlResolver = WebUrlProvider

/** The registered devices (getContentList's list) as the sharing repository hands them on. */
typealias PlayerContent = RegisteredDevice

/** The insets a content layout keeps around its content (ComposeSwitchLambda kind 3). */
typealias ContentInsets = androidx.compose.foundation.layout.PaddingValues

/** The colours a content layout draws with (ComposeSwitchLambda kind 3; ItemContentLambda kind 3 names the same scheme). */
typealias ContentColors = ColorScheme

/** The scope a content layout is placed in (ComposeSwitchLambda kind 3; a box, as ItemContentLambda kind 3 shows). */
typealias ContentScope = BoxScope

/** A game's code, as the multi-view list marks the user's favorite games by it (KboOtherGameViewModel.refreshGames). */
typealias ValueId = String

/** A labelled custom accessibility action (Compose's CustomAccessibilityAction). */
typealias LabeledAction = CustomAccessibilityAction

/** A list's lazy scope, that the list builders add items to. */
typealias LazyListBuilder = androidx.compose.foundation.lazy.LazyListScope

// Served enums under the tree's names: ConstraintLayout's dimension behaviour, Compose's mutate priority and orientation, a fold's state and orientation.

typealias DimensionMode = androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour

typealias InputSource = androidx.compose.foundation.MutatePriority

typealias ScrollAxis = androidx.compose.foundation.gestures.Orientation

typealias FoldState = androidx.window.layout.FoldingFeature.State

typealias FoldOrientation = androidx.window.layout.FoldingFeature.Orientation

// Names that the live detail response (LiveDetailMeta2.kt) gives classes held elsewhere.

/** The response's label flags: the domain LabelVo, read by Gson under the same keys. */
typealias LabelInfo = com.ralromex.core.domain.home.model.LabelVo

/** One band of the live detail: a band as the server sends it. */
typealias NewLiveBandMetaResponse = Band

/** The live detail's polling settings (apiUrl, interval, isEnabled). */
typealias LivePolling = LivePollingDto

/** The live detail's polling settings as the domain meta keeps them: the same three values. */
typealias PollingInfo = LivePollingDto

/** The web screens' view model under the name the main and web activities use. */
typealias WebViewModel2 = ProfileUpdater

/** The main view model's message channel: the app's sign-in state (the DI passes the AuthStateManager). */
typealias MessageRepository = AuthStateManager

/** Its implementation, whose state ([SignInStateRefresher.messageState]) and events the view model exposes. */
internal typealias MessageRepositoryImpl = SignInStateRefresher

typealias EmojiGlyph = androidx.emoji2.text.TypefaceEmojiRasterizer

// Compose's MutableState under the tree's name, for its Kotlin users (Java users import the served interface).

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

// StateHolder is the same Compose MutableState (Java users import the served interface).
typealias StateHolder = androidx.compose.runtime.MutableState<Any?>

typealias Nodes = NodeUpdater

/** The permission callback's name for the same view model. */
typealias OnBoardingViewModel = OnBoardingPermissionViewModel

// Served library types under the names that the P10 (share a) files use.

typealias TaskContinuation = kotlin.coroutines.Continuation<Any?>

typealias TrackGroup = androidx.media3.common.TrackGroup

typealias CodecDecoder = androidx.media3.exoplayer.mediacodec.MediaCodecInfo

typealias Listener4 = androidx.glance.GlanceModifier

typealias FlowSuspendLambda = suspend (Any?, Any?) -> Any?

typealias ContinuationRef = kotlin.coroutines.Continuation<Any?>

typealias Encoder = kotlinx.serialization.encoding.Encoder

typealias Decoder = kotlinx.serialization.encoding.Decoder

typealias ElementDescriptor = kotlinx.serialization.descriptors.SerialDescriptor

typealias MeasuredListItem = androidx.compose.foundation.lazy.LazyListItemInfo

typealias SuspensionState = SuspendMarker

// More served library types under the names that the P10 (share a) files use.

typealias ItemScope = androidx.compose.foundation.lazy.LazyItemScope

typealias LaunchScope = kotlinx.coroutines.CoroutineScope

typealias SequenceYieldScope = kotlin.sequences.SequenceScope<Any?>

typealias SuspendMarkers = SuspendMarker

typealias CoroutineMarkers = SuspendMarker

typealias ImeOptions = androidx.compose.ui.text.input.ImeOptions

typealias TransformedText = androidx.compose.ui.text.input.TransformedText

typealias OffsetMapping = androidx.compose.ui.text.input.OffsetMapping

typealias PointerInputChange = androidx.compose.ui.input.pointer.PointerInputChange

typealias InspectorData = androidx.compose.ui.platform.InspectorInfo

typealias ListLayoutInfo = androidx.compose.foundation.lazy.LazyListLayoutInfo

typealias ImmutableItems<E> = kotlinx.collections.immutable.ImmutableList<E>

typealias XmlAttributes = androidx.core.content.res.TypedArrayUtils

// Served library types and project classes under the names the P10 files use.

typealias LocalizedText = MultiLanguageDto

typealias LayoutCoordinates = androidx.compose.ui.layout.LayoutCoordinates

typealias FocusProperties = androidx.compose.ui.focus.FocusProperties

typealias SevenArgBase = Function<*>

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

typealias OperatorV2Repository = ApiHolder

typealias RouteAddress = okhttp3.Address

typealias NumberUtils = Rounding

// The app-function handler's names: its context and error, the factory of its navigator and the navigator's calls on TvingAppFunctionsHandler.

typealias AppFunctionExecutionContext = AppFunctionContext

typealias DelegatingHandler = AppFunctionContext

internal typealias DeepLinkNavigator = TvingAppFunctionsHandler

typealias IntOffset = androidx.compose.ui.unit.IntOffset

typealias Offset = androidx.compose.ui.geometry.Offset

typealias PointerEventPass = androidx.compose.ui.input.pointer.PointerEventPass

typealias Shape = androidx.compose.ui.graphics.Shape

typealias Shadow = androidx.compose.ui.graphics.Shadow

typealias FontFamily = androidx.compose.ui.text.font.FontFamily

typealias WorkConstraints = androidx.work.Constraints

typealias EasingType = androidx.work.BackoffPolicy

typealias MenuTooltipState = MainTooltipState

typealias LoadType = androidx.paging.LoadType

typealias ShortsCardItemBase = TitledDataHolder

typealias SerializedKey = com.google.gson.annotations.SerializedName

typealias PlaybackScope = androidx.compose.ui.input.pointer.AwaitPointerEventScope

typealias LocalState = Any

typealias TrackingResult = retrofit2.Response<Unit>

typealias PaddingModifiers = Paddings

typealias InsetValues = PaddingValues

/*
 * The parts PageRepository (the home bands and the "lasts" widget's source) is built from: the
 * paged band list of a detail key, the home config of the VOD_LASTS band, and the live focus content.
 */

/** What the "lasts" widget shows: the contents of the VOD_LASTS band, as list items. */
typealias HomeConfig = List<ContentVo>

/** A live focus card: the live card a focus content maps to (TvingContent.toMappedModel). */
typealias LiveBroadcast = LiveVo

/** A live focus entry as the API sends it. */
typealias FocusContent = TvingContent

/** The collector PageRepository is built with: the list selector. */
typealias BandListCollector = ItemSelector

/** A paged list of home bands. */
typealias PagedFlow = Flow<PagingData<HomeBand>>

// Compose vector path nodes and outlines, and Coil's image scale, under the names the compiled code uses.

typealias ArcToNode = PathNode.ArcTo

typealias HorizontalToNode = PathNode.HorizontalTo

typealias QuadToNode = PathNode.QuadTo

typealias ReflectiveQuadToNode = PathNode.ReflectiveQuadTo

typealias RelativeHorizontalToNode = PathNode.RelativeHorizontalTo

typealias RelativeQuadToNode = PathNode.RelativeQuadTo

typealias RelativeVerticalToNode = PathNode.RelativeVerticalTo

typealias VerticalToNode = PathNode.VerticalTo

typealias RoundedOutline = androidx.compose.ui.graphics.Outline.Rounded

typealias RectOutline = androidx.compose.ui.graphics.Outline.Rectangle

typealias ScaleType = coil.size.Scale

typealias MoveToNode = PathNode.MoveTo

typealias RelativeMoveToNode = PathNode.RelativeMoveTo

typealias LineToNode = PathNode.LineTo

typealias RelativeLineToNode = PathNode.RelativeLineTo

typealias CurveToNode = PathNode.CurveTo

typealias RelativeCurveToNode = PathNode.RelativeCurveTo

typealias ReflectiveCurveToNode = PathNode.ReflectiveCurveTo

typealias RelativeReflectiveCurveToNode = PathNode.RelativeReflectiveCurveTo

typealias RelativeReflectiveQuadToNode = PathNode.RelativeReflectiveQuadTo

typealias RelativeArcToNode = PathNode.RelativeArcTo

typealias CloseNode = PathNode.Close

// Play Billing's client and its params under the tree's names: the builders fill the served library's own builders.
typealias BillingClient = com.android.billingclient.api.BillingClient

typealias BillingClientImpl = com.android.billingclient.api.BillingClient

typealias BillingResult = com.android.billingclient.api.BillingResult

typealias ProductDetails = com.android.billingclient.api.ProductDetails

typealias PurchasesUpdatedListener = com.android.billingclient.api.PurchasesUpdatedListener

// The Crashlytics custom keys of a player error report (SwitchLambda8 kind 18 fills them; CrashRecorder.record sets them).

/** The custom keys block's receiver. */
typealias ParamsBundle = KeyValueBuilder

/** The intro screen's name for it. */
typealias PreferenceHolder = PreferenceReader

// Served androidx types under the names r1's callers use.

typealias CreationExtras = androidx.lifecycle.viewmodel.CreationExtras

typealias ModelCreationExtras = androidx.lifecycle.viewmodel.CreationExtras

typealias Response = okhttp3.Response

typealias KotlinClassRef = kotlin.reflect.KClass<*>

/** The keys of the feature switches the feature repository holds: the player feature flags. */
typealias FeatureKey = FeatureFlag

/** The list state whose laid-out items ResumableTask waits for. */
typealias LayoutInfoSource = LazyListState

/** The live channel a channel row shows. */
typealias LiveChannelItem = LiveChannel

// Player and download names the core reads under their compiled names.
typealias Downloading = DownloadProgress

typealias Callback = () -> Unit

typealias DownloadManager = androidx.media3.exoplayer.offline.DownloadManager

// View helpers the player and sports views call under their compiled names.
typealias ViewBindingHelper = androidx.viewbinding.ViewBindings

/** A settable value holder: Compose's MutableState, under the name RemoteCallContinuation kind 11 casts to. */
typealias MutableValueImpl<T> = androidx.compose.runtime.MutableState<T>

/**
 * The app's config values by key (CheckWhiteListUseCase's web view whitelist): the app preferences of
 * the app info provider, read under each key's name.
 */
typealias RemoteConfigStore = AppPreference

typealias FragmentKey = FragmentTag

/** The intro screen's name for the use case. */
typealias ScreenCodeUseCase = GetScreenCodeUseCase

// The tree's ScreenDensity is Compose's Density.

typealias ScreenDensity = Density

// The tree's Feature and GatedFeature are the Facebook SDK's FeatureManager.Feature.

typealias Feature = com.facebook.internal.FeatureManager.Feature

typealias GatedFeature = com.facebook.internal.FeatureManager.Feature

// Served library types under the names the tree gives them, for Kotlin users (Java users import the served type).

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

typealias KSerializer<T> = kotlinx.serialization.KSerializer<T>

typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection

typealias MeasurePolicy = androidx.compose.ui.layout.MeasurePolicy

typealias LifecycleOwner = androidx.lifecycle.LifecycleOwner

typealias GET = retrofit2.http.GET

typealias Query = retrofit2.http.Query

typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope

typealias ProvidableCompositionLocal<T> = androidx.compose.runtime.ProvidableCompositionLocal<T>

typealias MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>

typealias MeasureResult = androidx.compose.ui.layout.MeasureResult

typealias InspectorInfo = androidx.compose.ui.platform.InspectorInfo

typealias ScrollState = androidx.compose.foundation.ScrollState

typealias SerializedName = com.google.gson.annotations.SerializedName

typealias AnimationSpec<T> = androidx.compose.animation.core.AnimationSpec<T>

typealias Continuation<T> = kotlin.coroutines.Continuation<T>

typealias AbstractItem = androidx.compose.ui.Modifier.Node

typealias CoroutineStart = kotlinx.coroutines.CoroutineStart

typealias StatType = StatEvent

// Served library types under the names the core's files give them.

typealias WorkState = androidx.work.WorkInfo.State

typealias BufferPolicy = kotlinx.coroutines.channels.BufferOverflow

typealias PcmFormat = androidx.media3.common.audio.AudioProcessor.AudioFormat

typealias FrameworkDrm = androidx.media3.exoplayer.drm.FrameworkMediaDrm

typealias AudioAttributesHolder = androidx.media3.common.AudioAttributes

typealias CachingPolicy = coil.request.CachePolicy

typealias SizePrecision = coil.size.Precision

// Served library types and members under the names the core's files give them (Compose's R8-era Composer members among them).

typealias SheetAnchor = androidx.compose.material3.SheetValue

typealias MeasureContext = androidx.compose.ui.layout.MeasureScope

typealias LifecycleRef = androidx.lifecycle.Lifecycle

typealias LifecycleStage = androidx.lifecycle.Lifecycle.State

typealias DownloadMenuAction = BaseDimensions

typealias HttpCall = okhttp3.Call

typealias VectorImage = androidx.compose.ui.graphics.vector.ImageVector

typealias MutableStateRef = androidx.compose.runtime.MutableState<Any?>

typealias HttpProtocol = okhttp3.Protocol

typealias Logger5 = LogTag

typealias TimelineWindow = androidx.media3.common.Timeline.Window

typealias OrientationType = androidx.compose.foundation.gestures.Orientation

typealias DrawCanvas = androidx.compose.ui.graphics.Canvas

typealias ReadableState = androidx.compose.runtime.State<Any?>

typealias ListScrollState = androidx.compose.foundation.lazy.LazyListState

typealias AnimationComposition = com.airbnb.lottie.LottieComposition

typealias RandomSource = kotlin.random.Random

typealias FillModifier = androidx.compose.ui.Modifier

typealias LazyValue3<T> = Lazy<T>

typealias SolidBrush = androidx.compose.ui.graphics.SolidColor

typealias SemanticsRole = androidx.compose.ui.semantics.Role

typealias ParsableBytes = androidx.media3.common.util.ParsableByteArray

typealias StateFlow2 = kotlinx.coroutines.flow.MutableStateFlow<Any?>

typealias Shadow2 = androidx.compose.ui.graphics.Shadow

typealias PaddingSpec = androidx.compose.foundation.layout.PaddingValues

typealias WidgetModifier = androidx.glance.GlanceModifier

typealias VodPlayerEvent = ScreenEvent

typealias AppDispatchers = kotlinx.coroutines.Dispatchers

typealias AnimationLogger = com.airbnb.lottie.utils.Logger

typealias VersionTable = androidx.media3.database.VersionTable

typealias Representation = androidx.media3.exoplayer.dash.manifest.Representation

typealias WorkLog = androidx.work.Logger

typealias TextMotion2 = androidx.compose.ui.text.style.TextMotion

typealias ShadowValue = androidx.compose.ui.graphics.Shadow

typealias GeometricTransform = androidx.compose.ui.text.style.TextGeometricTransform

typealias CoroutineStartMode = kotlinx.coroutines.CoroutineStart

// Library types that the code names under other names.

/** Material's modal bottom sheet fragment. */
typealias SheetDialogFragment = com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Material's bottom sheet dialog. */
typealias SheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog

// Served library types under the names the tree gives them, for Kotlin users (Java users import the served type).

typealias GenericTypeToken<T> = com.google.gson.reflect.TypeToken<T>

typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>

typealias ValueHolder<T> = androidx.compose.runtime.State<T>

typealias GroupItem<E> = kotlinx.collections.immutable.ImmutableList<E>

typealias ScaleSource = androidx.compose.ui.layout.ContentScale

typealias PointerSample = androidx.compose.ui.input.pointer.PointerInputChange

typealias CornerShape = androidx.compose.foundation.shape.CornerBasedShape

typealias TrackedEvent = com.amplitude.android.AutocaptureOption

typealias ItemState2 = androidx.glance.GlanceModifier

typealias Buffer2 = okio.Buffer

typealias EnabledState = coil.request.CachePolicy

typealias ViewModelStoreHolder = androidx.lifecycle.ViewModelStoreOwner

typealias AnimationVector1D = androidx.compose.animation.core.AnimationVector1D

typealias ScrollPriority = androidx.compose.foundation.MutatePriority

typealias VerticalArrangement = androidx.compose.foundation.layout.Arrangement.Vertical

typealias SubcomposeState = androidx.compose.ui.layout.SubcomposeLayoutState

typealias Measurable2 = androidx.compose.ui.layout.Measurable

typealias Hashing = ULong

typealias BoundsProvider = androidx.compose.ui.geometry.Rect

typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>

typealias LayerHandle = androidx.compose.ui.graphics.layer.GraphicsLayer

typealias TargetSize = coil.size.Size

typealias StateRegistry = androidx.savedstate.SavedStateRegistry

typealias LifecycleEvent = androidx.lifecycle.Lifecycle.Event

typealias LifecycleState = androidx.lifecycle.Lifecycle.State

typealias ModifierNodeElement<N> = androidx.compose.ui.node.ModifierNodeElement<N>

typealias FontWeight = androidx.compose.ui.text.font.FontWeight

typealias TextStyle = androidx.compose.ui.text.TextStyle

typealias MenuProvider = androidx.core.view.MenuProvider

typealias ObservableState = androidx.compose.runtime.MutableState<Any?>

typealias Orientation3 = androidx.compose.foundation.gestures.Orientation

typealias VerticalAlignment = androidx.compose.ui.Alignment.Vertical

typealias PlaybackAnalyticsListener = androidx.media3.exoplayer.analytics.AnalyticsListener

typealias DataBuffer = androidx.media3.common.util.ParsableByteArray

typealias ItemState = androidx.compose.ui.text.font.FontWeight

/** The state a chat session carries (its token, token type and features): the session info. */
typealias SessionConfig = SessionInfo

/** A program code whose fan entry was removed: the fan API's fanCodes (ShortsFanResponse) as the shorts view model passes them on. */
typealias FanDeleteProgram = String

/** A program code whose fan entry was registered (the fan API's fanCodes). */
typealias FanRegisterProgram = String

typealias LoginProvider = SocialProvider

/** The screens' navigation events are the serializable route events. */
typealias PendingEvent = TvingRoute

/** A running job that a runner keeps in its slot. */
typealias ActiveJob = Job

/** A value to be completed once (SwitchLambda case 6 completes it with null): the coroutines deferred. */
typealias ValueSpanHolder = kotlinx.coroutines.CompletableDeferred<Any?>

/** A resource that is closed when its owner is done (SwitchLambda case 25). */
typealias CloseableResource = java.io.Closeable

// The names TaggedWrapper's use cases read: the flow a key is observed through, the flow built from a
// suspend block, and the content bundle that kind 22 wraps.

/** A stream of values (TaggedWrapper.observeKey, ActivityUtils.wrapStream): the coroutines Flow. */
typealias DataStream = kotlinx.coroutines.flow.Flow<Any?>

/**
 * The flow of a compiled suspend block (`flow { … }`, kind 8) is CollectingFlow's mode 8: the same
 * merged flow class under a second name.
 */
typealias LambdaFlow = CollectingFlow

/** A cubic Bézier easing curve. */
typealias CubicCurve = CubicBezierEasing

/** Entries by int position. */
typealias IntIndexedMap = android.util.SparseArray<*>

typealias ColorPalette = ThemeColors

typealias ComposeTheme = ThemeColors

typealias AppColors = ThemeColors

typealias TypographyScale = AppTypography

typealias ThemeLocals = ColorLocals

typealias AppColorLocals = ColorLocals

typealias ThemeColorsLocal = ColorLocals

typealias PaletteLocals = ColorLocals

typealias ComposeThemeKey = ColorLocals

typealias TypographyLocal = TypographyLocals

typealias ColorSchemeKey = TypographyLocals

typealias ThemeAccess = AppTheme

typealias TypographySet = AppTypography

typealias ThemeTypography = AppTypography

typealias TypeScale = AppTypography

typealias TypographySpec = AppTypography

typealias TypographyHolder = TypographyLocals

typealias TypeLocals = TypographyLocals

typealias ColorValues = Colors

typealias ColorMath = Colors

typealias ColorOps = Colors

typealias ComposeThemeKey2 = TypographyLocals

typealias ColorLocal = ColorLocals

// Tink's keyset key and key data messages, as the keyset code builds and reads them.

typealias KeyDataProto = KeyEntry

typealias LoginIdle = TvQrLoginIdle

typealias LoginLoading = TvQrLoginLoading

typealias QrReady = TvQrLoginCodeReady

typealias LoginFailed = TvQrLoginError

/** The service's name for the foreground notification manager. */
typealias TvingDownloadForegroundNotificationManager = DownloadForegroundNotificationManager

typealias LogCategory = LogTag

typealias ActionDispatcher3 = androidx.compose.foundation.interaction.MutableInteractionSource

typealias ServiceType = ServiceDomain

typealias NodeKeys = NodeHelpers

/** A shared flow that UiHelpers.withErrorHandling guards. */
typealias BlockFlow = kotlinx.coroutines.flow.SharedFlow<Any?>

// The tree's Modifier, UiModifier and Modifier2 are Compose's Modifier.

typealias Modifier = androidx.compose.ui.Modifier

typealias UiModifier = androidx.compose.ui.Modifier

typealias Modifier2 = androidx.compose.ui.Modifier

// The parts that ViewUtils2's composables call: the status card's paddings, the icon label's click semantics, the
// raw (Lottie) animation player, and Guava's int array under the name the stream reader uses.

/** Guava's immutable int array. */
typealias IntArrayHolder = com.google.common.primitives.ImmutableIntArray

/** What [WebJsViewModel.fetchAndNavigate] runs when no link can be navigated to. */
typealias WebFallbackTask = FallbackAction

/** The link pair a floating web page is navigated with (the twin of ProfileUpdater's KeyValueEvent). */
typealias NavigationRequest = KeyValueEvent

/** The page's point purchase request (PaymentBridge.requestInAppPurchase). */
typealias PurchasePointCommand = PurchasePoint

/** The chat connection's sockets and the reply that opened one: OkHttp's. */
typealias WsSession = WebSocket

typealias WsConnection = WebSocket

typealias HttpReply = okhttp3.Response
