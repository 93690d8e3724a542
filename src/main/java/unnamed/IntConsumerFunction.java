/*
 * Turns its argument into an int, passes it to target.accept and returns Unit. kind sets the
 * conversion: 0 takes a text layout's line count, 1 and 3 take the low 32 bits of a LongValue's
 * packedValue, 2 and 4 unbox an Integer, and any other kind takes the low 32 bits of a
 * UiStateValue's packedValue().
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntConsumerFunction implements Function1 {
   public final int kind;
   public final Measurable target;

   public IntConsumerFunction(int kind, Measurable target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      Measurable target = this.target;
      switch (kind) {
          case 0: {
              value.getClass();
              target.accept(((TextLayoutLines) value).layout.lineCount);
              return Unit.INSTANCE;
          }
          case 1: {
              // The mask keeps the low half: packed 0x0000000500000003 gives 3.
              target.accept((int) (((LongValue) value).packedValue & 0xFFFFFFFFL));
              return Unit.INSTANCE;
          }
          case 2: {
              target.accept((Integer) value);
              return Unit.INSTANCE;
          }
          case 3: {
              target.accept((int) (((LongValue) value).packedValue & 0xFFFFFFFFL));
              return Unit.INSTANCE;
          }
          case 4: {
              target.accept((Integer) value);
              return Unit.INSTANCE;
          }
           default: {
               value.getClass();
              UiStateValue state = (UiStateValue)value;
              target.accept((int) (state.packedValue() & 0xFFFFFFFFL));
              return Unit.INSTANCE;
           }
      }
   }
}
