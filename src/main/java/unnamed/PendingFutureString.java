/*
 * Describes a still-pending future for its string form, using the tag of the future the completer
 * refers to while that future can be reached.
 */
package unnamed;

public final class PendingFutureString extends ResolvableFutureBase {
   public final FutureHandle completer;

   public PendingFutureString(FutureHandle forCompleter) {
      this.completer = forCompleter;
   }

   @Override
   public final String pendingToString() {
      // When completerRef yields null, the text reports that the future will fail soon instead of
      // showing a tag.
      ResolvableFuture future = (ResolvableFuture)this.completer.completerRef.get();
      String description;
      if (future == null) {
         description = "Completer object has been garbage collected, future will fail soon";
      } else {
         StringBuilder builder = new StringBuilder("tag=[");
         description = MessageBuilderKt.appendObject(builder, future.tag, "]");
      }

      return description;
   }
}
