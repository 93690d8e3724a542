// Library copy (served: io.coil-kt:coil, org.jetbrains.kotlin:kotlin-reflect, androidx.profileinstaller:profileinstaller, androidx.appcompat:appcompat, androidx.compose.foundation:foundation): members R8 merged into ComponentHolder; kept out of the build.
// fallbackFromHardware, createRequestOptions, buildErrorResult: Coil's RequestService; loadClassInstance: kotlin-reflect's ReflectKotlinClassFinder. onCacheHit, onDiagnostic, createRequest, getFallback, onEvent: kotlin-reflect's annotation argument visitor; logCompressedProfile, onResultReceived: profileinstaller's DiagnosticsCallback.
package unnamed

import android.util.Log
import android.view.MenuItem
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.profileinstaller.ProfileInstallReceiver

import android.graphics.Bitmap

object ComponentHolderLibraryCopy {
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
                if (!enabled) EnabledState.DISABLED else null
            } else {
                null
            }

        // A new options object is built only when the state must change to DISABLED; otherwise the
        // same instance is returned unchanged.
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

    fun loadClassInstance(
        classId: ClassIdHolder,
        version: MetadataVersionInfo,
    ): FanTalkTracker? {
        // Nested class names use $, so a relative name A.B becomes A$B. A root package gives no
        // package prefix.
        val b = classId.relativeClassName().asString().replace('.', '$')
        val fqName = (if (!classId.packageName().isRoot()) "${classId.packageName()}.$b" else b)
        return ClassHelper.tryLoadClass(value as ClassLoader, fqName)
            ?.let { EnabledHelper.create(it) }
            ?.let { FanTalkTracker(it, 0) }
    }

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
        // Codes 6, 7 and 8 (baseline profile not found, IO exception, parse exception) are logged
        // as errors with data cast to a Throwable. Every other code is logged at debug level with
        // data ignored, so a new error code must be added here to keep its throwable.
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
        // A request is created only for the argument named "b"; every other name yields null.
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
        return false
    }

    override fun fling(
        scope: FloatStepper,
        offset: Float,
        velocity: Float,
        function: Function1<*, *>,
        continuation: AnimationContinuation,
    ): Any? {
        val state = ComposeUiUtils.createState(0.0f, velocity, 28)
        // The target keeps the magnitude of the offset but takes the sign of the velocity. For
        // example, offset -40 with velocity 300 gives a target of 40.
        val abs = Math.abs(offset)
        val signum = Math.signum(velocity)
        return AnimationMath
            .animate(scope, signum * abs, offset, state, value as SizeFrame, function, continuation)
            .let { if (it === COROUTINE_SUSPENDED) it else it as ScaleRange }
    }

    override fun reopenMenu(menu: AllowFilterResponse) {
        val host = value as ToolbarMenuHost
        val b = host.toolbarWrapper.toolbar.isOverflowMenuShowing()
        val callback = host.windowCallback
        if (b) {
            // Panel id 108 is used for close and open. The menu opens only when preparing panel 0
            // succeeds, and a showing overflow menu is closed instead.
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

}
