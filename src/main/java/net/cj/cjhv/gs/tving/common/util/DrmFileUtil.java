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
}
