/*
 * Wraps a descriptor passed up to MessageBase, returns it from getDescriptor through the inherited
 * field a, and implements clone by delegating to copy.
 */
package unnamed;

public final class BaseCompositeMessageV2 extends MessageBase implements MessageMarker {

   @Override
   public final MessageDescriptor getDescriptor() {
      return this.a;
   }

   @Override
   public final Object clone() {
      return copy();
   }

   public BaseCompositeMessageV2(MessageDescriptor descriptor) {
      super(descriptor);
   }
}
