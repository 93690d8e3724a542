package unnamed

import android.media.MediaDrm
import androidx.media3.common.C

/** The device's Widevine security level (L1, L3...), or null when the DRM cannot be opened. */
val DownloadManagerImpl.drmSecurityLevel: String?
    get() = runCatching {
        val drm = MediaDrm(C.WIDEVINE_UUID)
        try {
            drm.getPropertyString("securityLevel")
        } finally {
            drm.close()
        }
    }.getOrNull()
