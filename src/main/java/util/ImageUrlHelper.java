package util;

/**
 * The image server's addresses of DRM images (the older content data's DRM image): the address is
 * the image itself, and a resized copy takes the server's resize form ("/dims/resize/" + width,
 * the ratio kept), as the other image addresses of the older data do.
 */
public final class ImageUrlHelper {
    private ImageUrlHelper() {}

    public static String buildDrmUrl(String url) {
        return url;
    }

    public static String buildResizedDrmUrl(String url, int resizeWidth) {
        String drmUrl = buildDrmUrl(url);
        if (drmUrl == null || resizeWidth <= 0) {
            return drmUrl;
        }
        return drmUrl + "/dims/resize/" + resizeWidth;
    }
}
