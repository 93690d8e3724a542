/*
 * Runs one of two blocking tasks as a coroutine body, picked by which public constructor built it.
 * Mode 0 parses source with Base64Codec into a MIME type and data, writes that as an image into
 * the shared MediaStore images collection, and returns whether it worked. Mode 1 loads source as a
 * Bitmap through Glide and returns it, or null when the load fails. create copies mode, context
 * and source into a fresh instance for each invocation.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore

import com.ralromex.logger.TvingLog

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

internal class ImageSaveCoroutine private constructor(
    private val mode: Int,
    private val context: Context,
    private val source: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>?, Any?> {

	/**
	 * Argument order picks the mode: context first gives mode 1 (image load) and source first
	 * gives mode 0 (gallery save).
	 */
	constructor(context: Context, source: String, completion: Continuation<Any?>?) : this(1, context, source, completion)

	constructor(source: String, context: Context, completion: Continuation<Any?>?) : this(0, context, source, completion)

	override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
		return ImageSaveCoroutine(mode, context, source, completion as Continuation<Any?>?)
	}

	override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>?): Any? {
		return (create(p1, p2) as ImageSaveCoroutine).invokeSuspend(Unit)
	}

	override fun invokeSuspend(valueOrFailure: Any?): Any? {
		ResultUtils.throwOnFailure(valueOrFailure)

		if (mode == 0) {
			// Unparsable source returns false before any row is inserted.
			val mimeData = Base64Codec.parse(source) ?: return false
			val mimeTypeString = mimeData.mimeType
			val fileExtension = Base64Codec.extensionOf(mimeTypeString)
			val galleryPath = GalleryPaths.relativePath
			return try {
				val contentResolver = context.contentResolver
				val contentValues = ContentValues()

				contentValues.put("_display_name", "STREAMLY_${System.currentTimeMillis()}.$fileExtension")
				contentValues.put("mime_type", mimeTypeString)

				// From API 29 the row goes under the gallery path and is marked pending, which
				// keeps other apps from seeing it until it is published below; older versions skip
				// both values.
				if (Build.VERSION.SDK_INT >= 29) {
					contentValues.put("relative_path", galleryPath)
					contentValues.put("is_pending", 1)
				}

				// insert may return null, in which case nothing is written and the result stays
				// false.
				val externalContentUri = contentResolver.insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					contentValues
				)

				var isSuccess = false

				if (externalContentUri != null) {
					// A failed write or publish leaves no half-written entry behind.
					try {
						val outputStream = contentResolver.openOutputStream(externalContentUri)
						if (outputStream != null) {
							isSuccess = outputStream.use { stream ->
								Base64Codec.writeDecoded(source, mimeData.data, stream) > 0L
							}
						}

						// Publishing clears the pending flag, and an update that changes no row
						// counts as failure, so the entry is deleted below.
						if (isSuccess && Build.VERSION.SDK_INT >= 29) {
							contentValues.clear()
							contentValues.put("is_pending", 0)
							if (contentResolver.update(externalContentUri, contentValues, null, null) <= 0) {
								isSuccess = false
							}
						}
					} catch (e: Throwable) {
						// After the delete, the rethrown error reaches the outer catch, which logs
						// it and returns false unless it is a cancellation.
						contentResolver.delete(externalContentUri, null, null)
						throw e
					}

					if (isSuccess) {
						TvingLog.d("saveBase64ImageToGallery: saved ($fileExtension)")
					} else {
						// A stream that could not be opened, a write of zero bytes and a failed
						// publish all end here.
						contentResolver.delete(externalContentUri, null, null)
					}
				}

				isSuccess
			} catch (e: Throwable) {
				// Rethrowing cancellation keeps coroutine cancellation from turning into a plain
				// false.
				if (e is CancellationException) {
					throw e
				}
				TvingLog.e(e)
				false
			}
		}

		return try {
			// Only mode 1 reaches this point. get() waits for the load result; a load error
			// arrives as ExecutionException, which is logged and mapped to null, while any other
			// exception propagates to the caller.
			val glideRequest = com.bumptech.glide.a.c(context).asBitmap().load(ImageSources.toModel(source))
			val futureTarget = RequestFutureTarget<Any?>()
			glideRequest.into(futureTarget, futureTarget, glideRequest, ClipModifiers.callbackExecutor)
			futureTarget.get() as Bitmap?
		} catch (e: ExecutionException) {
			val logger = AppLogging.logger
			logger?.log("ImageUtil", "loadImage: ", e, false)
			null
		}
	}
}
