/*
 * Behaviour is picked by kind. Kinds 1 and 2 write a title and two named Dp entries into the
 * StateHolder7 argument and return Unit. Every other kind ignores the argument and returns a
 * PackedIntPair2 built from first and second.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModifierInfoFunction implements Function1 {

    public final int kind;
    public final float first;
    public final float second;

    public ModifierInfoFunction(float first, float second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        float second = this.second;
        float first = this.first;

        // Two ints packed into one long: high half first, low half second
        long packed;
        switch(kind) {
        case 0:
            // The mask keeps a negative second value from filling the high half: first 2 and
            // second -1 pack as 0x00000002FFFFFFFF.
            packed = (long)FloatMath.round(first) << 32 | (long)FloatMath.round(second) & 0xFFFFFFFFL;
            break;
        case 1: {
            StateHolder7 info = (StateHolder7)arg;
            info.title = "offset";
            MultiIterable properties = info.queue;
            properties.addEntry("x", new DpValue(first));
            properties.addEntry("y", new DpValue(second));
            return Unit.INSTANCE;
        }
        case 2: {
            StateHolder7 info = (StateHolder7)arg;
            info.title = "padding";
            MultiIterable properties = info.queue;
            properties.addEntry("horizontal", new DpValue(first));
            properties.addEntry("vertical", new DpValue(second));
            return Unit.INSTANCE;
        }
        case 3:
            // Only the high half is set and the low int stays zero; first 10.4 and second 3 round
            // 7.4 to 7.
            packed = (long)FloatMath.round(first - second) << 32;
            break;
        case 4:
            packed = (long)FloatMath.round(first - second) << 32;
            break;
        default:
            // The product is truncated toward zero, not rounded: 2.5 times 3 gives 7.
            packed = (long)((int)(first * second)) << 32;
        }

        return new PackedIntPair2(packed);
    }

}
