/*
 * Slot-table operation that passes a value and a two-argument Kotlin function from its scope
 * arguments to the canvas's applyBlock; the writer, focus manager and modifiers go unused.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FunctionNode extends AbstractModifier {

   public static final FunctionNode DEFAULT = new FunctionNode(0, 2, 1);

   public FunctionNode(int first, int second, int third) {
      super(first, second, third);
   }

   @Override
   public final void draw(MeasureScope scope, Canvas3 canvas, Constraints writer, AudioFocusManager focusManager, Modifiers modifiers) {
      // Argument 0 is the value and argument 1 the function; the cast fails if argument 1 is not a
      // Function2.
      canvas.applyBlock(scope.getArg(0), (Function2)scope.getArg(1));
   }

}
