/*
 * Collects stateless helpers that Java and Kotlin callers share: coroutine scopes tied to a view
 * model, conversions between ARGB ints, packed Compose colours and packed sizes, padding insets,
 * building and opening the web screen intent, and reflection lookups. Nothing here holds state, so
 * the methods can be called in any order.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaDrm
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralromex.web.scaleup.type.WebViewType
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope

/** Shared small helpers: view model scopes, packed Compose colours and sizes, web screen launches, reflection. */
object ColorUtils {
    const val LIVE = "LIVE"

    /**
     * All four names return the same viewModelScope, which is cancelled when the view model is
     * cleared.
     */
    @JvmStatic fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
    @JvmStatic fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
    @JvmStatic fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
    @JvmStatic fun viewModelScopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /**
     * On any failure, the exception's toString is returned in place of the property, so callers
     * always get a string.
     */
    @JvmStatic fun readProperty(drm: MediaDrm, name: String): String =
        runCatching { drm.getPropertyString(name) }.getOrElse { it.toString() }

    @JvmStatic fun eventContentOf(item: Media3): EventContent = EventContent(
        channelCode = item.channelCode, channelName = item.channelName, programCode = item.programCode,
        programName = item.programName, mediaCode = item.mediaCode, categoryCode = item.categoryCode, categoryName = item.categoryName
    )

    /**
     * Both converters turn an ARGB value into Compose's packed Color value bits.
     */
    @JvmStatic fun fromLong(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun fromInt(argb: Int): Long = Color(argb).value.toLong()
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /**
     * Turns a packed integer size into a packed float size, with width in the high 32 bits and
     * height in the low 32 bits. Width 3 and height 5 become the raw bits of 3.0f and 5.0f.
     * Masking the height with 0xffffffff stops its sign extension from overwriting the width.
     */
    @JvmStatic fun toSize(intSize: Long): Long {
        val width = (intSize shr 32).toInt().toFloat()
        val height = intSize.toInt().toFloat()
        return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    }
    @JvmStatic fun packSize(intSize: Long): Long = toSize(intSize)
    @JvmStatic fun o0(intSize: Long): Long = toSize(intSize)

    class CodedError(val code: String, val detail: String?) {
        // Joins code and detail with a newline, or gives the code alone when detail is null.
        val text: String get() = if (detail == null) code else "$code\n$detail"
    }
    @JvmStatic fun errorOf(code: String, detail: String?): CodedError = CodedError(code, detail)

    /**
     * A null top or bottom keeps the view's current padding on that side; left and right are never
     * changed.
     */
    @JvmStatic fun applyInsets(view: View, top: Int?, bottom: Int?) =
        view.setPadding(view.paddingLeft, top ?: view.paddingTop, view.paddingRight, bottom ?: view.paddingBottom)

    /**
     * Targets the web activity by a class name string, so a missing activity shows up only when
     * the intent is started.
     */
    @JvmStatic fun webIntent(context: Context, url: String, type: WebViewType): Intent =
        Intent().setClassName(context, "com.ralromex.web.scaleup.TvingWebActivity")
            .putExtra("KEY_URL_RECEIVED_FROM_BRIDGE", url)
            .putExtra("KEY_WEB_VIEW_TYPE", type as android.os.Parcelable)

    @JvmStatic fun openWebView(activity: Activity, url: String, type: WebViewType) =
        activity.startActivity(webIntent(activity, url, type))
    @JvmStatic fun openWebView(launcher: ActivityResultLauncher<Intent>, context: Context, url: String, type: WebViewType) =
        launcher.launch(webIntent(context, url, type))
    /** Opens a web page (its url and web view type) in the app's web activity; finishCurrent also closes the calling activity. */
    @JvmStatic fun navigate(activity: Activity, page: WebTransitionConfig, finishCurrent: Boolean) {
        // Starts the web activity before finishing, so the caller closes only after the launch has
        // been issued.
        activity.startActivity(webIntent(activity, page.url(), page.webViewType()))
        if (finishCurrent) activity.finish()
    }

    @JvmStatic fun annotationType(annotation: Annotation): KClass<out Annotation> = annotation.annotationClass
    @JvmStatic fun unwrapAnnotationType(type: KClass<*>): Class<*> = type.java
    @JvmStatic fun javaClassOf(type: KClass<*>): Class<*> = type.java
    @JvmStatic fun toJavaClass(type: KClass<*>): Class<*> = type.java
}
