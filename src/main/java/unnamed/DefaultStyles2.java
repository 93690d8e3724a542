/*
 * Builds sampler specs from optional arguments, reusing a shared enabled or disabled instance
 * whenever both size and color are left unspecified.
 */
package unnamed;

public abstract class DefaultStyles2 {
    public static final AdPlayerMapper DEFAULT_SPEC;
    public static final SamplerFactory ENABLED_SPEC;
    public static final SamplerFactory DISABLED_SPEC;


    static {
        final IndexedInvoker indexedInvoker = new IndexedInvoker(15);
        DEFAULT_SPEC = new AdPlayerMapper(indexedInvoker);
        ENABLED_SPEC = new SamplerFactory(true, Float.NaN, Color2.UNSPECIFIED);
        DISABLED_SPEC = new SamplerFactory(false, Float.NaN, Color2.UNSPECIFIED);
    }

    public DefaultStyles2() {
    }

    // Bits set in the mask select the default value for the matching argument.
    public static final SamplerFactory create(float load, int active, long locationCode, boolean other) {
        // Bit 1 forces other to true, bit 2 resets load to NaN and bit 4 resets locationCode to
        // unspecified; arguments whose bit is clear keep the caller's value.
        if ((active & 0x1) != 0) {
            other = true;
        }
        if ((active & 0x2) != 0) {
            load = Float.NaN;
        }
        if ((active & 0x4) != 0) {
            locationCode = Color2.UNSPECIFIED;
        }
        // A specified load or color gets a fresh SamplerFactory; otherwise one of the two shared
        // constants is returned, chosen by other.
        if (DpValue.areEqual(load, Float.NaN) && Color2.areEqual(locationCode, Color2.UNSPECIFIED)) {
            if (other) {
                return DefaultStyles2.ENABLED_SPEC;
            } else {
                return DefaultStyles2.DISABLED_SPEC;
            }
        } else {
            return new SamplerFactory(other, load, locationCode);
        }
    }
}
