/*
 * BaseOffsetHelper whose getOffset always returns 0, whatever OffsetHost it wraps.
 */
package unnamed;

public final class ZeroOffsetHelper extends BaseOffsetHelper {
    public ZeroOffsetHelper(OffsetHost offsetHost) {
        super(offsetHost);
    }

    @Override
    public final float getOffset() {
        return 0.0f;
    }
}
