package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The out-stream ad screen's ad holder (ContentLambda4 remembers one over its feature holder):
 * [load] asks for the ad again, e.g. after a failed load (ActionThunk kind 10 through
 * [LiveDataSourceJob]). Its companion loads the cast screen's background artwork
 * (ExpandedControlsActivity).
 */
class ChannelFactory2(val featureHolder: Any?) {
    /** TaggedWrapper's kind-27 target: the ad holder over the [context] (no feature holder beyond it). */
    constructor(context: android.content.Context, extra: Any?) : this(extra ?: context)

    private val loads = MutableStateFlow(0)

    /** How many times the ad was asked for; the ad view (re)loads on each change. */
    val loadRequests: StateFlow<Int> get() = loads

    /** Asks for the ad (again). */
    suspend fun load() {
        loads.value = loads.value + 1
    }

    companion object {
        /**
         * Loads [url] into [view] at [width] pixels wide (the height follows the image), relative to
         * [options]' image host; [placeholderRes] shows while loading and on failure.
         */
        @JvmStatic
        fun loadImage(view: ImageView, url: String, options: CastImageOptions, width: Int, placeholderRes: Int) {
            val address = if (url.startsWith("http://") || url.startsWith("https://") || options.imageHost.isEmpty()) url
                else options.imageHost + url
            Glide.with(view)
                .load(address)
                .apply(RequestOptions().placeholder(placeholderRes).error(placeholderRes).override(width, Target.SIZE_ORIGINAL))
                .into(view)
        }
    }
}
