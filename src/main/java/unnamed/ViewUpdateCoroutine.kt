/*
 * Runs one of twelve coroutine bodies, each working on four untyped slots (primary and arg1 to
 * arg3) that are cast back to their real types inside the body. A caller builds an instance with
 * the matching constructor and invokes it with a receiver value and a continuation. invoke calls
 * create to make a fresh copy for that run, putting the receiver into primary for cases 0, 2 and
 * 3, and then runs invokeSuspend on the copy. The bodies launch source collectors, remove an event
 * log file, write a base64 payload to a shared cache file, sync focus and media-code state, show
 * toasts, load fonts, update screen and toggle state, start view-model requests, prepare an
 * out-stream ad player and apply view updates. Each slot's type depends on caseId, so a slot of
 * the wrong type fails its cast when create or the body runs.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.view.TextureView
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import com.ralromex.logger.TvingLog
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlin.Pair
import kotlin.Unit

/**
 * Suspend lambda shared by several call sites; [caseId] selects which body runs.
 */
public final class ViewUpdateCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Set at construction and never changed; values 0 to 10 pick the matching branch in create and
     * invokeSuspend, and any other value falls to the view-update branch.
     */
    public val caseId: Int
    /**
     * Mutable because create assigns the receiver value into it after building the copy for cases
     * 0, 2 and 3; until then it stays null on instances built by the five-argument constructor.
     */
    public var primary: Any? = null
    /**
     * arg1 to arg3 hold the arguments whose meaning depends on caseId and are fixed once the
     * instance is built.
     */
    public val arg1: Any?
    public val arg2: Any?
    public val arg3: Any?

    public constructor(completion: Continuation<*>?, logger: Logger?, view: View, list: List<*>, pair: Pair<*, *>) :
        super(2, completion as Continuation<Any?>?) {
        // caseId is fixed at 11, which no numbered branch uses, so this instance always runs the
        // else branches; the slots are filled in the order those branches read them: view, pair,
        // list, logger.
        caseId = 11
        primary = view
        arg1 = pair
        arg2 = list
        arg3 = logger
    }

    public constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, caseId: Int) :
        super(2, completion as Continuation<Any?>?) {
        // Leaves primary null; used for cases 0, 2 and 3, whose primary is filled in later by
        // create.
        this.caseId = caseId
        arg1 = first
        arg2 = second
        arg3 = third
    }

    public constructor(primary: Any?, first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, caseId: Int) :
        super(2, completion as Continuation<Any?>?) {
        // Used for cases whose primary is carried over from the existing instance rather than
        // taken from the receiver.
        this.caseId = caseId
        this.primary = primary
        arg1 = first
        arg2 = second
        arg3 = third
    }

    /**
     * Builds a fresh instance per run, so each call gets its own copy of the slots and
     * continuation.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val caseId = this.caseId
        val third = arg3
        val second = arg2
        val first = arg1
        return when (caseId) {
            // Cases 0, 2 and 3 take the receiver as primary, such as the CoroutineScope that case
            // 0 launches into or the FocusState that case 3 reads.
            0 -> {
                val coroutine = ViewUpdateCoroutine(first as SharedSource, second as SourceCollector, third as SourceObserver, completion, 0)
                coroutine.primary = value
                coroutine
            }
            // The other numbered cases reuse this instance's primary and ignore the receiver
            // value.
            1 -> ViewUpdateCoroutine(primary as EventLogStore, first as String, second as ArrayList<*>, third as ArrayList<*>, completion, 1)
            2 -> {
                val coroutine = ViewUpdateCoroutine(first as String, second as Context, third as String, completion, 2)
                coroutine.primary = value
                coroutine
            }
            3 -> {
                val coroutine = ViewUpdateCoroutine(first as FocusItems, second as MutableState<*>, third as MutableState<*>, completion, 3)
                coroutine.primary = value
                coroutine
            }
            4 -> ViewUpdateCoroutine(primary as LiveFocusBandController, first as LiveContent?, second as MutableState<*>, third as MutableState<*>, completion, 4)
            5 -> ViewUpdateCoroutine(primary as MutableState<*>, first as Context, second as ToastEventSink, third as MutableState<*>, completion, 5)
            6 -> ViewUpdateCoroutine(primary as FontRegistry, first as Context, second as String, third as String, completion, 6)
            7 -> ViewUpdateCoroutine(primary as ScreenViewModel, first as String, second as MutableState<*>, third as MutableState<*>, completion, 7)
            8 -> ViewUpdateCoroutine(primary as ScrollTarget, first as MutableState<*>, second as MutableState<*>, third as Function1<*, *>, completion, 8)
            9 -> ViewUpdateCoroutine(primary as ContentViewModel, first as String, second as ContentRequest, third as List<*>, completion, 9)
            10 -> ViewUpdateCoroutine(primary as OutStreamAdPlayer, first as TextureView, second as OutStreamAd, third as String, completion, 10)
            else -> {
                // Any unlisted caseId is rebuilt through the four-argument constructor, which
                // resets caseId to 11.
                val view = primary as View
                val pair = first as Pair<*, *>
                val list = second as List<*>
                ViewUpdateCoroutine(completion, third as Logger?, view, list, pair)
            }
        }
    }

    /**
     * Runs the copy at once; no branch reads the Unit passed as result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ViewUpdateCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        return when (caseId) {
            0 -> {
                val scope = primary as CoroutineScope
                val start = CoroutineStart.UNDISPATCHED
                val source = arg1 as SharedSource
                val collector = arg2 as SourceCollector
                // Both children share the same source and the UNDISPATCHED start value, and the
                // collector is launched before the observer.
                CoroutineLaunchers.launch(scope, null, start, SourceCollectLambda(source, collector, null, 0), 1)
                val observer = arg3 as SourceObserver
                CoroutineLaunchers.launch(scope, null, start, SourceObserveLambda(source, observer, null, 3), 1)
                Unit
            }
            1 -> {
                val fileName = arg1 as String
                val store = primary as EventLogStore
                val logger = store.logger
                if (logger != null) {
                    // Logs the third dash-separated part of the file name (for "a-b-c-d" that is
                    // "c") with the sizes of both event lists; without a logger, only the log is
                    // skipped and the file is still removed.
                    logger.debug(
                        "--> remove file: " + CollectionHelpers.elementAtOrNull(2, fileName.split("-")) +
                            ", dropped events: " + (arg2 as ArrayList<*>).size + ", retry events: " +
                            (arg3 as ArrayList<*>).size
                    )
                }
                store.fileStore.remove(fileName)
                Unit
            }
            2 -> {
                val data = arg1 as String
                val context = arg2 as Context
                val name = arg3 as String
                // Decodes the base64 payload into the cache's "images" folder and shares it through the FileProvider.
                val outcome = runCatching {
                    // A payload that does not parse ends the block with null before any file is
                    // created.
                    val payload = Base64Assets.parse(data) ?: return@runCatching null
                    val mimeType = payload.mimeType
                    val cacheDir = context.cacheDir
                    val imagesDir = File(cacheDir, "images")
                    // The result of mkdirs is ignored, so a folder that already exists does no
                    // harm.
                    imagesDir.mkdirs()
                    val file = CacheFiles.create(name, imagesDir, Base64Assets.extensionOf(mimeType))
                    // use closes the stream even when writing throws, and that exception then
                    // reaches the handling below.
                    val written = FileOutputStream(file).use { stream ->
                        Base64Assets.writeTo(data, payload.data, stream)
                    }
                    if (written > 0L) {
                        TvingLog.d("writeBase64ToCacheAsset($name): $written bytes")
                        // The authority is the package name plus ".fileprovider" (com.example.app
                        // gives com.example.app.fileprovider). getUriForFile throws for a file
                        // outside the provider's configured paths, and that error ends up logged
                        // and turned into null.
                        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                        CachedAsset(uri, mimeType)
                    } else {
                        // An empty write leaves no file behind and yields null.
                        file.delete()
                        null
                    }
                }
                val error = outcome.exceptionOrNull()
                if (error == null) {
                    outcome.getOrNull()
                } else {
                    // Cancellation is rethrown so the coroutine still stops; any other failure is
                    // logged and becomes null.
                    if (error is CancellationException) {
                        throw error
                    }
                    TvingLog.e(error)
                    null
                }
            }
            3 -> {
                val callbackState = arg3 as State<*>
                val mediaCodeState = arg2 as State<*>
                val focus = primary as FocusState
                // Nothing is reported while the list scrolls, so selection changes fire only once
                // focus settles.
                if (focus.isScrolling) {
                    Unit
                } else {
                    val index = focus.focusedIndex
                    val items = arg1 as FocusItems
                    if (index == -1) {
                        // Nothing focused: clear the selection when the last focused item no longer matches.
                        val item = CollectionHelpers.itemAtOrNull(focus.lastFocusedIndex, items) as? LiveContentItem
                        val current = mediaCodeState.value as String
                        var lastMediaCode: String? = null
                        if (item != null) {
                            val content = item.content
                            if (content != null) {
                                lastMediaCode = content.data.mediaCode
                            }
                        }
                        // A blank current code means nothing is selected, so no clear is sent; a
                        // missing or non-live last item counts as a mismatch, so current "A" with
                        // no item sends MediaCleared.
                        if (!current.isBlank() && lastMediaCode != current) {
                            (callbackState.value as (Any?) -> Any?).invoke(MediaCleared)
                        }
                        Unit
                    } else {
                        // Items that are not LiveContentItem are ignored.
                        val item = CollectionHelpers.itemAtOrNull(index, items) as? LiveContentItem
                        if (item == null) {
                            Unit
                        } else {
                            val content = item.content
                            val isScrolling = focus.isScrolling
                            val mediaCode = content.data.mediaCode
                            val current = mediaCodeState.value as String
                            // Selection fires only for a non-blank code that differs from the
                            // current one: moving focus from "A" to "B" sends MediaSelected for
                            // "B" with its title, while focusing "A" again sends nothing.
                            if (!isScrolling && !mediaCode.isBlank() && mediaCode != current) {
                                // The callback is read from its state here, so the latest lambda
                                // receives the event.
                                val callback = callbackState.value as (Any?) -> Any?
                                callback.invoke(MediaSelected(content.data.mediaCode, content.data.title))
                                Unit
                            } else {
                                Unit
                            }
                        }
                    }
                }
            }
            4 -> {
                val mediaCodeState = arg3 as MutableState<Any?>
                val boundState = arg2 as MutableState<Any?>
                val content = arg1 as LiveContent?
                var mediaCode: String? = null
                if (content != null) {
                    mediaCode = content.data.mediaCode
                }
                // A bound player is marked unbound first, and the log line is written only when it
                // was bound.
                if (boundState.value as Boolean) {
                    boundState.value = false
                    val message = "Player bound state changed to: " + false
                    // Logging happens only when LogSettings has an instance.
                    if (LogSettings.instance != null) {
                        TvingLog.d("LiveFocusBand", message, 3)
                    }
                }
                // A null content sets the media code to null; the write and the log are skipped
                // when the code is unchanged.
                if (mediaCodeState.value as String? != mediaCode) {
                    mediaCodeState.value = mediaCode
                    val message = "Media code changed to: $mediaCode"
                    if (LogSettings.instance != null) {
                        TvingLog.d("LiveFocusBand", message, 3)
                    }
                }
                Unit
            }
            5 -> {
                val message = ((primary as MutableState<*>).value as ToastUiState).toastMessage
                // A null message shows nothing and sends no event.
                if (message != null) {
                    val context = arg1 as Context
                    val events = arg2 as ToastEventSink
                    val toastState = arg3 as MutableState<Any?>
                    val current = toastState.value as Toast?
                    current?.cancel()
                    val toast = Toast.makeText(context, message.resolve(context), Toast.LENGTH_SHORT)
                    toast.show()
                    toastState.value = toast
                    // ToastShown is sent only after the toast is displayed.
                    events.onEvent(ToastShown)
                }
                Unit
            }
            6 -> {
                for (font in (primary as FontRegistry).fonts.values) {
                    val context = arg1 as Context
                    val prefix = arg2 as String
                    val suffix = arg3 as String
                    val fileName = font.fileName
                    val styleName = font.styleName
                    // Prefix "fonts/", file name "Sans-Bold" and suffix ".ttf" give the asset path
                    // "fonts/Sans-Bold.ttf".
                    val path = prefix + fileName + suffix
                    var typeface: Typeface
                    try {
                        typeface = Typeface.createFromAsset(context.assets, path)
                    } catch (e: Exception) {
                        // Font asset could not be loaded; skip it.
                        continue
                    }
                    try {
                        // The match is case-sensitive: "BoldItalic" maps to BOLD_ITALIC, while
                        // "bold" maps to NORMAL.
                        val italic = styleName.contains("Italic")
                        val bold = styleName.contains("Bold")
                        val style = if (italic && bold) {
                            Typeface.BOLD_ITALIC
                        } else if (italic) {
                            Typeface.ITALIC
                        } else if (bold) {
                            Typeface.BOLD
                        } else {
                            Typeface.NORMAL
                        }
                        // A new typeface is derived only when the loaded one has a different
                        // style; otherwise the loaded one is kept.
                        if (typeface.style != style) {
                            typeface = Typeface.create(typeface, style)
                        }
                        font.typeface = typeface
                    } catch (e: Exception) {
                        // Style could not be applied; the font keeps its previous typeface.
                    }
                }
                Unit
            }
            7 -> {
                val screenState = arg3 as MutableState<Any?>
                // Nothing happens until the flag in arg2 is true.
                if (!((arg2 as MutableState<*>).value as Boolean)) {
                    Unit
                } else {
                    // A pending screen starts the view-model request and moves to idle; an empty
                    // arg1 string also forces idle, whether or not the state was pending.
                    val isPending = (screenState.value as ScreenState?) is PendingScreenState
                    val idle = IdleScreenState
                    if (isPending) {
                        val viewModel = primary as ScreenViewModel
                        CoroutineLaunchers.launch(ViewModelScopes.scopeOf(viewModel), null, null, ScreenViewModelLambda(viewModel, null, 23), 3)
                        screenState.value = idle
                    }
                    if ((arg1 as String).length == 0) {
                        screenState.value = idle
                    }
                    Unit
                }
            }
            8 -> {
                ((primary as ScrollTarget) as ScrollableList).scrollTo(0)
                (arg1 as MutableState<Any?>).value = true
                val toggleState = arg2 as MutableState<Any?>
                toggleState.value = !(toggleState.value as Boolean)
                val callback = arg3 as (Any?) -> Any?
                val checked = toggleState.value as Boolean
                // The callback gets the value after the flip: false becomes true and
                // ToggleCheckedEvent(true) is sent.
                callback.invoke(ToggleCheckedEvent(checked))
                Unit
            }
            9 -> {
                val viewModel = primary as ContentViewModel
                val key = arg1 as String
                val request = arg2 as ContentRequest
                val items = arg3 as List<*>
                // Hands the request, view model, key and items to a new coroutine launched in the
                // view model's scope.
                CoroutineLaunchers.launch(ViewModelScopes.scopeOf(viewModel), null, null, ContentRequestLambda(request, viewModel, key, items, null, 23), 3)
                Unit
            }
            10 -> {
                val player = primary as OutStreamAdPlayer
                // The texture view and tracking events are both assigned before prepare is called
                // with the string in arg3.
                player.textureView = arg1 as TextureView
                val ad = arg2 as OutStreamAd
                val tracking = ad.tracking
                // Without tracking data, the sequence and every URL list are null; adId always
                // comes from the ad itself.
                val trackingEvents = TrackingEvents(
                    tracking?.sequence,
                    tracking?.impressionUrls,
                    ad.adId,
                    tracking?.startUrls,
                    tracking?.progressUrls,
                    tracking?.completeUrls,
                    tracking?.clickUrls,
                    tracking?.errorUrls
                )
                val message = "setTrackingEvents() called with: trackingEvents = $trackingEvents"
                if (LogSettings.instance != null) {
                    TvingLog.d("TvingOutStreamAdPlayer", message, 3)
                }
                player.trackingEvents = trackingEvents
                player.prepare(arg3 as String)
                Unit
            }
            else -> {
                val view = primary as View
                val pair = arg1 as Pair<*, *>
                // Returns whatever ViewUpdates.apply returns, while the numbered branches return
                // Unit or, for case 2, the cached asset or null.
                ViewUpdates.apply(view, pair, arg2 as List<*>, arg3 as Logger?)
            }
        }
    }
}
