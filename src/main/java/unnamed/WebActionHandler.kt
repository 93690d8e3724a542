/*
 * Runs one of many small suspend actions chosen by an integer kind, each reading its inputs from
 * three captured slots that it casts to the types that kind expects. Invoking the handler first
 * builds a fresh instance. The kinds listed in create keep the captured subject, and the rest take
 * the invocation argument as their subject, so the captured instance itself never changes. execute
 * then switches on the kind to edit preference data, show picker toasts, settle a picker list,
 * launch collectors, fetch thumbnail cues, load animation images, set the screen orientation or
 * drive a preview player. Kind 21 passes a message from a web page to handleMessage, which walks
 * the command hierarchy and reaches modules through a triple of triples; a slot of the wrong type
 * fails at its cast.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.ralromex.core.domain.push.model.DeviceInfoVo
import com.ralromex.core.domain.push.model.PushInfoVo
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import com.ralromex.core.ui.model.asString
import com.ralromex.core.webkit.js.createJavaScriptFunction
import com.ralromex.core.webkit.js.model.ImageSource
import com.ralromex.core.webkit.js.model.NextAction
import com.ralromex.core.webkit.js.model.resolveSource
import com.ralromex.core.webkit.js.onSaveImageToAlbum
import com.ralromex.core.webkit.js.onShareSocialMedia
import com.ralromex.inappbilling.InAppBilling
import com.ralromex.logger.TvingLog
import com.ralromex.onboarding.host.OnBoardingLoginActivity
import com.ralromex.web.legacy.ScaleupWebActivity
import com.ralromex.web.scaleup.type.WebViewType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Request
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableIntState
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.Reader
import java.util.Locale
import java.util.TreeMap
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlin.math.max

/**
 * Holds the action kind plus three untyped slots. subject is a var only so that create can set it
 * on a freshly built copy. The meaning and type of every slot depend entirely on the kind that
 * execute reads.
 */
@Suppress("UNCHECKED_CAST")
class WebActionHandler private constructor(
    private val kind: Int,
    private var subject: Any?,
    private val primary: Any?,
    private val secondary: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Puts the state object in the subject slot while primary and secondary keep their own slots;
     * kinds 0, 5 and 6 read such a state from subject.
     */
    constructor(primary: Any?, state: MutableValueState?, secondary: Any?, kind: Int) :
        this(kind, state, primary, secondary)

    /**
     * Leaves subject null; create uses this form for the kinds that take the invocation argument
     * as their subject.
     */
    constructor(primary: Any?, secondary: Any?, kind: Int) : this(kind, null, primary, secondary)

    /**
     * Same slot mapping as the first state constructor, with the state passed third instead of
     * second.
     */
    constructor(primary: Any?, secondary: Any?, state: MutableValueState?, kind: Int) :
        this(kind, state, primary, secondary)

    /**
     * Passes all three slots in order; create and the purchase branch of handleMessage use it to
     * build an instance with a given subject.
     */
    constructor(subject: Any?, primary: Any?, secondary: Any?, kind: Int) :
        this(kind, subject, primary, secondary)

    /**
     * Each call works on a new instance from create, so this handler's slots stay as captured and
     * repeated invocations never see each other's subject.
     */
    override suspend fun invoke(value: Any?): Any? = create(value).execute()

    // Some kinds take the invocation argument as their subject, the others keep the captured one.
    private fun create(value: Any?): WebActionHandler = when (kind) {
        // For example, kind 14 started from the purchase branch keeps the BillingModule as its
        // subject and ignores the coroutine scope it is invoked with, while kind 1 receives the
        // MutablePreferences to edit as its argument.
        0, 2, 4, 5, 6, 7, 9, 14, 15, 16, 19, 20, 21 -> WebActionHandler(subject, primary, secondary, kind)
        else -> WebActionHandler(primary, secondary, kind).also { it.subject = value }
    }

    /**
     * Returns Unit for most kinds; kind 3 returns the new Preferences and kind 15 returns null
     * when no thumbnail data was fetched. Kinds without a branch of their own, such as 2 and 4,
     * fall to the else branch, which expects a LoadResult.
     */
    private fun execute(): Any? = when (kind) {
        0 -> {
            val progress = secondary as FloatState
            // Acts only when the progress is exactly 1.0, so an intermediate frame such as 0.99
            // changes nothing.
            if ((progress.value as Number).toFloat() == 1.0f) {
                (subject as MutableValueState).value = false
                val counter = primary as MutableIntState
                // Decrements without going below zero: 3 becomes 2, and 0 stays 0.
                counter.intValue = max(counter.intValue - 1, 0)
            }
            Unit
        }
        1 -> {
            (subject as MutablePreferences).set(primary as Preferences.Key<Any?>, secondary)
            Unit
        }
        // Registers a named value: the name joins the stored set of names, and the value is stored
        // under a key built from the prefix and the name. The result is a new Preferences, and the
        // input is only read.
        3 -> {
            val preferences = subject as Preferences
            val mutable = preferences.toMutablePreferences()
            val name = primary as String
            val value = secondary as String
            val namesKey = StoredValueKeys.NAMES
            val names = preferences.get(namesKey) as Set<String>?
            mutable.set(namesKey, (names ?: emptySet()) + name)
            mutable.set(stringPreferencesKey(StoredValueKeys.VALUE_PREFIX + name), value)
            mutable.toPreferences()
        }
        5 -> {
            // The compact picker shows the pending toast only while the screen is not expanded,
            // and kind 6 only while it is, so one message is shown by one fragment at a time.
            if (((primary as ValueState<*>).value as ScreenState).isExpanded) {
                Unit
            } else {
                val message = ((subject as MutableValueState).value as PickerUiState).toastMessage
                if (message != null) {
                    val fragment = secondary as CompactPickerFragment
                    val context = fragment.requireContext()
                    Toast.makeText(context, message.asString(fragment.requireContext()), Toast.LENGTH_SHORT).show()
                    // Reports the toast as consumed to the view model right after showing it.
                    fragment.viewModel.onEvent(ToastConsumed)
                }
                Unit
            }
        }
        6 -> {
            // Mirror of kind 5 for the expanded fragment: it acts only in the expanded state.
            if (!((primary as ValueState<*>).value as ScreenState).isExpanded) {
                Unit
            } else {
                val message = ((subject as MutableValueState).value as PickerUiState).toastMessage
                if (message != null) {
                    val fragment = secondary as ExpandedPickerFragment
                    val context = fragment.requireContext()
                    Toast.makeText(context, message.asString(fragment.requireContext()), Toast.LENGTH_SHORT).show()
                    fragment.viewModel.onEvent(ToastConsumed)
                }
                Unit
            }
        }
        7 -> {
            val uiState = secondary as PickerUiState
            val listState = primary as LazyListState
            // Runs only once scrolling has stopped, so the selection follows where the list
            // settles rather than every frame.
            if (!listState.isScrollInProgress) {
                val layoutInfo = listState.layoutInfo
                // The viewport width is halved to get the center; a width of 400 gives a center of 200.
                val center = layoutInfo.viewportSize.width / 2
                val candidates = ArrayList<Any?>()
                for (item in layoutInfo.visibleItemsInfo) {
                    val info = item as MeasuredListItem
                    // List index 0 and indices past the item count are not picker items, and index
                    // i maps to items[i - 1]. With 5 items, only indices 1 to 5 qualify.
                    if (info.index >= 1 && info.index < uiState.items.size + 1) {
                        candidates.add(item)
                    }
                }
                // Picks the visible item whose center is closest to the viewport center.
                val closest = candidates.minByOrNull {
                    val info = it as MeasuredListItem
                    // Distance between the item's center and the viewport's center: an offset of
                    // 150 and a size of 100 give an item center of 200, which is a distance of 0
                    // from a viewport center of 200.
                    abs(info.size / 2 + info.offset - center)
                } as MeasuredListItem?
                if (closest != null) {
                    val onSelect = subject as MutableValueState
                    val position = closest.index - 1
                    // Checks the range again before indexing, since index - 1 must be a valid
                    // position in items.
                    if (position >= 0 && position < uiState.items.size) {
                        val item = uiState.items[position]
                        // Skips the callback when the settled item is already selected, so
                        // stopping on the current selection sends no event.
                        if (item != uiState.selected) {
                            (onSelect.value as Function1<Any?, Any?>).invoke(SelectItemEvent(item))
                        }
                    }
                }
            }
            Unit
        }
        8 -> throw IllegalStateException("WebActionHandler case 8 (compose foundation's text field pointer input) is a library lambda: see WebActionHandlerLibraryCopy.kt")
        9 -> {
            // Requests the next page only when the flag in secondary is true and the paging info
            // still reports a next page; otherwise nothing is sent.
            if ((secondary as ValueState<*>).value as Boolean && (primary as PagingInfo).hasNextPage) {
                ((subject as MutableValueState).value as Function1<Any?, Any?>).invoke(LoadNextPage)
            }
            Unit
        }
        10 -> {
            val scope = subject as CoroutineScope
            val viewModel = primary as DetailViewModel
            val id = secondary as String
            // Launches three independent coroutines for the same id in the given scope. The order
            // in which they start does not set the order in which they finish.
            scope.launch(block = DetailLoadTask(viewModel, id, null, 10))
            scope.launch(block = DetailLoadTask(viewModel, id, null, 11))
            scope.launch(block = DetailObserveTask(viewModel, id, null, 1))
            Unit
        }
        11 -> {
            (subject as MutablePreferences).set(primary as Preferences.Key<String>, secondary as String)
            Unit
        }
        12 -> {
            val scope = subject as CoroutineScope
            val activity = secondary as OnBoardingLoginActivity
            val viewModel = primary as OnBoardingLoginViewModel
            // The login state collector is OnBoardingLoginCoroutine's mode 0.
            scope.launch { OnBoardingLoginCoroutine(0, viewModel, activity).execute() }
            // A second coroutine in the same scope runs the activity effect task alongside the
            // login state collector.
            scope.launch(block = ActivityEffectTask(activity, null, 16))
            Unit
        }
        13 -> {
            // A null push info sends nothing to the page.
            val pushInfo = subject as PushInfoVo?
            if (pushInfo != null) {
                val webView = (secondary as GetNotificationSettingsCommand).webView
                TvingLog.d("onServiceNotification, " + Gson().toJson(pushInfo))
                val values = mapOf(
                    "pushToken" to pushInfo.pushToken,
                    "isReceiveEvent" to pushInfo.isReceiveEvent,
                    "isReceiveNight" to pushInfo.isReceiveNight,
                )
                // Calls the page's onServiceNotification with the token and the two receive flags
                // by loading a generated script into the web view.
                webView.loadUrl(createJavaScriptFunction("onServiceNotification", values))
            }
            Unit
        }
        14 -> {
            // Runs a purchase request built from the PurchaseCommand. It is started from the
            // purchase branch of handleMessage on a main-thread scope.
            val billing = subject as BillingModule
            val inAppBilling = billing.inAppBilling as InAppBilling
            val handler = primary as WebBridgeHandler
            val activity = handler.activity
            val model = handler.inAppViewModel
            val command = secondary as PurchaseCommand
            val webView = command.webView
            val preferences = billing.preferences as PreferenceStorage
            val masterToken = preferences.getString("TVING_MASTER_TOKEN", "")
            val environment = ServerEnvironment.PROD
            var userKey = ""
            // The user key is the master token with an environment prefix. With the environment
            // set to PROD the prefix is empty, and an empty token leaves the key empty.
            if (masterToken.length != 0) {
                val prefix = when (environment) {
                    ServerEnvironment.DEV -> "D_"
                    ServerEnvironment.QA -> "Q_"
                    else -> ""
                }
                userKey = prefix + masterToken
            }
            inAppBilling.requestPurchase(
                activity, model, webView, userKey, command.productId, command.productType, command.payload,
                command.callbackName, PurchaseResultTask(handler, null, 0), SwitchingFunction(27) as (Throwable) -> Unit
            )
            Unit
        }
        15 -> {
            // Fetches a VTT cue file and parses it into the sorted map held in secondary. Returns
            // Unit when a body was read and null when nothing was fetched.
            val loader = subject as PreviewThumbnailLoader
            val url = primary as String
            // A blank URL skips the request entirely.
            val reader: Reader? = if (!url.isBlank()) {
                try {
                    val request = Request.Builder()
                        .url(url)
                        .method("GET", null)
                        .addHeader("Content-Type", "text/vtt; charset=utf-8")
                        .build()
                    // OkHttp's execute blocks the calling thread until the response arrives.
                    val response = loader.client.newCall(request).execute()
                    val body = response.body
                    // Keeps only a successful response that has a body. Any other response is
                    // closed here, since no reader is returned for it.
                    if (response.isSuccessful && body != null) body.charStream() else { response.close(); null }
                } catch (e: IllegalArgumentException) {
                    LogConfig.logger?.log("PreviewThumbnailLoader", e, false)
                    null
                } catch (e: IOException) {
                    LogConfig.logger?.log("PreviewThumbnailLoader", e, false)
                    null
                }
            } else {
                null
            }
            if (reader != null) {
                try {
                    val thumbnails = secondary as TreeMap<Long, Any>
                    // useLines closes the reader, and with it the response body, after parsing,
                    // including when parsing throws.
                    reader.useLines { lines -> loader.parseThumbnails(lines, thumbnails) }
                } catch (e: IOException) {
                    LogConfig.logger?.log("PreviewThumbnailLoader", e, false)
                }
                Unit
            } else {
                null
            }
        }
        16 -> {
            val context = primary as Context
            val assetFolder = secondary as String?
            for (asset in (subject as AnimationComposition).images.values) {
                val bitmap = asset.bitmap
                val fileName = asset.fileName
                // Requires the base64 marker at a position after 0, and decodes everything after
                // the first comma.
                if (bitmap == null && fileName.startsWith("data:") && fileName.indexOf("base64,") > 0) {
                    try {
                        val bytes = Base64.decode(fileName.substring(fileName.indexOf(',') + 1), Base64.DEFAULT)
                        val options = BitmapFactory.Options()
                        options.inScaled = true
                        options.inDensity = 160
                        asset.bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                    } catch (e: IllegalArgumentException) {
                        // Bad base64 is only logged, and the asset still gets the folder attempt
                        // below when a folder is given.
                        AnimationLogger.warning("data URL did not have correct base64 format.", e)
                    }
                }
                // The path is the folder string followed directly by the file name.
                if (asset.bitmap == null && assetFolder != null) {
                    val stream: InputStream = try {
                        context.assets.open(assetFolder + fileName)
                    } catch (e: IOException) {
                        AnimationLogger.warning("Unable to open asset.", e)
                        // An asset that cannot be opened is skipped, and the loop moves on to the
                        // next one.
                        continue
                    }
                    val decoded = try {
                        val options = BitmapFactory.Options()
                        options.inScaled = true
                        options.inDensity = 160
                        // use closes the stream whether decoding succeeds or throws.
                        stream.use { BitmapFactory.decodeStream(it, null, options) }
                    } catch (e: IllegalArgumentException) {
                        AnimationLogger.warning("Unable to decode image.", e)
                        null
                    }
                    if (decoded != null) {
                        // Resizes the decoded bitmap if needed to the asset's declared width and
                        // height before storing it.
                        asset.bitmap = com.airbnb.lottie.utils.Utils.resizeBitmapIfNeeded(decoded, asset.width, asset.height)
                    }
                }
            }
            Unit
        }
        17 -> {
            // Logs the collecting scope's class name and the state, then sets the orientation that
            // the state calls for.
            val state = subject as ScreenState
            TvingLog.d(
                String.format(
                    Locale.US, ">> %s::onScreenStateCollected()",
                    (primary as CoroutineScope).javaClass.simpleName
                )
            )
            TvingLog.d("++ onScreenStateCollected() called with: state = $state")
            val activity: Activity = secondary as AppCompatActivity
            val policy = activity as? OrientationPolicy
            // An activity that is not an OrientationPolicy always gets the orientation applied;
            // one that is decides for each state.
            if (policy?.shouldApplyOrientation(state) ?: true) {
                // Portrait is the default. Rotation is left free for a non-phone device whose
                // model is rotation-free, or for a state that is expanded or on a large screen.
                var orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                if (deviceTypeOf(activity) != PhoneDeviceType && DeviceHelper.isRotationFreeModel(android.os.Build.MODEL)) {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                } else if (state.isExpanded || state.isLargeScreen) {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
                // Assigns only on a change, so a repeated state does not request the same
                // orientation again.
                if (activity.requestedOrientation != orientation) {
                    activity.requestedOrientation = orientation
                }
            }
            Unit
        }
        18 -> {
            // The collected value is the window insets state (ScaleupIntroCoroutine kind 0).
            val uiState = subject as PortraitWindowInsetsState
            // Pads the view by the system bar insets at the top and bottom.
            applyVerticalPadding(secondary as View, uiState.systemBars.top, uiState.systemBars.bottom)
            Unit
        }
        19 -> {
            // Sets the input-required error when the flag in subject is true and the text is
            // empty. Non-empty text leaves the current error value unchanged.
            if ((subject as MutableValueState).value as Boolean && (primary as String).length == 0) {
                (secondary as MutableValueState).value = InputRequiredError
            }
            Unit
        }
        20 -> {
            val player = primary as PreviewPlayer
            val conditions = subject as PlaybackConditions
            // An active state plays unless playback is blocked or a dialog is shown, and an
            // inactive state pauses. An active state that is blocked or under a dialog changes
            // nothing.
            if ((conditions.isActive as StateValue).value as Boolean) {
                val blocked = (conditions.isBlocked as StateValue).value as Boolean
                val dialogShown = (conditions.isDialogShown as StateValue).value as Boolean
                if (!blocked && !dialogShown) {
                    // prepare runs only from PlayerIdle, so a paused player resumes through play
                    // without loading the URL again.
                    if (player.playerState.value == PlayerIdle) {
                        player.prepare(secondary as String)
                    }
                    player.play()
                }
            } else {
                player.pause()
            }
            Unit
        }
        21 -> handleMessage()
        22 -> {
            val scope = subject as CoroutineScope
            val viewModel = primary as OverlayViewModel
            // Starts seven concurrent collectors on the overlay view model; only one of them also
            // receives the view from secondary.
            scope.launch(block = OverlayStateCollector(viewModel, null, 0))
            scope.launch(block = OverlayStateCollector(viewModel, null, 1))
            scope.launch(block = OverlayStateCollector(viewModel, null, 2))
            scope.launch(block = OverlayStateCollector(viewModel, null, 3))
            scope.launch(block = OverlayViewCollector(viewModel, secondary as View, null, 0))
            scope.launch(block = OverlayStateCollector(viewModel, null, 4))
            scope.launch(block = OverlayStateCollector(viewModel, null, 5))
            Unit
        }
        else -> {
            // Handles a load result: a success reports the session's active flag and the content
            // title, errors and failures are logged, Loading is ignored, and any other result type
            // throws.
            val result = subject as LoadResult
            if (result is LoadSuccess) {
                val content = result.data.content as ContentInfo?
                var title: Any = ""
                val name = content?.title
                if (name != null) {
                    title = name
                }
                // The listener gets true when the session is active and false otherwise, in both
                // cases with the title.
                val active = (primary as PlayerScreenModel).session.isActive()
                val listener = secondary as ResultListener
                if (!active) {
                    listener.invoke(false, title)
                } else {
                    listener.invoke(true, title)
                }
            } else if (result is LoadError) {
                TvingLog.e(result.message)
            } else if (result is LoadFailure) {
                TvingLog.e(result.error?.message)
            } else if (result !is Loading) {
                throw NoWhenBranchMatchedException()
            }
            Unit
        }
    }

    /**
     * Shows the page full screen (the system bars hidden until swiped in) or as a popup, which
     * keeps them shown.
     */
    private fun handleScreenCommand(activity: Activity, command: ScreenCommand, fullScreen: Boolean) {
        val window = activity.window
        val controller = androidx.core.view.WindowCompat.getInsetsController(window, window.decorView)
        if (fullScreen) {
            controller.systemBarsBehavior = androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        }
    }

    /**
     * Routes a message from the page by its type: web commands, account messages, billing messages
     * and Braze events. modules is a triple of triples that holds the web, account and billing
     * module groups in that order, and each branch casts only the group it needs. A subtype that
     * no branch handles throws NoWhenBranchMatchedException; otherwise the result is Unit.
     */
    private fun handleMessage(): Any? {
        val handler = secondary as WebBridgeHandler
        val modules = primary as Triple<*, *, *>
        val message = subject as WebMessage
        if (message is WebCommand) {
            val webModules = modules.first as Triple<*, *, *>
            val command: WebCommand = message
            if (command is ScreenCommand) {
                // Popup commands keep the system bars shown; every other screen command goes full
                // screen.
                handleScreenCommand(handler.activity, command, !command.isPopup)
            } else if (command is ShareCommand) {
                val activity: Context = handler.activity
                // NoOpShareCommand does nothing. The other members of this group cover text
                // sharing, toasts, enabling the page, image saves, social shares and view updates.
                if (command !is NoOpShareCommand) {
                    if (command is ShareTextCommand) {
                        val text = command.text
                        val title = command.title
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        intent.putExtra(Intent.EXTRA_TEXT, text)
                        // The chooser uses the command's title as its heading.
                        activity.startActivity(Intent.createChooser(intent, title))
                    } else if (command is SetEnabledCommand) {
                        handler.webViewModel.enabledState.value = command.enabled
                    } else if (command is ToastCommand) {
                        Toast.makeText(activity, command.message, Toast.LENGTH_SHORT).show()
                    } else if (command is ViewTextCommand) {
                        val view = command.view
                        val text = command.text
                        // Text and value updates to a view are posted to the view's message queue,
                        // so they run on the UI thread after the current work.
                        view.post(TaskRunnable2(handler.activity, view, text, 2))
                    } else if (command is SaveImageCommand) {
                        val webView = command.webView
                        val info = command.info
                        val hostActivity = handler.activity
                        val callback = WebResultCallback(28, info, webView)
                        // A URL source becomes a remote image and a base64 source an encoded one;
                        // an Unknown or null source yields no image.
                        val source = info.resolveSource()
                        val image: ShareImage? = when (source) {
                            is ImageSource.ImageUrl -> RemoteShareImage(source.url)
                            is ImageSource.Base64 -> EncodedShareImage(source.dataUri)
                            is ImageSource.Unknown, null -> null
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (image == null) {
                            // A null source reports invalidImage, while an Unknown source reports
                            // unsupportedSourceType.
                            callback.invoke(if (source !is ImageSource.Unknown) "invalidImage" else "unsupportedSourceType")
                        } else {
                            // The activity must implement ImageSaveHostProvider or this cast
                            // throws. A provider that returns no host reports failed.
                            val host = (hostActivity as ImageSaveHostProvider).imageSaveHost()
                            if (host == null) {
                                TvingLog.e("saveImageToAlbum: host activity does not implement WebImageSaveHost ($hostActivity)")
                                callback.invoke("failed")
                            } else {
                                // The reason string from the save status goes back to the page
                                // through the callback.
                                host.saveImage(image) { status -> callback.invoke(status.reason) }
                            }
                        }
                    } else if (command is SaveImageResultCommand) {
                        command.webView.onSaveImageToAlbum(command.result)
                    } else if (command is ShareSocialCommand) {
                        val webView = command.webView
                        val info = command.info
                        val hostActivity = handler.activity
                        val callback = WebResultCallback(27, info, webView)
                        // Only one type string is supported; any other type reports
                        // unsupportedType.
                        if (info.type != "instagramStory") {
                            callback.invoke("unsupportedType")
                        } else {
                            val sticker = info.data?.sticker
                            val background = info.data?.background
                            // A null sticker or background is allowed and maps to a null image.
                            // Only an Unknown source in either one is rejected.
                            if (sticker !is ImageSource.Unknown && background !is ImageSource.Unknown) {
                                val host = (hostActivity as ImageSaveHostProvider).imageSaveHost()
                                if (host == null) {
                                    TvingLog.e("shareSocialMedia: host activity does not implement WebImageSaveHost ($hostActivity)")
                                    callback.invoke("failed")
                                } else {
                                    val stickerImage = if (sticker != null) ImageSourceMapper.map(sticker) else null
                                    val backgroundImage = if (background != null) ImageSourceMapper.map(background) else null
                                    host.shareToInstagramStory(stickerImage, backgroundImage) { status -> callback.invoke(status.reason) }
                                }
                            } else {
                                callback.invoke("unsupportedSourceType")
                            }
                        }
                    } else if (command is ShareSocialResultCommand) {
                        command.webView.onShareSocialMedia(command.result)
                    } else {
                        if (command !is ViewValueCommand) {
                            throw NoWhenBranchMatchedException()
                        }
                        val view = command.view
                        val value = command.value
                        view.post(ViewValueRunnable(handler.activity, view, value, 7))
                    }
                }
            } else if (command is NavigationCommand) {
                val navigation = webModules.second as NavigationModule
                val navigator = navigation.navigator
                val activity = handler.activity
                if (command is OpenExternalUrlCommand) {
                    // Stops the web view's current load before handing the URL to an external
                    // viewer.
                    command.webView.stopLoading()
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(command.url)))
                } else if (command is CloseCommand) {
                    // Finishes the activity first, then notifies the command with false.
                    activity.finish()
                    command.onClosed.invoke(false)
                } else if (command is ReLoginCommand) {
                    handler.webViewModel.refreshSession(ActivityCallback(activity, 10))
                } else if (command is SocialLoginCommand) {
                    val viewModel = handler.webViewModel
                    val info = command.info
                    val provider = info.provider
                    val url = info.url
                    // The social login runs in the web view model's scope, so it outlives this
                    // call.
                    viewModel.viewModelScope.launch(block = SocialLoginTask(viewModel, activity, provider, url, null, 29))
                } else if (command is CompleteCommand) {
                    val hostActivity = handler.activity
                    val nextAction = command.result.nextAction
                    // Each next action is handled on its own: a web view opens, a floating URL or
                    // a plain result is set as the activity result, a paywall opens, or a deep
                    // link starts.
                    if (nextAction is NextAction.Webview) {
                        ColorUtils.openWebView(hostActivity, nextAction.url, WebViewType.DEFAULT)
                    } else if (nextAction is NextAction.FloatingWebview) {
                        hostActivity.setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("url", nextAction.url)
                                .putExtra("nativeAnimated", nextAction.nativeAnimated)
                        )
                    } else if (nextAction is NextAction.Result) {
                        val result = nextAction.takeIf {
                            // Only a successful result with a known value sets the value extra, so
                            // RELOAD becomes reload and RELOAD_AND_PLAY becomes reloadAndPlay. A
                            // failed result sets nothing.
                            it.isSuccess && it.value != NextAction.Result.Value.UNKNOWN
                        }
                        val value = if (result != null) {
                            when (result.value) {
                                NextAction.Result.Value.RELOAD_AND_PLAY -> "reloadAndPlay"
                                NextAction.Result.Value.RELOAD -> "reload"
                                NextAction.Result.Value.UNKNOWN -> "unknown"
                            }
                        } else {
                            null
                        }
                        if (value != null) {
                            hostActivity.setResult(Activity.RESULT_OK, Intent().putExtra("value", value))
                        }
                    } else if (nextAction is NextAction.Paywall) {
                        navigator.openPaywall(hostActivity, nextAction.url)
                    } else if (nextAction is NextAction.Deeplink) {
                        hostActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(nextAction.url)))
                    }
                    // Clears the pending action after every complete command, including one whose
                    // next action matched no branch.
                    handler.webViewModel.pendingAction.clear()
                } else {
                    if (command !is OpenFloatingWebCommand) {
                        throw NoWhenBranchMatchedException()
                    }
                    val url = command.url
                    val nativeAnimated = command.nativeAnimated
                    val fragment = FloatingWebViewDialogFragment()
                    val bundle = Bundle()
                    // Passes the URL and the animation flag as fragment arguments, with the
                    // by-caller flag set to false.
                    bundle.putBoolean("arg_native_animated", nativeAnimated)
                    bundle.putString("arg_url", url)
                    bundle.putBoolean("arg_open_modal_web_by_caller", false)
                    fragment.arguments = bundle
                    fragment.show(activity.supportFragmentManager, "FloatingWebViewDialogFragment")
                }
            } else if (command is AppConfigCommand) {
                if (command is InitAppConfigCommand) {
                    val webView = command.webView
                    // Device info is sent only when loading succeeds; a failed load sends nothing
                    // to the page.
                    val deviceInfo = handler.webViewModel.deviceInfoSource.loadDeviceInfo().getOrNull() as DeviceInfoVo?
                    if (deviceInfo != null) {
                        TvingLog.d("onInitAppConfigurationInfo, " + Gson().toJson(deviceInfo))
                        webView.loadUrl(createJavaScriptFunction("onInitAppConfigurationInfo", deviceInfo))
                    }
                } else if (command is ShowDialogCommand) {
                    val dialogInfo = command.dialogInfo
                    // The dialog has an empty title. Confirm goes to the command's adapter and
                    // cancel to a fixed mapper.
                    val title = TdsDialogData.Title("", false)
                    val message = dialogInfo.message
                    val confirmAction = CallbackAdapter(command, 27)
                    val confirm = TdsDialogData.ButtonAction(UiText.Raw(dialogInfo.confirmButton), confirmAction)
                    val cancelAction = ValueMapper(21) as (Boolean) -> Unit
                    val cancel = TdsDialogData.ButtonAction(UiText.Raw(dialogInfo.cancelButton), cancelAction)
                    val dialog = TdsDialogFactory.create(TdsDialogData(title = title, description = message, primaryButtonAction = confirm, secondaryButtonAction = cancel), false)
                    dialog.show(handler.activity.supportFragmentManager, "TdsDialog")
                } else if (command is SetCurrentProfileCommand) {
                    val viewModel = handler.webViewModel
                    val profile = command.profile
                    val callback = CommandCallback(command, 0)
                    // The profile update runs in the view model scope and reports back through the
                    // command callback.
                    viewModel.viewModelScope.launch(block = UpdateProfileTask(viewModel, profile, callback, null))
                } else if (command is SetUserInfoCommand) {
                    val viewModel = handler.webViewModel
                    val userInfo = command.userInfo
                    val callback = CommandCallback(command, 1)
                    // A failure to set the attribution customer id is logged and does not stop the
                    // user info task below.
                    val error = runCatching {
                        AppsFlyerLib.getInstance().setCustomerUserId(userInfo.tvingToken)
                    }.exceptionOrNull()
                    if (error != null) {
                        TvingLog.e(error.message)
                    }
                    viewModel.viewModelScope.launch(block = SetUserInfoTask(userInfo, viewModel, callback, null))
                } else if (command is SetAccessTokenCommand) {
                    val viewModel = handler.webViewModel
                    // Stores the token directly in the local access token storage, without
                    // starting a coroutine.
                    viewModel.accessTokenRepository.local.storage.put("ACCESS_TOKEN", command.token)
                } else {
                    if (command !is ResetCommand) {
                        throw NoWhenBranchMatchedException()
                    }
                    handler.webViewModel.reset()
                }
            } else if (command is PushCommand) {
                val pushModule = webModules.third as PushModule
                if (command is CheckNotificationPermissionCommand) {
                    val webView = command.webView
                    // Reads whether notifications are enabled for the app and passes the answer to
                    // the page as isGranted.
                    val granted = NotificationManagerCompat.from(webView.context).areNotificationsEnabled()
                    val script = createJavaScriptFunction("onPushNotificationPermission", mapOf("isGranted" to granted))
                    TvingLog.d(script)
                    webView.loadUrl(script)
                } else if (command is GetNotificationSettingsCommand) {
                    // The first coroutine is cancelled along with the activity's lifecycle scope,
                    // while the one below lives as long as the view model's scope.
                    handler.activity.lifecycle.coroutineScope.launch(
                        block = PushSettingsTask(handler, pushModule, command, null, 6)
                    )
                    val viewModel = handler.webViewModel
                    viewModel.viewModelScope.launch(block = PushInfoTask(viewModel, null, 1))
                } else if (command is UpdatePushInfoCommand) {
                    val viewModel = handler.webViewModel
                    viewModel.viewModelScope.launch(block = PushInfoTask(viewModel, command.pushInfo, null, 2))
                } else if (command is OpenAppSettingsCommand) {
                    val context = command.webView.context
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // NEW_TASK lets the settings screen start from the web view's context even
                    // when that context is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The package URI points the settings screen at this app's detail page.
                    intent.data = Uri.fromParts("package", context.packageName, null)
                    context.startActivity(intent)
                } else {
                    if (command !is OpenNotificationSettingsCommand) {
                        throw NoWhenBranchMatchedException()
                    }
                    ButtonHelper.openNotificationSettings(command.webView.context)
                }
            } else {
                if (command !is AnalyticsCommand) {
                    throw NoWhenBranchMatchedException()
                }
                // Each analytics command is forwarded as a WebViewEvent carrying its name, its
                // properties and the target that matches its command type.
                if (command is AmplitudeEventCommand) {
                    val viewModel = handler.webViewModel
                    val event = command.event
                    viewModel.analyticsTracker.track(WebViewEvent(event.eventType, event.properties, AnalyticsTarget.AMPLITUDE))
                } else if (command is AppsFlyerEventCommand) {
                    val viewModel = handler.webViewModel
                    val event = command.event
                    viewModel.analyticsTracker.track(WebViewEvent(event.eventName, event.eventProperties, AnalyticsTarget.APPSFLYER))
                } else if (command is HackleEventCommand) {
                    val viewModel = handler.webViewModel
                    val event = command.event
                    viewModel.analyticsTracker.track(WebViewEvent(event.eventName, event.eventProperties, AnalyticsTarget.HACKLE))
                } else {
                    if (command !is BrazeCustomEventCommand) {
                        throw NoWhenBranchMatchedException()
                    }
                    val viewModel = handler.webViewModel
                    val event = command.event
                    viewModel.analyticsTracker.track(WebViewEvent(event.eventName, event.eventProperties, AnalyticsTarget.BRAZE))
                }
            }
        } else if (message is AccountMessage) {
            val accountModules = modules.second as Triple<*, *, *>
            if (message is OpenScaleupWebCommand) {
                val activity = handler.activity
                val link = message.link
                var url = link.url
                // A null URL is treated as empty, and an empty URL opens nothing.
                if (url == null) {
                    url = ""
                }
                if (url.length != 0) {
                    val title = link.title ?: ""
                    // Launches the web activity with the URL and a title that defaults to empty.
                    launchActivity(activity, ScaleupWebActivity::class.java, null, mapOf("setURL" to url, "setTitle" to title))
                }
            } else {
                if (message != AccountSharingEndedMessage) {
                    throw NoWhenBranchMatchedException()
                }
                val activity = handler.activity
                val accountSharing = accountModules.third as AccountSharingModule
                // A failure while writing the cleared sharing status is swallowed, so the restart
                // below still runs.
                runCatching {
                    (accountSharing.repository.local.preferences as PreferenceStorage)
                        .put("KEY_ACCOUNT_SHARING_STATUS", false)
                }
                (accountModules.second as AppNavigator).restart(
                    activity,
                    listOf(Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_CLEAR_TOP),
                    activity.intent
                )
            }
        } else if (message is BillingMessage) {
            val billingModules = modules.third as Triple<*, *, *>
            val billing = billingModules.first as BillingModule
            if (message is RequestPurchaseInfoCommand) {
                (billing.inAppBilling as InAppBilling).requestPurchaseInfo(
                    handler.activity, handler.inAppViewModel, message.webView, message.productIds, SwitchingFunction(25) as (Throwable) -> Unit
                )
            } else if (message is PurchaseCommand) {
                // The purchase runs kind 14 on a new main-thread scope that is not tied to any
                // lifecycle. When the job ends, the completion handler is given that scope.
                val scope = CoroutineScope(Dispatchers.Main)
                scope.launch { WebActionHandler(billing, handler, message, 14).invoke(this) }
                    .invokeOnCompletion(ScopeCancelHandler(scope, 1))
            } else if (message is RestoreCommand) {
                (billing.inAppBilling as InAppBilling).requestRestore(
                    handler.activity, handler.inAppViewModel, message.webView, message.productType,
                    PurchaseResultTask(handler, null, 1), SwitchingFunction(26) as (Throwable) -> Unit
                )
            } else if (message is PurchasePointCommand) {
                val paymentModule = billingModules.second as PaymentModule
                val productId = message.productId
                val activity = handler.activity
                val model = handler.inAppViewModel
                val viewModel = handler.webViewModel
                // The atomic switch from IDLE to PURCHASING lets only one point purchase run at a
                // time. A second request while one is in progress is logged, recorded in
                // Crashlytics and dropped.
                if (!viewModel.purchaseState.compareAndSet(PointPurchaseState.IDLE, PointPurchaseState.PURCHASING)) {
                    TvingLog.i("purchasePoint: purchase already in progress, ignore productId=$productId")
                    FirebaseCrashlytics.getInstance().log("purchasePoint blocked duplicate request: productId=$productId")
                } else {
                    val parent = activity.lifecycle.coroutineScope.coroutineContext[Job]
                    // A child of the lifecycle scope's job, so it is cancelled along with that
                    // scope. Its completion, whether normal or by cancellation, runs
                    // PurchaseStateResetHandler with the view model.
                    val job = Job(parent)
                    val scope = CoroutineScope(activity.lifecycle.coroutineScope.coroutineContext + job)
                    job.invokeOnCompletion(PurchaseStateResetHandler(viewModel, 3))
                    // Both callbacks hold the job and the scope created above, together with the
                    // command.
                    model.initBillingClientForOneTime(
                        activity,
                        PurchasePointReadyCallback(scope, paymentModule, activity, viewModel, model, job, message),
                        PurchasePointErrorCallback(message, job, viewModel, model, scope, activity, paymentModule)
                    )
                }
            } else {
                if (message !is OneTimeRestoreCommand) {
                    throw NoWhenBranchMatchedException()
                }
                val dispatchers = billingModules.third as DispatcherModule
                val model = handler.inAppViewModel
                val viewModel = handler.webViewModel
                // The restore works on a scope built from the module's IO dispatcher, separate
                // from the activity's lifecycle.
                val scope = CoroutineScope(dispatchers.io as CoroutineContext)
                model.initBillingClientForOneTime(
                    handler.activity, OneTimeRestoreCallback(model, scope, message, viewModel, handler)
                )
            }
        } else if (message is BrazeEventMessage) {
            val activity = handler.activity
            val properties = BrazeProperties()
            val error = runCatching {
                // Keys and values are paired by position, and extra entries in the longer list are
                // dropped: 3 keys and 2 values add 2 properties.
                for (pair in message.keys.zip(message.values)) {
                    properties.addProperty(pair.first as String, pair.second as String)
                }
            }.exceptionOrNull()
            // A failed cast stops adding properties but is only logged; the event below is still
            // sent with the properties added so far.
            if (error != null) {
                TvingLog.e(error.stackTraceToString())
            }
            Braze.getInstance(activity).logCustomEvent(message.eventName, properties)
        }
        return Unit
    }
}
