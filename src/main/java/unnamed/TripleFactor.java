/*
 * A draw modifier that copies the first three argument values into the canvas through setValues.
 * DEFAULT is a shared instance built with 3, 0 and 2.
 */
package unnamed;

public final class TripleFactor extends AbstractModifier {

   public static final TripleFactor DEFAULT = new TripleFactor(3, 0, 2);

   public TripleFactor(int first, int second, int third) {
      super(first, second, third);
   }

   @Override
   public final void draw(CommandArguments arguments, Canvas3 canvas, DrawBounds bounds, DrawEnvironment environment, Modifiers modifiers) {
      canvas.setValues(arguments.valueAt(0), arguments.valueAt(1), arguments.valueAt(2));
   }
}
