/*
 * Modifier step that takes the scope's first entry as a dispatcher, appends it to the manager's
 * list and then dispatches it on the manager's bus. A shared DEFAULT instance is built with the
 * arguments 0, 1 and 1.
 */
package unnamed;

public final class EventDispatchStep extends AbstractModifier {
  @Override
  public final void draw(MeasureScope measureScope, Canvas3 canvas, Constraints constraints, AudioFocusManager audioFocusManager, Modifiers modifiers) {
      // Entry 0 must be a DispatcherBase or the cast throws; it is appended before it is
      // dispatched.
      Object entry = measureScope.get(0);
      DispatcherBase dispatcher = (DispatcherBase)entry;
      
      ((ObjectList)audioFocusManager.list).append(dispatcher);
      
      ((EventBus)audioFocusManager.bus).dispatch(dispatcher);
   }

   public EventDispatchStep(int first, int second, int third) {
      super(first, second, third);
   }

   /**
    * Assigns DEFAULT during class initialisation, before any outside code can read it.
    */
   static
   {
      DEFAULT = new EventDispatchStep(0, 1, 1);
   }

  public static final EventDispatchStep DEFAULT;
}
