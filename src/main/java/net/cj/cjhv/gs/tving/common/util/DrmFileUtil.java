package net.cj.cjhv.gs.tving.common.util;

/**
 * The downloaded media files that carry DRM: the protected streams (".ismv", ".ismw"), whose key file
 * ("name.key") stands beside them.
 */
public final class DrmFileUtil {
	private DrmFileUtil() {}

	public static boolean isDrmFile(String path) {
		if (path == null) {
			return false;
		}
		String lower = path.toLowerCase(java.util.Locale.ROOT);
		return lower.endsWith(".ismv") || lower.endsWith(".ismw");
	}

	/** A PlayReady download (".ismv"), which the app no longer plays. */
	public static boolean isPlayReadyFile(String path) {
		return path != null && path.toLowerCase(java.util.Locale.ROOT).endsWith(".ismv");
	}

	/** A Widevine download (".ismw"), played with the licence its key file names. */
	public static boolean isKeyDrmFile(String path) {
		return path != null && path.toLowerCase(java.util.Locale.ROOT).endsWith(".ismw");
	}

	/** The file's extension with its dot (".ismw"), or "" when it has none. */
	public static String getExtension(String path) {
		int dot = path == null ? -1 : path.lastIndexOf('.');
		return dot < 0 ? "" : path.substring(dot);
	}
}
