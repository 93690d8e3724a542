package unnamed;

import com.ralromex.core.webkit.js.model.ImageSource;

public final class ImageSourceMapper {
    /**
     * Unknown sources map to null on purpose. Any other subtype reaches Failures.fail(), and null
     * is returned only if that call returns.
     */
    public static ImageResult mapToImage(ImageSource imageSource) {
        if (imageSource instanceof ImageSource.ImageUrl) {
            return new UrlImageResult(((ImageSource.ImageUrl) imageSource).getUrl());
        }
        if (imageSource instanceof ImageSource.Base64) {
            return new Base64ImageResult(((ImageSource.Base64) imageSource).getDataUri());
        }
        if (imageSource instanceof ImageSource.Unknown) {
            return null;
        }
        Failures.fail();
        return null;
    }
}
