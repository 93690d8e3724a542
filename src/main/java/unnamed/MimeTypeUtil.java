package unnamed;

import androidx.media3.common.MimeTypes;

/** Media3's MIME type normalising and sync-sample check under the names the player code uses. */
public final class MimeTypeUtil {
    private MimeTypeUtil() {
    }

    public static String normalize(String mimeType) {
        return MimeTypes.normalizeMimeType(mimeType);
    }

    public static String normalizeMimeType(String mimeType) {
        return MimeTypes.normalizeMimeType(mimeType);
    }

    public static boolean isSyncOnlyFormat(String mimeType, String codecs) {
        return MimeTypes.allSamplesAreSyncSamples(mimeType, codecs);
    }
}
