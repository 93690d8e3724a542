/*
 * Saves web-supplied images to the device album and passes images to Instagram's story share,
 * reporting each outcome through an ImageShareStatus callback. The two WebImageSaveHost entry
 * points forward to saveToAlbum and shareToInstagram. Before Android Q, a save that lacks
 * WRITE_EXTERNAL_STORAGE parks one request in pendingRequest and asks for the permission. The
 * registry callback then clears that state and either retries the save or fails it. Image work
 * runs in the lifecycle owner's coroutine scope.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ControllerHolder(
    private val activity: FragmentActivity,
    private val lifecycleOwner: LifecycleOwner
) : WebImageSaveHost {
    /**
     * Set from launch until the permission callback runs; while it is set, further saves that
     * still need the permission fail at once instead of replacing pendingRequest.
     */
    private var permissionRequested = false

    private var pendingRequest: PendingSaveRequest? = null

    /**
     * Registered directly on the activity's registry, so it stays live until unregister is called
     * in the onDestroy observer; the key carries the owner's class name.
     */
    private val permissionLauncher =
        activity.activityResultRegistry.register(
            "WebImageShareHandler:${lifecycleOwner.javaClass.name}",
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            val request = pendingRequest ?: return@register
            pendingRequest = null
            permissionRequested = false
            // On grant, saveToAlbum runs again; the permission check now passes, so the save goes
            // straight to the coroutine.
            if (granted) {
                saveToAlbum(request.image, request.onAction)
            } else {
                request.onAction(ImageShareStatus.FAILED)
            }
        }

    init {
        // Releases the launcher when the owner is destroyed, then detaches itself so this runs
        // once.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                permissionLauncher.unregister()
                owner.lifecycle.removeObserver(this)
                super.onDestroy(owner)
            }
        })
    }

    override fun saveImage(image: ShareImage, onResult: (ImageShareStatus) -> Unit) = saveToAlbum(image, onResult)

    /**
     * Takes the sticker first but passes the background first, matching shareToInstagram's
     * parameter order.
     */
    override fun shareToInstagramStory(sticker: ShareImage?, background: ShareImage?, onResult: (ImageShareStatus) -> Unit) =
        shareToInstagram(background, sticker, onResult)

    fun saveToAlbum(imageGc: ShareImage, onAction: (ImageShareStatus) -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (permissionRequested) {
                TvingLog.e("saveToAlbum: 권한 요청 진행 중이라 이번 요청은 거절한다")
                onAction(ImageShareStatus.FAILED)
                return
            }
            pendingRequest = PendingSaveRequest(imageGc, onAction)
            permissionRequested = true
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            return
        }

        // If the owner is destroyed first, lifecycleScope is cancelled and onAction may never be
        // called.
        lifecycleOwner.lifecycleScope.launch {
            onAction(saveImageToAlbum(activity, imageGc))
        }
    }

    fun shareToInstagram(
        backgroundImage: ShareImage?,
        stickerImage: ShareImage?,
        onAction: (ImageShareStatus) -> Unit
    ) {
        if (backgroundImage == null && stickerImage == null) {
            onAction(ImageShareStatus.INVALID_IMAGE)
            return
        }

        // getPackageInfo throws when the package is absent, and runCatching turns that into false.
        val isInstalled = runCatching {
            activity.packageManager.getPackageInfo("com.instagram.android", 0)
            true
        }.getOrDefault(false)

        if (isInstalled.not()) {
            // Tries the market link, then the Play Store web page; either way the caller gets
            // NOT_INSTALLED, even when no store could be opened.
            runCatching {
                val marketIntent = Intent(
                    Intent.ACTION_VIEW,
                    "market://details?id=com.instagram.android".toUri()
                ).addFlags(FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(marketIntent)
            }.onFailure {
                runCatching {
                    val browserIntent = Intent(
                        Intent.ACTION_VIEW,
                        "https://play.google.com/store/apps/details?id=com.instagram.android".toUri()
                    ).addFlags(FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(browserIntent)
                }.onFailure { e ->
                    TvingLog.e(e)
                }
            }
            onAction(ImageShareStatus.NOT_INSTALLED)
            return
        }

        lifecycleOwner.lifecycleScope.launch {
            val bg = backgroundImage?.let { shareImage(it, "background") }
            val sg = stickerImage?.let { shareImage(it, "sticker") }
            // A failure counts only for an image that was given: with a background and no sticker,
            // a non-null bg and a null sg pass, and the intent goes out with stickerUri null.
            if ((backgroundImage != null && bg == null) || (stickerImage != null && sg == null)) {
                onAction(ImageShareStatus.FAILED)
                return@launch
            }

            sendIntentToInstagram(activity = activity, bgUri = bg, stickerUri = sg)
            onAction(ImageShareStatus.SUCCESS)
        }
    }

    /**
     * Turns either image kind into a Uri on the IO dispatcher, passing the label on to the decode
     * or download helper; a null result fails the share in shareToInstagram.
     */
    private suspend fun shareImage(imageGc: ShareImage, text: String): Uri? =
        when (imageGc) {
            is EncodedShareImage -> withContext(Dispatchers.IO) {
                decodeImageToUri(imageGc.data, activity, text)
            }

            is RemoteShareImage -> withContext(Dispatchers.IO) {
                downloadImageToUri(activity, imageGc.url, text)
            }
        }
}
