/*
 * Maps an ImageSource to a ShareImage: a URL becomes a RemoteShareImage, a Base64 source becomes
 * an EncodedShareImage from its data URI, and Unknown yields null.
 */
package unnamed;

import com.ralromex.core.webkit.js.model.ImageSource;

public final class ImageSourceMapper {
    public static ShareImage map(ImageSource imageSource) {
        if (imageSource instanceof ImageSource.ImageUrl) {
            return new RemoteShareImage(((ImageSource.ImageUrl) imageSource).getUrl());
        }
        if (imageSource instanceof ImageSource.Base64) {
            return new EncodedShareImage(((ImageSource.Base64) imageSource).getDataUri());
        }
        if (imageSource instanceof ImageSource.Unknown) {
            return null;
        }
        // Any other subtype reaches this call, and so does a null input, because it fails every
        // instanceof check.
        Failures.fail();
        return null;
    }
}
