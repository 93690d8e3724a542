/*
 * Coroutine body that turns a drawable result into a bitmap, passes it through the transformation
 * list, and wraps the final bitmap back into a DrawableResult that keeps the source's sampled
 * flag, data source and cache key. invokeSuspend is a label-driven state machine: label 0 does the
 * conversion and starts at index 0, while label 1 resumes with a transformed bitmap and moves to
 * the next index. The pending fields, index, total and scope carry the loop state across a
 * suspension.
 */
package unnamed

import unnamed.CoroutineSingletons2 as CoroutineSingletons
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

class DrawableBitmapLoader(
    pipeline: ImagePipeline,
    source: DrawableResult,
    options: ImageDecodeOptions,
    transformations: List<Any?>,
    listener: DecodeListener,
    requestContext: RequestContext,
    completion: Continuation2<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope2, Continuation2<Any?>, Any?> {
    var pendingTransformations: List<Any?>? = null
    var pendingOptions: ImageDecodeOptions? = null
    var index: Int = 0
    var total: Int = 0
    var label: Int = 0
    var scope: Any? = null
    val pipeline: ImagePipeline = pipeline
    val source: DrawableResult = source
    val options: ImageDecodeOptions = options
    val transformations: List<Any?> = transformations
    val listener: DecodeListener = listener
    val requestContext: RequestContext = requestContext

    /**
     * Each start gets a fresh instance with the same inputs, and the passed value becomes the
     * scope read on the first step.
     */
    override fun create(value: Any?, completion: Continuation2<*>?): Continuation2<*> =
        DrawableBitmapLoader(
            pipeline, source, options, transformations, listener, requestContext,
            completion as Continuation2<Any?>?
        ).apply { this.scope = value }

    override fun invoke(scope: CoroutineScope2, completion: Continuation2<Any?>): Any? =
        (create(scope, completion) as DrawableBitmapLoader).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        val source = this.source
        val total: Int
        val options: ImageDecodeOptions
        val pending: List<Any?>
        val scope: CoroutineScope2
        var bitmap: Bitmap
        val position: Int

        // Any label other than 0 or 1 is a resume without a start and ends with null.
        if (label != 0) {
            if (label != 1) {
                BooleanFlagCache3.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            total = this.total
            val index = this.index
            options = this.pendingOptions!!
            pending = this.pendingTransformations!!
            scope = this.scope as CoroutineScope2
            // A failed step rethrows here, before the result is cast to a bitmap.
            ResultChecks.throwOnFailure(result)
            bitmap = result as Bitmap
            // Cancellation of the scope's job is checked between transformations.
            JobChecks.ensureActive(scope.getCoroutineContext())
            position = index + 1
        } else {
            ResultChecks.throwOnFailure(result)
            scope = this.scope as CoroutineScope2
            val drawable = source.drawable
            options = this.options
            // A BitmapDrawable's own bitmap is reused only when its config, with null read as
            // ARGB_8888, is in the supported set; any other drawable is rendered with the
            // requested config, size, scale and inexact flag.
            if (drawable is BitmapDrawable) {
                bitmap = drawable.bitmap
                val config = bitmap.config
                val safeConfig = config ?: Bitmap.Config.ARGB_8888
                if (!ArrayUtils.contains(BitmapConfigs.SUPPORTED, safeConfig)) {
                    bitmap = DrawableBitmaps.toBitmap(drawable, options.config, options.size, options.scale, options.allowInexact)
                }
            } else {
                bitmap = DrawableBitmaps.toBitmap(drawable, options.config, options.size, options.scale, options.allowInexact)
            }
            pending = transformations
            total = pending.size
            position = 0
        }

        // With an empty transformation list this returns on the first pass with the converted
        // bitmap.
        if (position >= total) {
            val resources = requestContext.context.getResources()
            val drawable = BitmapDrawable(resources, bitmap)
            return DrawableResult(drawable, source.sampled, source.dataSource, source.cacheKey)
        }

        if (pending[position] != null) {
            Failures.unreachable()
            return null
        }

        val size = options.size
        // Saves the loop state so that a resume at label 1 continues from this position.
        this.scope = scope
        this.pendingTransformations = pending
        this.pendingOptions = options
        this.index = position
        this.total = total
        this.label = 1
        throw NullPointerException()
    }
}
