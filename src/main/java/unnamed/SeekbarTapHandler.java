package unnamed;

import com.ralromex.logger.TvingLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class SeekbarTapHandler implements Function1
{
    public final float $paddingPx;
    public final Function0 $onStart;
    public final Function1 $onSeek;
    public final long $maxValue;
    public final ProgressState $sliderState;
    
    public SeekbarTapHandler(final Function0 $onStart, final float $paddingPx, final Function1 $onSeek, final long $maxValue, final ProgressState $sliderState) {
        this.$onStart = $onStart;
        this.$paddingPx = $paddingPx;
        this.$onSeek = $onSeek;
        this.$maxValue = $maxValue;
        this.$sliderState = $sliderState;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final OffsetValue offsetValue = (OffsetValue)o;
        final StringBuilder sb = new StringBuilder("onTap() called with: offset = ");
        sb.append(offsetValue);
        final String message = sb.toString();
        if (AppLogging.instance != null) {
            TvingLog.d("Seekbar", message, 3);
        }
        this.$onStart.invoke();
        // The x coordinate is stored in the upper 32 bits of the packed offset
        final float position = Float.intBitsToFloat((int)(offsetValue.packed >> 32)) - this.$paddingPx;
        final ProgressState sliderState = this.$sliderState;
        // The position is clamped to the bar width, so with a width of 200 and maxValue 1000 a tap
        // at 50 seeks to 250.
        final Long value = FloatMath.toBoxedLong(RangesKt.coerceIn(position, 0.0f, sliderState.getWidth()) / sliderState.getWidth() * this.$maxValue);
        this.$onSeek.invoke(value);
        return Unit.INSTANCE;
    }
}
