/*
 * A Runnable that makes one deferred schedule(start, end, tag) call: kind 0 sends it to a Timer2's
 * listener, and every other kind sends it to a RendererHolder's renderer.
 */
package unnamed;

public final class DeferredCallTask implements Runnable {
   public final int kind;
   public final Object target;
   public final String tag;
   public final long start;
   public final long end;

   @Override
   public final void run() {
      int kind = this.kind;
      Object target = this.target;
      // The target's type must match the kind, or the cast throws ClassCastException when the task
      // runs.
      switch (kind) {
         case 0:
            TimedEventListener listener = (TimedEventListener)((Timer2)target).listener;
            String defaultValue = StringConstants.DEFAULT;
            listener.schedule(this.start, this.end, this.tag);
            break;
         default:
            Renderer renderer = (Renderer)((RendererHolder)target).renderer;
            String fallbackValue = StringConstants.DEFAULT;
            renderer.schedule(this.start, this.end, this.tag);
      }
   }

   public DeferredCallTask(Object target, String tag, long startValue, long endValue, int kind) {
      this.kind = kind;
      this.target = target;
      this.tag = tag;
      this.start = startValue;
      this.end = endValue;
   }
}
