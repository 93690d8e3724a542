/*
 * Compares the leading bytes of a request's source with fixed header constants and, on any match,
 * wraps that source and the options in a CapabilityImpl. A match is the GIF89A or GIF87A constant
 * at offset 0, or the RIFF, WEBP and VP8X constants at offsets 0, 8 and 12 with the flag test, or,
 * from API 30 on, the FTYP constant at offset 4 followed by one of three brand constants at offset
 * 8.
 */
package unnamed;

import android.os.Build;

public final class CapabilityFactory implements CapabilityProvider {
    // Returns null when the header matches none of the supported formats.
    @Override
    public final Capability create(CapabilityRequest request, ImageDecodeOptions options) {
        BufferedSource source = request.source.bufferedSource();
        if (source.rangeEquals(0L, CapabilityFlags.GIF89A_HEADER)) {
            return new CapabilityImpl(request.source, options);
        }
        if (source.rangeEquals(0L, CapabilityFlags.GIF87A_HEADER)) {
            return new CapabilityImpl(request.source, options);
        }
        // The container check also needs bit 2 of the flag byte at offset 16.
        if ((source.rangeEquals(0L, CapabilityFlags.RIFF_HEADER) && source.rangeEquals(8L, CapabilityFlags.WEBP_HEADER) && source.rangeEquals(12L, CapabilityFlags.VP8X_HEADER) && source.request(17L) && (source.getBuffer().getByte(16L) & 2) > 0) || (Build.VERSION.SDK_INT >= 30 && source.rangeEquals(4L, CapabilityFlags.FTYP_HEADER) && (source.rangeEquals(8L, CapabilityFlags.MSF1_BRAND) || source.rangeEquals(8L, CapabilityFlags.HEVC_BRAND) || source.rangeEquals(8L, CapabilityFlags.HEVX_BRAND)))) {
            return new CapabilityImpl(request.source, options);
        }
        return null;
    }

    /**
     * All instances count as equal and share one hash code, which holds because the class has no
     * fields.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof CapabilityFactory;
    }

    @Override
    public final int hashCode() {
        return CapabilityFactory.class.hashCode();
    }
}
