/*
 * Holds one integer kind and three captured values, and on each invoke picks a branch by kind,
 * casts the captures and the argument to the types that branch needs, then runs it. The branches
 * write Compose state from text edits, layout coordinates and bounds, and launch coroutines in a
 * service lifecycle scope or a given scope. Others fill lazy lists, forward dialog and sheet
 * results, and route web view events. The kind fixed at construction must match what was put in
 * first, second and third, or the casts in invoke throw ClassCastException.
 */
package unnamed


import com.google.android.gms.cast.framework.CastSession
import androidx.compose.ui.node.DrawModifierNode
import android.app.Activity
import android.app.RemoteAction
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.textclassifier.TextClassification
import com.ralromex.core.cast.service.CastContinuePlayService
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.logger.TvingLog
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Any kind not matched by a numbered case falls to the else branch, so every unlisted kind is
 * handled as a web view event dispatch.
 */
class LambdaDispatcher : (Any?) -> Any? {
    /**
     * Chosen once in a constructor and never changed, so one instance always runs the same branch.
     */
    @JvmField
    val kind: Int

    /**
     * first, second and third carry no fixed meaning; each branch casts them to its own types, as
     * the constructors and call sites arrange.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            2 -> {
                val onTextChange = first as (Any?) -> Any?
                val valueState = second as StateHolder
                val textState = third as StateHolder
                val value = p0 as androidx.compose.ui.text.input.TextFieldValue
                valueState.value = value
                // The comparison must run before textState is overwritten two lines below. With
                // textState "ab" and a new value whose text is still "ab" but whose cursor moved,
                // unchanged is true. valueState still takes the new value but onTextChange is
                // skipped. A null textState never equals the text, so the callback fires.
                val unchanged = (textState.value as String?) == value.annotatedString.text
                val annotated = value.annotatedString
                textState.value = annotated.text
                if (!unchanged) {
                    onTextChange(annotated.text)
                }
                Unit
            }

            3 -> {
                val label = first as String
                val scope = second as ScopeHandle
                val target = third as ActionTarget
                val receiver = p0 as SemanticsReceiver
                val action = ScopedAction(10, scope, target)
                // Puts a LabeledAction under the customAction key of the semantics receiver,
                // pairing the label with a ScopedAction built from the captured scope and target.
                receiver.put(SemanticsActionKeys.customAction, LabeledAction(label, action))
                Unit
            }

            4 -> {
                val offsetState = second as StateHolder
                val widthState = first as androidx.compose.runtime.MutableIntState
                val placedState = third as StateHolder
                val coordinates = p0 as androidx.compose.ui.layout.LayoutCoordinates
                // Mapping Offset.Zero gives this layout's top-left corner in root coordinates.
                val rootOffset = coordinates.localToRoot(androidx.compose.ui.geometry.Offset.Zero)
                // Rounds both packed float halves and packs them back as ints
                offsetState.value = androidx.compose.ui.unit.IntOffset(Math.round(rootOffset.x), Math.round(rootOffset.y))
                widthState.intValue = coordinates.size.width
                // placedState is set only after the offset and width have been written.
                placedState.value = true
                Unit
            }

            5 -> {
                val castId = first as String
                val onResult = second as (Any?) -> Any?
                val onError = third as (Any?) -> Any?
                val service = p0 as CastContinuePlayService
                // The task runs in the coroutine scope of the service's lifecycle. This case and
                // the next differ only in the last CastServiceTask argument, 3 here and 4 there.
                CoroutineLauncher.launch(
                    LifecycleScopes.coroutineScope(service.lifecycle as LifecycleRegistryRef),
                    null,
                    null,
                    CastServiceTask(service, castId, onResult, onError, null, 3),
                    3
                )
                Unit
            }

            6 -> {
                val castId = first as String
                val onResult = second as (Any?) -> Any?
                val onError = third as (Any?) -> Any?
                val service = p0 as CastContinuePlayService
                CoroutineLauncher.launch(
                    LifecycleScopes.coroutineScope(service.lifecycle as LifecycleRegistryRef),
                    null,
                    null,
                    CastServiceTask(service, castId, onResult, onError, null, 4),
                    3
                )
                Unit
            }

            9 -> {
                val items = first as ArrayList<*>
                val controller = second as ItemController
                val content = third as (Any?, Any?) -> Any?
                val builder = p0 as LazyListBuilder
                val keyFactory = IndexKeyLambda(29)
                val size = items.size
                val keyMapper = KeyMapper(7, keyFactory, items)
                val contentTypeMapper = ContentTypeMapper(1, items)
                val itemContent = ItemContent(items, controller, content, 1)
                // The item count is read from the list when this branch runs, so items added later
                // are not counted until the builder lambda runs again.
                builder.items(size, keyMapper, contentTypeMapper, ComposableLambdaImpl(2039820996, itemContent, true) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit)
                Unit
            }

            12 -> {
                val navigator = first as MySettingNavigator
                val activity = second as Activity
                val callback = third as (Any?) -> Any?
                val result = navigator.planSubscriptionUrl()
                val error = result.exceptionOrNull()
                if (error != null) {
                    TvingLog.e(error)
                }
                WebPageLauncher.startForResult(activity, 0, result.getOrNull())
                callback.invoke(true)
                Unit
            }

            16 -> {
                val items = first as List<*>
                val style = second as ListItemStyle
                val onClick = third as (Any?) -> Any?
                val builder = p0 as LazyListBuilder
                val size = items.size
                val content = StyledListItemContent(items, style, onClick)
                builder.items(size, itemContent = ComposableLambdaImpl(1659013241, content, true) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit)
                Unit
            }

            18 -> {
                val owner = first as androidx.lifecycle.LifecycleOwner
                val onFragment = third as (Any?) -> Any?
                val fragmentState = second as StateHolder
                val fragment = p0 as androidx.fragment.app.Fragment
                // The fragment is stored in state before any owner binding or callback, so readers
                // of fragmentState see it by the time onFragment runs.
                fragmentState.value = fragment
                // Only fragments that implement LifecycleOwnerAware receive the captured owner;
                // others go straight to onFragment.
                if (fragment is LifecycleOwnerAware) {
                    fragment.bindLifecycleOwner(owner)
                }
                onFragment(fragment)
                Unit
            }

            19 -> error("LambdaDispatcher case $kind is a library lambda: see LambdaDispatcherLibraryCopy.kt")

            22 -> {
                val onToggle = first as (Any?) -> Any?
                val item = second as ToggleItem
                val source = third as String
                val result = p0 as ToggleResult
                // Any result that is not a ToggleSuccess is dropped without calling onToggle.
                val success = result as? ToggleSuccess
                if (success != null) {
                    onToggle(ToggleEvent(item.id, success.isChecked, source))
                }
                Unit
            }

            23 -> {
                val callback = first as ConfirmCallback
                val request = second as ConfirmRequest
                val dialog = third as DialogController
                // This case confirms with true and case 24 reports false. Both pass the request
                // key and value first and dismiss the dialog only after the callback returns.
                callback.invoke(request.key, request.value, true)
                dialog.dismiss(null)
                Unit
            }

            24 -> {
                val callback = first as ConfirmCallback
                val request = second as CancelRequest
                val dialog = third as DialogController
                callback.invoke(request.key, request.value, false)
                dialog.dismiss(null)
                Unit
            }

            25 -> {
                val sheet = first as SheetController
                val onSelect = second as (Any?) -> Any?
                val option = third as SelectedOption
                // The sheet is dismissed before onSelect receives the option.
                sheet.dismiss(null)
                onSelect(OptionSelectedEvent(option))
                Unit
            }

            26 -> {
                val scope = first as ScopeHandle
                val seekState = second as androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
                val onFinished = third as () -> Any?
                val target = p0 as Float
                // The animate task runs in the captured scope, and AnimationFinishedHandler is
                // attached to the completion of the launched job.
                CoroutineLauncher.launch(scope, null, null, AnimateToTask(seekState, target, null, 1), 3)
                    .invokeOnCompletion(AnimationFinishedHandler(seekState, onFinished, 1))
                Unit
            }

            27 -> {
                val boundsState = second as StateHolder
                val maxTop = first as androidx.compose.runtime.MutableFloatState
                val maxHeight = third as androidx.compose.runtime.MutableFloatState
                val bounds = p0 as androidx.compose.ui.geometry.Rect
                boundsState.value = bounds
                val top = bounds.top
                val bottom = bounds.bottom
                // maxTop and maxHeight are running maxima that only grow. With maxTop 30 and
                // maxHeight 80, bounds from 40 to 100 raise maxTop to 40. Their height of 60
                // leaves maxHeight at 80.
                if (top > maxTop.floatValue) {
                    maxTop.floatValue = top
                }
                val height = bottom - top
                if (height > maxHeight.floatValue) {
                    maxHeight.floatValue = height
                }
                Unit
            }

            else -> {
                // This branch serves every kind without its own case. A CloseEvent only calls
                // onClose; a UrlEvent triggers navigation.
                val onClose = first as () -> Any?
                val screenState = second as WebViewScreenState
                val onNavigate = third as (Any?) -> Any?
                val event = p0 as WebViewEvent
                if (event is CloseEvent) {
                    onClose.invoke()
                } else {
                    // An event that is neither CloseEvent nor UrlEvent goes to
                    // noWhenBranchMatchedException, then the branch returns null instead of Unit.
                    if (event !is UrlEvent) {
                        WhenBranches.noWhenBranchMatchedException()
                        return null
                    }
                    // The NAVIGATE signal is sent to the event sink before the URL is parsed.
                    screenState.eventSink.send(WebEventType.NAVIGATE)
                    val url = event.url
                    val title = event.title
                    val uri = Uri.parse(url)
                    val encodedQuery = uri.encodedQuery
                    onNavigate(DeepLinkRequest(null, encodedQuery, title, null, false, null, null))
                }
                Unit
            }
        }
    }

    /**
     * Puts the owner in first and the state holder in second, the layout that case 18 casts.
     */
    constructor(owner: androidx.lifecycle.LifecycleOwner, third: Any?, second: StateHolder, kind: Int) {
        this.kind = kind
        this.first = owner
        this.third = third
        this.second = second
    }

    /**
     * Puts the MutableIntState in first and the two state holders in second and third, the layout
     * that case 4 casts.
     */
    constructor(second: StateHolder, first: androidx.compose.runtime.MutableIntState, third: StateHolder, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
    }

    /**
     * Stores the three values in order as first, second and third, for every other kind.
     */
    constructor(x0: Any?, x1: Any?, x2: Any?, kind: Int) {
        this.kind = kind
        this.first = x0
        this.second = x1
        this.third = x2
    }

}
