package unnamed

/** Holds a root view and the layout listener attached to it, or up to three bound values. */
class LayoutListenerHolder @JvmOverloads constructor(
    @JvmField var first: Any? = null,
    @JvmField var second: Any? = null,
    @JvmField var third: Any? = null,
) {
    val rootView: Any? get() = first
    var listener: Any?
        get() = second
        set(value) { second = value }

    /** The intro navigator's preference holder, its third value. */
    val preferenceHolder: Any? get() = third

    /**
     * The intro navigator opens a web page: the web screen loads [link] as [type]; a TV login code
     * and its QR parameters go along under the extras the QR login trampoline uses. [isLogin] is
     * not handed on: the web screen reads no such flag.
     */
    fun openWebPage(
        activity: android.app.Activity,
        link: String,
        type: com.ralromex.web.scaleup.type.WebViewType,
        tvCodeVal: String?,
        tvQrLoginParams: com.ralromex.core.account.domain.model.TvQrLoginParams,
        isLogin: Boolean,
    ) {
        val intent = android.content.Intent().setClassName(activity, "com.ralromex.web.scaleup.TvingWebActivity")
            .putExtra("KEY_URL_RECEIVED_FROM_BRIDGE", link)
            .putExtra("KEY_WEB_VIEW_TYPE", type as android.os.Parcelable)
        if (!tvCodeVal.isNullOrEmpty()) {
            intent.putExtra("extra_tv_code", tvCodeVal).putExtra("extra_tv_qr_params", tvQrLoginParams as android.os.Parcelable)
        }
        activity.startActivity(intent)
    }

    companion object {
        /** A holder of three strings. */
        @JvmStatic
        fun ofStrings(first: String, second: String, third: String): LayoutListenerHolder =
            LayoutListenerHolder(first, second, third)
    }
}
