/*
 * Turns a Boolean result into a callback value and hands it to a dispatcher: true becomes the
 * shared ResultSuccess instance, and false becomes a ResultFailure carrying state.code. Each kind
 * case unboxes the value the same way and reads the same code field.
 */
package unnamed;

public final class BooleanResultHandler {
   public final BooleanResultState state;
   public final kotlinx.coroutines.CoroutineScope callback;

   public BooleanResultHandler(BooleanResultState booleanResultState, kotlinx.coroutines.CoroutineScope coroutineScope2) {
      this.state = booleanResultState;
      this.callback = coroutineScope2;
   }

   /**
    * value must be a non-null Boolean. Any other type throws ClassCastException, and null throws
    * NullPointerException when it is unboxed.
    */
   public final void handleResult(Object value) {
      BooleanResultState state = this.state;
      boolean booleanValue;
      switch(state.kind) {
      case 0:
         booleanValue = ((Boolean)value).booleanValue();
         break;
      case 1:
         booleanValue = ((Boolean)value).booleanValue();
         break;
      default:
         booleanValue = ((Boolean)value).booleanValue();
         break;
      }

      ResultCallbackParam result;
      if(!booleanValue) {
         int code;
         switch(state.kind) {
         case 0:
            code = state.code;
            break;
         case 1:
            code = state.code;
            break;
         default:
            code = state.code;
         }

         result = new ResultFailure(code);
      } else {
         result = ResultSuccess.INSTANCE;
      }

      // The callback field is typed as CoroutineScope, but here it must be a ResultDispatcher or
      // the cast throws. getClass() then fails fast if it is null.
      ResultDispatcher dispatcher = (ResultDispatcher)this.callback;
      dispatcher.getClass();
      dispatcher.dispatch(result);
   }
}
