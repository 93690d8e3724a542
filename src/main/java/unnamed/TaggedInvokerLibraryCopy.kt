// Library copy (served: androidx.compose.runtime/ui/foundation/material3, androidx.window, androidx.savedstate, io.coil-kt:coil-svg, androidx.core; not served: androidx.appfunctions): members R8 merged into TaggedInvoker; kept out of the build.
// The cases of TaggedInvoker.invoke() (tag -> body, payload cast as written) that are library lambdas no app code constructs.

package unnamed

import android.app.ActivityManager
import android.app.PendingIntent
import android.app.RemoteAction
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.View
import android.view.inputmethod.BaseInputConnection
import androidx.appfunctions.internal.SchemaAppFunctionInventory
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.sports.player.component.SportsGameStatusView
import java.io.InputStream
import java.lang.reflect.Modifier
import java.util.concurrent.Callable
import net.cj.cjhv.gs.tving.presentation.scheme.ScaleupSchemeActivity

/**
 * Runs the body chosen by tag on payload, casting payload to the type that case expects; a payload
 * of any other type throws ClassCastException. Tags with no case, such as 1, 2, 8, 16, 20 to 22
 * and 25, fall to the last branch, which treats payload as an input-connection host.
 */
private fun TaggedInvoker.libraryCase(): Any? {
    when (tag) {
            0 -> {
                val source = payload as Array<StateItem>
                val items = source.copyOf()
                val elements = items.copyOf()
                // The items are added into a new SnapshotStateList, so the returned StateItemList
                // does not change when the source array's slots are later reassigned.
                val list = SnapshotStateList<Any?>()
                list.addAll(ArrayUtils.toList(elements))
                return StateItemList(list)
            }
            3 -> {
                val loader = payload as WindowExtensionsLoader
                // Gives true only when getWindowExtensions returns exactly the WindowExtensions
                // class from the same loader and is public. A missing class or method throws from
                // loadClass or getDeclaredMethod rather than giving false.
                val providerClass = loader.classLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
                val declaredMethod = providerClass.getDeclaredMethod("getWindowExtensions")
                val extensionsClass = loader.classLoader.loadClass("androidx.window.extensions.WindowExtensions")
                return declaredMethod.returnType == extensionsClass &&
                    Modifier.isPublic(declaredMethod.modifiers)
            }
            4 -> {
                val holder = payload as SaveableHolder
                val saver = holder.saver
                val value = holder.value
                // The value is saved through the holder's own saver. A null value goes to
                // Errors.illegalState instead, and null is returned if that call comes back.
                if (value != null) {
                    return saver.save(holder, value)
                }
                Errors.illegalState("Value should be initialized")
                return null
            }
            5 -> {
                // With no provider there is nothing to save, so null is returned.
                val provider = (payload as SaveStateSource).provider ?: return null
                StateRegistry.current()
                val bundle: Bundle = BundleUtils.bundleOf(*arrayOf<Pair<String, Any?>>())
                provider.writeTo(bundle)
                // The provider writes into a fresh empty bundle, so this case gives either null or
                // a bundle holding at least one entry.
                if (bundle.isEmpty()) {
                    return null
                }
                return bundle
            }
            6 -> {
                return Builders.build(payload as BuildSpec)
            }
            7 -> {
                val host = payload as LifecycleBoundHost
                // Each call adds a new TaggedObserver of kind 0 for the host to the host's
                // lifecycle.
                host.getLifecycle().addObserver(TaggedObserver(host, 0))
                return Unit
            }
            9 -> {
                return SchemaAppFunctionInventory.a(payload as SchemaAppFunctionInventory)
            }
            10 -> {
                val wrapper = payload as setStateWrapper
                // The config is read through the wrapper node and stored on it. A non-null config
                // is also copied into a snapshot of its context, config, duration and policy,
                // while a null config clears the snapshot.
                val data = NodeLocals.read(wrapper, ConfigLocals.local) as ConfigData?
                wrapper.configData = data
                var snapshot: ConfigSnapshot? = null
                if (data != null) {
                    snapshot = ConfigSnapshot(data.context, data.config, data.durationMs, data.policy)
                }
                wrapper.snapshot = snapshot
                return Unit
            }
            11 -> {
                val tracker = payload as DurationTracker
                val requestBodyProperty = tracker.source
                // The duration is 0 when there is no source. Otherwise the source's duration state
                // must hold a Number, which is read as a Long.
                tracker.durationMs = if (requestBodyProperty != null) (requestBodyProperty.durationState.value as Number).toLong() else 0L
                return Unit
            }
            12 -> {
                val node = payload as LocalReadingNode
                return ComposeUtils2.read(node, node.key)
            }
            13 -> {
                // The factory is called only for a size that passes both checks below, and it
                // receives the packed value; otherwise the result is null. The state must hold a
                // PackedSize.
                val sizedFactory = payload as SizeBoundFactory
                val sizeState = sizedFactory.sizeState
                // 9205357640488583168L is the packed "unspecified" size
                return if (((sizeState as ObservableState).value as PackedSize).packedValue != 9205357640488583168L &&
                    !PackedSize.isEmpty(((sizeState as ObservableState).value as PackedSize).packedValue)
                ) {
                    sizedFactory.factory.create(((sizeState as ObservableState).value as PackedSize).packedValue)
                } else {
                    null
                }
            }
            14 -> {
                return (payload as EntryHolder).entry
            }
            15 -> {
                return (payload as ItemsOwner).items.size
            }
            17 -> {
                val controller = payload as ActionController
                // onAction runs only while busyState holds false, and a null onAction is skipped.
                // The state's value must be a Boolean or the cast throws.
                if (!((controller.busyState as ObservableState).value as Boolean)) {
                    val function0 = controller.onAction
                    if (function0 != null) {
                        function0.invoke()
                    }
                }
                return Unit
            }
            18 -> {
                val cursorCustomer = payload as CursorCustomer
                // Without an anchor nothing happens. With one, IndexedCallback(3) is dispatched to
                // the target, and then the handle's listener is told of the update with null, when
                // both the handle and the listener exist.
                if (cursorCustomer.anchor != null) {
                    ApiManagerPrimary.dispatch(cursorCustomer.target, IndexedCallback(3))
                    val handle = cursorCustomer.handle
                    if (handle != null) {
                        val listener = handle.listener
                        if (listener != null) {
                            listener.onUpdate(handle, null)
                        }
                    }
                }
                return Unit
            }
            19 -> {
                val notifier = payload as ChangeNotifier
                // Delivery runs under the notifier's lock with isNotifying set, so a call that
                // finds the flag already set skips delivery. The loop repeats for as long as
                // drainChanges reports true.
                do {
                    synchronized(notifier.lock) {
                        if (!notifier.isNotifying) {
                            notifier.isNotifying = true
                            try {
                                val scopeMaps = notifier.scopeMaps
                                val content = scopeMaps.content
                                val size = scopeMaps.size
                                for (index in 0 until size) {
                                    val scopeMap = content[index] as ScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val onChanged = scopeMap.onChanged
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    // Groups run from 0 through metadata.size - 2, so the last
                                    // metadata word is never scanned as a group, and a negative
                                    // value means the set has no groups.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // skip groups whose control bytes are all empty or deleted
                                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                                // Earlier groups scan all 8 slots, while the last
                                                // group scans 7. For example, with lastGroup 2,
                                                // group 0 gives (0 - 2).inv() = 1 and 1 ushr 31 = 0,
                                                // so 8 slots; group 2 gives 0.inv() = -1 and -1 ushr
                                                // 31 = 1, so 7 slots.
                                                val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slots) {
                                                    // a control byte below 0x80 marks an occupied slot
                                                    if ((word and 0xffL) < 128L) {
                                                        // The element index is the group times 8 plus the
                                                        // slot, so group 2, slot 5 is element 21.
                                                        onChanged.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    // Shifting right by 8 brings the next slot's control
                                                    // byte into the low byte.
                                                    word = word shr 8
                                                }
                                                // A short scan happens only on the last group, so it
                                                // ends the walk.
                                                if (slots != 8) {
                                                    break
                                                }
                                            }
                                            // This exit is reached when the last group was skipped
                                            // as having no occupied slots.
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Each map's invalidated set is cleared once all of its
                                    // callbacks have run.
                                    invalidated.clear()
                                }
                            } catch (th: Throwable) {
                                // The flag is reset before rethrowing, so a later call can still
                                // deliver.
                                notifier.isNotifying = false
                                throw th
                            }
                            notifier.isNotifying = false
                        }
                    }
                } while (notifier.drainChanges())
                return Unit
            }
            23 -> {
                val state = (payload as SubcomposeHost).state()
                val root = state.root
                val childCount = ((root.children() as TrackedVector).vector as ObjectVector).size
                // Work happens only when the root's child count differs from the recorded count;
                // matching counts leave everything untouched.
                if (state.childCount != childCount) {
                    val slots = state.slots
                    val values = slots.values
                    val metadata = slots.metadata
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // skip groups whose control bytes are all empty or deleted
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // Each occupied slot's state is marked to force recomposition,
                                    // using the same group scan as case 19.
                                    if ((word and 0xffL) < 128L) {
                                        (values[(group shl 3) + slot] as SlotState).forceRecompose = true
                                    }
                                    word = word shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // A root with a lookahead root gets a lookahead remeasure unless a measure is
                    // already pending. Any other root gets a plain remeasure unless it is
                    // detached.
                    if (root.lookaheadRoot != null) {
                        if (!root.delegate.isMeasurePending) {
                            TreeNode.requestLookaheadRemeasure(root, false, 7)
                        }
                    } else if (!root.isDetached()) {
                        TreeNode.requestRemeasure(root, false, 7)
                    }
                }
                return Unit
            }
            24 -> {
                val task = payload as SvgDecodeTask
                val dataSource = task.source
                val options = task.options
                val source = dataSource.openSource()
                // If parsing fails, closeFinally closes the source with the error and the error is
                // rethrown; otherwise the source is closed right after parsing.
                val svg: SvgDocument = try {
                    val stream: InputStream = source.inputStream()
                    SvgParser().parse(stream)
                } catch (e: Throwable) {
                    Closeables.closeFinally(source, e)
                    throw e
                }
                source.close()
                val viewBox: RectF? = svg.documentViewBox()
                val width: Float
                val height: Float
                // The view box's size takes precedence over the document's width and height as the
                // SVG's intrinsic size.
                if (viewBox != null) {
                    width = viewBox.width()
                    height = viewBox.height()
                } else {
                    width = svg.documentWidth()
                    height = svg.documentHeight()
                }
                val scale = options.scale
                val size = options.size
                // For ORIGINAL the target is the intrinsic size. Any other size has its width and
                // height converted through Dimensions.toPx with the scale.
                val pair = if (size == TargetSize.ORIGINAL) {
                    // fall back to 512px when the document has no usable size
                    val targetHeight = if (height > 0.0f) height else 512.0f
                    val targetWidth = if (width > 0.0f) width else 512.0f
                    Pair(targetWidth, targetHeight)
                } else {
                    Pair(Dimensions.toPx(size.width, scale), Dimensions.toPx(size.height, scale))
                }
                val floatValue = (pair.first as Number).toFloat()
                val floatValue1 = (pair.second as Number).toFloat()
                val bitmapWidth: Int
                val bitmapHeight: Int
                // With a known intrinsic size the bitmap keeps the SVG's aspect ratio: ordinal 0
                // takes the larger ratio and ordinal 1 the smaller. For example, a 100×50 SVG with
                // a 200×200 target gives ratios 2 and 4, so ordinal 0 yields 400×200 and ordinal 1
                // yields 200×100.
                if (width > 0.0f && height > 0.0f) {
                    val widthScale = floatValue / width
                    val heightScale = floatValue1 / height
                    val ordinal = options.scale.ordinal
                    val multiplier: Float
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            Exceptions.noWhenBranchMatched()
                            return null
                        }
                        multiplier = Math.min(widthScale, heightScale)
                    } else {
                        multiplier = Math.max(widthScale, heightScale)
                    }
                    bitmapWidth = (multiplier * width).toInt()
                    bitmapHeight = (multiplier * height).toInt()
                } else {
                    // Without an intrinsic size, the target is only rounded to whole pixels.
                    bitmapWidth = MathUtils.roundToInt(floatValue)
                    bitmapHeight = MathUtils.roundToInt(floatValue1)
                }
                // A sized SVG with no view box gets one from 0,0 to its width and height. Together
                // with the 100% width and height set below, this makes the drawing scale to the
                // bitmap.
                if (viewBox == null && width > 0.0f && height > 0.0f) {
                    val rootElement = svg.rootElement
                    if (rootElement == null) {
                        Errors.illegalState("SVG document is empty")
                        return null
                    }
                    rootElement.viewBox = SvgBox(0.0f, 0.0f, width, height)
                }
                var result: Any? = null
                val rootElement = svg.rootElement
                if (rootElement != null) {
                    rootElement.width = SvgParser.parseLength("100%")
                    val sizedRoot = svg.rootElement
                    if (sizedRoot != null) {
                        sizedRoot.height = SvgParser.parseLength("100%")
                        val config = options.config
                        // A Canvas cannot draw into a HARDWARE bitmap, so a null or HARDWARE
                        // config becomes ARGB_8888.
                        val bitmap = Bitmap.createBitmap(
                            bitmapWidth,
                            bitmapHeight,
                            if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config,
                        )
                        // A coil#css parameter, when present, is parsed into CSS rules that are
                        // applied at render time.
                        val css = options.parameters.value("coil#css") as String?
                        var renderOptions: RenderOptions? = null
                        if (css != null) {
                            renderOptions = RenderOptions(3)
                            val parser = CssParser(2)
                            val scanner = CssTextScanner(css)
                            scanner.skipWhitespace()
                            renderOptions.cssRules = parser.parse(scanner)
                        }
                        val canvas = Canvas(bitmap)
                        if (renderOptions == null) {
                            renderOptions = RenderOptions(3)
                        }
                        // When no viewport is set, the render covers the whole canvas.
                        if ((renderOptions.viewPort as SvgBox?) == null) {
                            val canvasWidth = canvas.width.toFloat()
                            val canvasHeight = canvas.height.toFloat()
                            renderOptions.viewPort = SvgBox(0.0f, 0.0f, canvasWidth, canvasHeight)
                        }
                        SvgRenderer(canvas).render(svg, renderOptions)
                        val resources = options.context.resources
                        val drawable = BitmapDrawable(resources, bitmap)
                        // The bitmap is wrapped in a BitmapDrawable using the context's resources.
                        result = DecodeResult(drawable, true)
                    } else {
                        Errors.illegalState("SVG document is empty")
                    }
                } else {
                    // A document with no root element ends in Errors.illegalState, and null is
                    // returned if that call comes back.
                    Errors.illegalState("SVG document is empty")
                }
                return result
            }
            26 -> {
                val node = payload as CachedDrawNode
                // The cached draw data is dropped, then draw, measurement and semantics are each
                // invalidated for the node before true is returned.
                node.cache = null
                ComposeUtils2.invalidateDraw(node)
                LayoutInvalidation.invalidateMeasurement(node)
                SemanticsInvalidation.invalidateSemantics(node)
                return true
            }
            27 -> {
                val actionIntent: PendingIntent = (payload as RemoteAction).getActionIntent()
                // On API 34 and above the intent is sent through
                // PendingIntents.sendAllowingBackgroundStart; below that, plain send() is used.
                if (Build.VERSION.SDK_INT >= 34) {
                    PendingIntents.sendAllowingBackgroundStart(actionIntent)
                } else {
                    actionIntent.send()
                }
                return Unit
            }
            28 -> {
                val provider = payload as ToggleValueProvider
                // A disabled provider gives EmptyValues.NONE without being resolved.
                return if (provider.enabled) Providers.resolve(provider) else EmptyValues.NONE
            }
            else -> {
                val view: View = (payload as InputConnectionHost).view
                // The false argument makes this a BaseInputConnection that is not a full editor,
                // over the host's view.
                return BaseInputConnection(view, false)
            }
    }
}
