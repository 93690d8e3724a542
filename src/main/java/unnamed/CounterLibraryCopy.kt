// Library copy (served: androidx.webkit:webkit, androidx.appcompat:appcompat, com.github.bumptech.glide:glide, androidx.glance:glance-appwidget (its protobuf), androidx.compose.ui:ui-graphics, androidx.media3:media3-exoplayer, com.google.android.material:material, androidx.concurrent:concurrent-futures; Kakao sign-in SDK (not served)): members R8 merged into Counter; kept out of the build.

import android.content.res.AssetManager
import android.graphics.Typeface

import android.webkit.WebView
import com.kakao.sdk.auth.model.AgtResponse
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Type

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

            29 -> ResourceCache(15)

            2 -> {
                // Uses the descriptor factory when it is on the classpath, else the empty factory.
                val tp: InfoFactory = try {
                    // The class is looked up by name at run time, so the code links without it;
                    // getInstance is static, hence the null receiver below.
                    val clazz = Class.forName("androidx.glance.appwidget.protobuf.DescriptorMessageInfoFactory")
                    val method = clazz.getDeclaredMethod("getInstance")
                    method.invoke(null) as InfoFactory
                } catch (e: Exception) {
                    EMPTY_FACTORY
                }
                // The composite holds BasicInfoFactory.GENERATED first, then the looked-up factory
                // or the empty one.
                CompositeInfoFactory().apply{
                    factories = arrayOf(
                        BasicInfoFactory.GENERATED,
                        tp
                    )
                }
            }

    /**
     * Wraps a CodedOutput as kind 22 and registers itself as that output's wrapper. writeGroup
     * later hands this wrapper to the schema, so this constructor must run before writeGroup is
     * used on the same output.
     */
    constructor(output: CodedOutput) {
        kind = 22
        target = output
        output.wrapper = this
    }


    /**
     * Shrinks the drawing area by the insets and moves the origin to the top-left inset. The size
     * Long packs the width's float bits in its high 32 bits and the height's in its low 32. For
     * example, 100 by 50 with left 10, top 4, right 5 and bottom 6 gives 85 by 40 and a
     * translation of (10, 4).
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float){
        val drawHost = target as DrawTransformHost
        val canvas: DrawCanvas = drawHost.getCanvas()
        val size: Long = drawHost.getSize()
        val newWidth = Float.fromBits((size shr 32).toInt()) - (right + left)

        val newHeight = Float.fromBits((size and 0xffffffffL).toInt()) - (bottom + top)
        // The low half is masked to 32 bits so that the sign-extended bits of a negative height do
        // not overwrite the width in the high half.
        val newSize: Long = (newWidth.toBits().toLong() shl 32) or (newHeight.toBits().toLong() and 0xffffffffL)

        val width = Float.fromBits((newSize shr 32).toInt())
        val height = Float.fromBits((newSize and 0xffffffffL).toInt())
        // The check unpacks the packed value again, so it tests exactly the floats that setSize
        // will store.
        if (width >= 0.0f && height >= 0.0f) {
            drawHost.setSize(newSize)
            canvas.translate(left,top)
        } else {
            ErrorHelper.throwIllegalArgumentException("Width and height must be greater than or equal to zero")
            drawHost.setSize(newSize)
            canvas.translate(left,top)
        }
    }

    fun translate(x: Float, y: Float){
        val drawHost = target as DrawTransformHost
        val canvas: DrawCanvas = drawHost.getCanvas()
        canvas.translate(x,y)
    }

    /**
     * Scales about the pivot packed in size, x in the high 32 bits and y in the low. Translating
     * to the pivot, scaling and translating back leaves that point fixed: a pivot of (20, 30)
     * stays put while other points move from it by factors x and y.
     */
    fun scale(x: Float, y: Float, size: Long){
        val drawHost = target as DrawTransformHost
        val canvas: DrawCanvas = drawHost.getCanvas()
        val left = Float.fromBits((size shr 32).toInt())
        val top = Float.fromBits((size and 0xffffffffL).toInt())
        canvas.translate(left,top)
        canvas.scale(x,y)
        canvas.translate(-left,-top)
    }

    /**
     * Rotates about the centroid, packed like scale's pivot, with the same translate, transform
     * and translate-back order.
     */
    fun rotate(degrees: Float, centroid: Long){
        val drawHost = target as DrawTransformHost
        val canvas: DrawCanvas = drawHost.getCanvas()
        val left = Float.fromBits((centroid shr 32).toInt())
        val top = Float.fromBits((centroid and 0xffffffffL).toInt())
        canvas.translate(left,top)

        canvas.rotate(degrees)
        canvas.translate(-left,-top)
    }

    fun clipRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        rotationMatrix:Int
    ){
        val drawHost = target as DrawTransformHost
        val canvas: DrawCanvas = drawHost.getCanvas()

        // The clip applies to the host's current canvas, after any translation already made on it.
        canvas.clipRect(left,top,right,bottom,rotationMatrix)
    }

    fun writeGroup(fieldNumber:Int, message: Any, schema:Schema){
        val output = target as CodedOutput
        val messageBase = message as MessageBase
        // Group encoding: a tag of wire type 3 opens the group and type 4 closes it under the same
        // field number, with the message written between them through the wrapper.
        output.writeTag(fieldNumber,3)
        schema.writeTo(messageBase,output.wrapper)
        output.writeTag(fieldNumber,4)
    }

    fun getContext(): Context {
        val registry = target as LoaderRegistry
        return registry.context as Context
    }

    override fun onFontRetrieved(typeface: Typeface?) {
        val textState = target as CollapsingTextState
        // Text is recalculated only when setTypeface reports a change, so retrieving the same
        // typeface again does no layout work.
        if(textState.setTypeface(typeface)){
            textState.recalculate(false)
        }
    }

    override fun maybeThrowError() {
        val period = target as ProgressivePeriod
        // The loader's error is raised before the period's stored fatal error, so the loader's
        // failure wins when both exist.
        period.loader.maybeThrowError()
        period.fatalError?.let { throw it }
    }


    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        when(kind){
            4->{
                // For kind 4, closing a submenu first closes the whole tree from its root, then
                // forwards the close to the target's field e when it is non-null.
                if (menu is SubMenuModel) menu.parentMenu.getRootMenu().close(false)
                (target as androidx.appcompat.widget.b).e?.onCloseMenu(menu,allMenusAreClosing)
            }
            else -> (target as AppCompatHost).checkCloseActionMenu(menu)
        }
    }

    override fun getType(): Type {
        return target as Type
    }


    /**
     * Returns a future tied to the completer; the listener added to the completer runs a
     * TaskRunnable over that future on cancellation.
     */
    override fun attachCompleter(completer: CompletionHandle): Any {
        val future = CompletionFuture(completer)
        completer.addCancellationListener(TaskRunnable(future,18))
        return future
    }

    override fun onResponse(apiCall: ApiCall, result: ApiResponse<*>) {
        val call = result.body as AgtResponse?
        val callback = target as ResultCallback
        // A non-null body reaches the callback as the value with a null error. A null body sends a
        // null value and an exception that ErrorMapper builds from the HTTP result.
        if(call != null ){
            callback.invoke(call.a(),null)
        } else {
            callback.invoke(null,ErrorMapper.toException(HttpError(result)))
        }
    }

    /**
     * Reports two features: web message listeners and array-buffer messages.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER","WEB_MESSAGE_ARRAY_BUFFER")
    }

    override fun build(registry: LoaderRegistry): ResourceLoader {
        // Kind 10 reads from the AssetManager target; every other kind serves entries from the
        // ResourceCache target.
        return when (kind) {
            10 -> AssetLoader(0, target as AssetManager, this)
            else -> CachedLoader(target as ResourceCache, 1)
        }
    }

    override fun applyTo(node: Node): Any {
        // Double dispatch: the node accepts the visitor held as target, and its result is
        // returned.
        return (node as NodeImpl).accept(target as NodeVisitor)
    }

    override fun onFailure(apiCall: ApiCall, throwable: Throwable?) {
        val callback = target as ResultCallback
        callback.invoke(null,throwable)
    }

    override fun buildFetcher(a: AssetManager, name: String): AssetFetcher {
        return AssetPathFetcher(a, name, 1)
    }

    override fun onPostMessage(
        webView: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        val webMessageBoundaryInterface = BoundaryReflection.castToSuppLibClass(
            WebMessageBoundaryInterface::class.java,
            message
        ) as WebMessageBoundaryInterface
        val arrayOfInvocationHandler = webMessageBoundaryInterface.ports
        // Each raw port handler is wrapped in a MessagePort, keeping the ports' order.
        val messagePorts = arrayOfInvocationHandler.indices.map {  idx ->
            MessagePort().apply {
                boundaryInterface = BoundaryReflection.castToSuppLibClass(
                    WebMessagePortBoundaryInterface::class.java,
                    arrayOfInvocationHandler[idx]
                ) as WebMessagePortBoundaryInterface
            }
        }

        // Array buffer payloads are only read when the WebView supports them.
        val toaAndroid: PostedMessage? = if(WebViewFeatures.WEB_MESSAGE_ARRAY_BUFFER.isSupportedByWebView()){
            val webMessagePayloadBoundaryInterface = BoundaryReflection.castToSuppLibClass(
                WebMessagePayloadBoundaryInterface::class.java,
                webMessageBoundaryInterface.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            // Payload type 0 is read as a string and type 1 as an array buffer; any other type
            // gives null, and the message is then not delivered.
            when(webMessagePayloadBoundaryInterface.getType()){
                0 -> PostedMessage(webMessagePayloadBoundaryInterface.asString)
                1 -> PostedMessage(webMessagePayloadBoundaryInterface.asArrayBuffer)
                else -> null
            }
        } else PostedMessage(webMessageBoundaryInterface.getData())

        if (toaAndroid != null) {
            val jsReplyProxyBoundaryInterface: IsomorphicObjectBoundaryInterface = BoundaryReflection.castToSuppLibClass(
                JsReplyProxyBoundaryInterface::class.java,
                replyProxy
            ) as JsReplyProxyBoundaryInterface
            // getOrCreatePeer with a PeerFactory supplies the ReplyProxy that is handed to the
            // listener with the message.
            val orCreatePeer = jsReplyProxyBoundaryInterface.getOrCreatePeer(
                PeerFactory(jsReplyProxyBoundaryInterface, 5)
            ) as ReplyProxy
            (target as MessageListener).onPostMessage(webView, toaAndroid, sourceOrigin, isMainFrame, orCreatePeer)
        }

    }

    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        return when(kind){
            4 -> {
                val presenter = target as androidx.appcompat.widget.b
                // For kind 4, a menu equal to the target's field c is not forwarded. Any other
                // submenu stores its item id in field y and goes to field e, answering false when
                // e is null.
                if (menu !== presenter.c){
                    presenter.y = (menu as SubMenuModel).item.itemId
                    presenter.e?.onOpenSubMenu(menu) ?: false
                }else false
            }
            else -> {
                (target as AppCompatHost).window.callback?.onMenuOpened(108,menu)
                // Other kinds report the open to the window callback, if one is set, and always
                // answer true.
                true
            }
        }
    }


    companion object {
        /**
         * Shared instances, created once with the companion object.
         */
        @JvmField
        val DEFAULT_HANDLER = DefaultHandler(1)

        @JvmField
        val EMPTY_FACTORY = BasicInfoFactory(1)

        @JvmField
        val DEFAULT = Counter(3, false)
    }
