/*
 * Continuation frame for the suspending Loader.fetch: each resume stores the result, sets label's
 * high bit, and calls fetch again with this frame so it continues from the saved label.
 */
package unnamed;

public final class ResumableCall extends Continuation3 {
   public Object result;
   public int label;
   public final Loader owner;
   public ContentRepositoryImpl frame;
   public Loader stateOwner;

   public ResumableCall(Loader owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 0x80000000;

      return Loader.fetch(this.owner, this);
   }
}
