/*
 * Turns each scroll delta into a change of a slider's stored offset. It stores the result of
 * kotlin.ranges.f.b over the new offset with bounds -maxScroll and 0, then reports how much of the
 * delta the offset actually took.
 */
package unnamed;

public final class ScrollOffsetProvider implements ScrollConnection {
    public final SliderHolder holder;

    public ScrollOffsetProvider(SliderHolder sliderHolder) {
        this.holder = sliderHolder;
    }

    @Override
    public final long onScroll(int source, long available) {
        // The low 32 bits of available hold the y delta as float bits; the high half is not read.
        float intBitsToFloat = Float.intBitsToFloat((int) (available & 0xffffffffL));
        SliderHolder sliderHolder = this.holder;
        FloatState offset = sliderHolder.offsetState;
        float previous = offset.getFloat();
        float clamped = kotlin.ranges.f.b(offset.getFloat() + intBitsToFloat, -(float) sliderHolder.maxScroll.getInt(), 0.0f);
        sliderHolder.offsetState.setFloat(clamped);
        // consumed is read back from the state after the write, so any part of the delta that did
        // not change the offset is left for the caller.
        float consumed = offset.getFloat() - previous;
        // Packs x = 0 and y = consumed into a single offset value.
        return (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(consumed) & 0xffffffffL;
    }
}
