// Library copy (served: io.coil-kt:coil, org.jetbrains.kotlin:kotlin-reflect, androidx.profileinstaller:profileinstaller, androidx.appcompat:appcompat, androidx.compose.foundation:foundation, androidx.compose.animation:animation-core, androidx.recyclerview:recyclerview, androidx.media3:media3-exoplayer, com.squareup.okhttp3:okhttp; not served: androidx.media3:media3-exoplayer-rtsp): members R8 merged into ComponentHolder; kept out of the build.
// fallbackFromHardware, createRequestOptions, buildErrorResult: Coil's RequestService; loadClassInstance: kotlin-reflect's ReflectKotlinClassFinder. onCacheHit, onDiagnostic, createRequest, getFallback, onEvent: kotlin-reflect's annotation argument visitor; logCompressedProfile, onResultReceived: profileinstaller's DiagnosticsCallback.
package unnamed

import android.util.Log
import android.view.MenuItem
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.profileinstaller.ProfileInstallReceiver

import android.graphics.Bitmap

/**
 * Most members below read the same `value` and cast it to whatever type their role needs, such as
 * a network monitor, class loader, receiver, future, RecyclerView or menu host.
 */
object ComponentHolderLibraryCopy {
    /**
     * Returns the same options instance unless reads are enabled and the monitor reports offline.
     * In that case it returns a copy that keeps every field except the enabled state, which
     * becomes DISABLED.
     */
    fun fallbackFromHardware(options: ImageDecodeOptions): ImageDecodeOptions {
        val bitmapConfig = options.bitmapConfig
        val enabledState = options.hardwareEnabledState

        // While offline, reads that need the network are turned off.
        val enabledState2 =
            if (enabledState.readEnabled) {
                val monitor = value as NetworkMonitor
                val enabled =
                    synchronized(monitor) {
                        monitor.refresh()
                        monitor.isOnline
                    }
                // A null result here means "leave the options as they are", and the return below
                // relies on it.
                if (!enabled) EnabledState.DISABLED else null
            } else {
                null
            }

        return if (enabledState2 != null) {
            ImageDecodeOptions(
                options.context,
                bitmapConfig,
                options.colorSpace,
                options.decodeSize,
                options.scale,
                options.resolverTag,
                options.allowRgb565,
                options.premultipliedAlpha,
                options.extras,
                options.transitionFactory,
                options.diskCachePolicy,
                options.networkCachePolicy,
                options.shapeResolver,
                options.repeatCount,
                enabledState2,
            )
        } else {
            options
        }
    }

    /**
     * Builds a binary class name: nested names are joined with '$'. For example, relative name
     * Outer.Inner in package a.b gives "a.b.Outer$Inner", and in the root package it gives
     * "Outer$Inner". Returns null if the class cannot be loaded or if create yields null.
     */
    fun loadClassInstance(
        classId: ClassIdHolder,
        version: MetadataVersionInfo,
    ): FanTalkTracker? {
        val b = classId.relativeClassName().asString().replace('.', '$')
        val fqName = (if (!classId.packageName().isRoot()) "${classId.packageName()}.$b" else b)
        return ClassHelper.tryLoadClass(value as ClassLoader, fqName)
            ?.let { EnabledHelper.create(it) }
            ?.let { FanTalkTracker(it, 0) }
    }

    /**
     * Chooses the bitmap config and scale for a request. For example, no transformations with
     * HARDWARE requested but allowHardware false gives ARGB_8888, and transformations with a
     * config outside transformationConfigs also give ARGB_8888. A size with an undefined width or
     * height forces FIT scaling. The colour space is left null.
     */
    fun createRequestOptions(
        request: ImageOptions,
        size: TargetSize,
    ): ImageDecodeOptions {
        val config =
            if (request.transformations.isEmpty() || request.bitmapConfig in BitmapConfigs.transformationConfigs) {
                if (request.bitmapConfig == Bitmap.Config.HARDWARE && !request.allowHardware) {
                    Bitmap.Config.ARGB_8888
                } else {
                    request.bitmapConfig
                }
            } else {
                Bitmap.Config.ARGB_8888
            }

        return ImageDecodeOptions(
            request.context,
            config,
            null,
            size,
            size.run { if (width != Dimensions.undefined && height != Dimensions.undefined) request.scale else ScaleType.FIT },
            ImageHelper.resolverTag(request),
            request.allowRgb565 &&
                request.transformations.isEmpty() &&
                config != Bitmap.Config.ALPHA_8,
            request.premultipliedAlpha,
            request.extras,
            request.transitionFactory,
            request.diskCachePolicy,
            request.networkCachePolicy,
            request.shapeResolver,
            request.repeatCount,
            request.hardwareEnabledState,
        )
    }

    companion object {
        @JvmStatic
        fun buildErrorResult(
            request: ImageOptions,
            e: Throwable,
        ): ResultData {
            // A MissingDataException shows the fallback drawable and falls back to the error
            // drawable when the fallback does not resolve. Any other error shows only the error
            // drawable. A null drawable is still wrapped in the result.
            return (
                if (e is MissingDataException) {
                    ImageHelper.resolveDrawable(request, request.fallbackRes)
                        ?: ImageHelper.resolveDrawable(request, request.errorRes)
                } else {
                    ImageHelper.resolveDrawable(request, request.errorRes)
                }
            ).let { ResultData(it, request, e) }
        }
    }

    // (ComponentHolder implemented ArgumentVisitor (kotlin-reflect's annotation argument visitor) and InstallDiagnostics
    // (profileinstaller's DiagnosticsCallback) for the members below; those supertypes moved out with them)
    override fun onCacheHit(
        name: SimpleName,
        o: Any?,
    ) {
    }

    override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps the code to a name for logging. Codes not listed, such as 0 or 9, log an empty string.
     */
    override fun onResultReceived(
        resultCode: Int,
        data: Any?,
    ) {
        val code =
            when (resultCode) {
                1 -> "RESULT_INSTALL_SUCCESS"
                2 -> "RESULT_ALREADY_INSTALLED"
                3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                4 -> "RESULT_NOT_WRITABLE"
                5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                7 -> "RESULT_IO_EXCEPTION"
                8 -> "RESULT_PARSE_EXCEPTION"
                10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                else -> ""
            }
        // Codes 6, 7 and 8 are logged as errors with data passed as the throwable; all others are
        // logged at debug level. In both cases the code is then handed to the receiver.
        if (resultCode != 6 &&
            resultCode != 7 &&
            resultCode != 8
        ) {
            Log.d("ProfileInstaller", code)
        } else {
            Log.e("ProfileInstaller", code, data as Throwable?)
        }
        (value as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun onDiagnostic(
        name: SimpleName,
        classLiteral: ArrayDescriptor,
    ) {
    }

    override fun createRequest(name: SimpleName): Failure2? {
        // Only an argument named "b" gets a collector; any other name gets null.
        return if ("b" == name.asString()) ArrayArgumentCollector(this, 2) else null
    }

    override fun getFallback(
        classId: ClassIdHolder,
        name: SimpleName,
    ): ArgumentVisitor? {
        return null
    }

    override fun onEvent(
        name: SimpleName,
        classId: ClassIdHolder,
        entryName: SimpleName,
    ) {
    }

    // onMenuItemSelected, reopenMenu: appcompat ToolbarActionBar's menu-builder callback; fling: foundation's snap-fling
    // approach animation. (ComponentHolder listed MenuCallback and FlingAnimator among its supertypes for these; those
    // supertypes moved out with them)
    override fun onMenuItemSelected(
        menu: AllowFilterResponse,
        item: MenuItem,
    ): Boolean {
        // Reports every menu item as not handled.
        return false
    }

    /**
     * The target is the offset's distance in the velocity's direction. For example, offset -50
     * with velocity 300 gives a target of 50. The animation state starts at 0 with the given
     * velocity. A suspended result passes through as COROUTINE_SUSPENDED; anything else is cast to
     * ScaleRange.
     */
    override fun fling(
        scope: FloatStepper,
        offset: Float,
        velocity: Float,
        function: Function1<*, *>,
        continuation: AnimationContinuation,
    ): Any? {
        val state = ComposeUiUtils.createState(0.0f, velocity, 28)
        val abs = Math.abs(offset)
        val signum = Math.signum(velocity)
        return AnimationMath
            .animate(scope, signum * abs, offset, state, value as SizeFrame, function, continuation)
            .let { if (it === COROUTINE_SUSPENDED) it else it as ScaleRange }
    }

    /**
     * Toggles the overflow menu. If it is showing, the panel is closed. Otherwise the menu is
     * opened only when onPreparePanel agrees.
     */
    override fun reopenMenu(menu: AllowFilterResponse) {
        val host = value as ToolbarMenuHost
        val b = host.toolbarWrapper.toolbar.isOverflowMenuShowing()
        val callback = host.windowCallback
        if (b) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

}

    // More library roles R8 merged into ComponentHolder (with their supertypes ResponseCallback, PreparationCallback,
    // IndexedLookup, ClassLookup, ScrollFlingTarget, LoadListener): Compose foundation's fling deceleration (the
    // ScreenDensity constructor), media3 RTSP's header builder (the user-agent/session/CSeq constructor, addHeader,
    // addHeaders), an OkHttp Callback completing a response future (onLoadError, onLoadComplete), RecyclerView's
    // differential-motion fling target (onScroll, getScrollOffset, scrollToTop), a media3 MediaPeriod.Callback
    // (dispatch, dismiss), Compose animation-core's Animations (get) and an empty start callback (onStarted).
    constructor(screenDensity: ScreenDensity) : this(FlingPhysics().apply {
        // Deceleration grows linearly with screen density. For example, density 2 gives 2 ×
        // 386.0878 × 160 × 0.84 ≈ 103,780.
        friction = ScrollFlingDefaults.SCROLL_FRICTION
        // earth gravity in inches per second squared
        deceleration = screenDensity.density() * 386.0878f * 160.0f * 0.84f
    })

    /**
     * Adds User-Agent, then CSeq. Session is added only when it is non-null.
     */
    constructor(
        userAgent: String,
        session: String?,
        cSeq: Int,
    ) : this(13) {
        addHeader("User-Agent", userAgent)
        addHeader("CSeq", cSeq.toString())
        session?.let { s ->
            addHeader("Session", s)
        }
    }

    /**
     * Fails the future with the I/O error; onLoadComplete completes it with the response instead.
     */
    override fun onLoadError(
        call: HttpCall,
        e: IOException,
    ) {
        (value as ResponseFuture).fail(e)
    }

    override fun onLoadComplete(
        call: HttpCall,
        response: HttpResponse,
    ) {
        (value as ResponseFuture).complete(response)
    }

    /**
     * The parameter named value shadows the field, hence this.value. Both key and value are
     * trimmed, and the key is normalized. For example, " cseq " and " 3" are added as the
     * normalized key and "3".
     */
    fun addHeader(
        key: String,
        value: String,
    ) {
        (this.value as DelegatingWrapper).add(HeaderNames.normalize(key.trim()), value.trim())
    }

    /**
     * Splits each line at its first colon, dropping one optional following whitespace. The limit
     * of 2 keeps later colons in the value, so "Range: npt=0:30" gives "Range" and "npt=0:30".
     * Lines without a colon are skipped.
     */
    fun addHeaders(headers: List<String>) {
        headers.forEach { header ->
            header.split(Regex(":\\s?"), 2).run {
                if (size == 2) {
                    addHeader(this[0], this[1])
                }
            }
        }
    }

    /**
     * Vertical scrolling takes priority. A vertical layout puts the velocity in the second scroll
     * argument, and a horizontal one puts it in the first. toInt truncates, so a velocity of 0.9
     * becomes 0 and the method returns false without calling r0 or K. Otherwise it returns K's
     * result.
     */
    override fun onScroll(velocity: Float): Boolean {
        val recyclerView = value as RecyclerView
        var i2 = 0
        val i: Int
        if (recyclerView.layoutManager!!.canScrollVertically()) {
            i2 = velocity.toInt()
            i = 0
        } else if (recyclerView.layoutManager!!.canScrollHorizontally()) {
            i = velocity.toInt()
        } else {
            i = 0
        }
        return if (i != 0 || i2 != 0) {
            recyclerView.r0()
            recyclerView.K(i, i2, 0, Int.MAX_VALUE)
        } else {
            false
        }
    }

    /**
     * The task is marked prepared before the callback runs, so the callback already sees it as
     * prepared.
     */
    override fun dispatch(pe: TrackingTimerTask) {
        val timerTask = value as Handler2
        timerTask.prepared = true
        timerTask.callback.dispatch(timerTask)
    }

    /**
     * Every index returns the same interpolator.
     */
    override fun get(index: Int): TextInterpolator {
        return value as TextInterpolator
    }

    override fun onStarted() {}

    /**
     * Returns the negated w0 for vertical layouts or the negated v0 for horizontal ones. If
     * neither axis scrolls, it returns 0 directly.
     */
    override fun getScrollOffset(): Float {
        val recyclerView = value as RecyclerView
        return -(
            if (recyclerView.layoutManager!!.canScrollVertically()) {
                recyclerView.w0
            } else if (recyclerView.layoutManager!!.canScrollHorizontally()) {
                recyclerView.v0
            } else {
                return 0.0f
            }
        )
    }

    /**
     * Forwards the dismissal to the task's callback with the task itself, not with the source.
     */
    override fun dismiss(source: LoadableSource) {
        val pe = source as TrackingTimerTask
        val timerTask = value as Handler2
        timerTask.callback.dismiss(timerTask)
    }

    override fun scrollToTop() {
        (value as RecyclerView).r0()
    }
