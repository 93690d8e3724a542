/*
 * Adapts an image loader to two source types chosen by mode: mode 0 decodes ByteBuffers and any
 * other mode decodes ParcelFileDescriptors. Both paths wrap the source together with the loader's
 * parsers and array pool and decode it with the loader's default options. Method b reports whether
 * a given source can be handled.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ImageBitmapDecoder implements o5c {
    public final int mode;
    public final ImageLoader loader;

    public ImageBitmapDecoder(ImageLoader loader, int mode) {
        this.mode = mode;
        this.loader = loader;
    }

    @Override
    public final k5c a(Object source, int width, int height, z7a options) throws IOException {
        switch (mode) {
            case 0:
                {
                    ByteBuffer buffer = (ByteBuffer) source;
                    ImageLoader loader = this.loader;
                    ArrayList parsers = loader.parsers;
                    m33 arrayPool = loader.arrayPool;
                    return loader.decode(new ApiClient(buffer, parsers, arrayPool, 21), width, height, options, ImageLoader.DEFAULT_OPTIONS);
                }
            default:
                {
                    ParcelFileDescriptor descriptor = (ParcelFileDescriptor) source;
                    ImageLoader loader = this.loader;
                    ArrayList parsers = loader.parsers;
                    m33 arrayPool = loader.arrayPool;
                    return loader.decode(new ApiClient(descriptor, parsers, arrayPool), width, height, options, ImageLoader.DEFAULT_OPTIONS);
                }
        }
    }

    @Override
    public final boolean b(Object source, z7a options) {
        switch (mode) {
            case 0:
                {
                    ByteBuffer buffer = (ByteBuffer) source;
                    // Byte buffers are always accepted.
                    return true;
                }
            default:
                {
                    ParcelFileDescriptor descriptor = (ParcelFileDescriptor) source;
                    String manufacturer = Build.MANUFACTURER;
                    // On HUAWEI or HONOR devices (matched case-insensitively) a descriptor is
                    // refused when its stat size is above 536870912 bytes, or 512 MiB, and under
                    // Robolectric it is refused on every device; for example, a 600 MiB file on a
                    // HONOR phone gives false.
                    return (!"HUAWEI".equalsIgnoreCase(manufacturer) && !"HONOR".equalsIgnoreCase(manufacturer)
                            || descriptor.getStatSize() <= 536870912L) && !"robolectric".equals(Build.FINGERPRINT);
                }
        }
    }
}
