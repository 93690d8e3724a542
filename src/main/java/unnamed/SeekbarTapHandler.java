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
    public final androidx.compose.runtime.MutableFloatState $sliderState;
    
    public SeekbarTapHandler(final Function0 $onStart, final float $paddingPx, final Function1 $onSeek, final long $maxValue, final androidx.compose.runtime.MutableFloatState $sliderState) {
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
        if (LogConfig.logger != null) {
            TvingLog.d("Seekbar", message, 3);
        }
        this.$onStart.invoke();
        // The x coordinate is stored in the upper 32 bits of the packed offset
        final float position = Float.intBitsToFloat((int)(offsetValue.packedValue >> 32)) - this.$paddingPx;
        final androidx.compose.runtime.MutableFloatState sliderState = this.$sliderState;
        // The position is clamped to the bar width (the state's value), so with a width of 200 and maxValue 1000 a tap
        // at 50 seeks to 250.
        final Long value = Long.valueOf((long) (RangesKt.coerceIn(position, 0.0f, sliderState.getFloatValue()) / sliderState.getFloatValue() * this.$maxValue));
        this.$onSeek.invoke(value);
        return Unit.INSTANCE;
    }
}
