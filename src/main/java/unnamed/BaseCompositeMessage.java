/*
 * A concrete MessageBase built from a descriptor; getDescriptor returns the inherited field a, and
 * clone returns the result of the inherited copy.
 */
package unnamed;

public final class BaseCompositeMessage extends MessageBase implements MessageMarker {

   @Override
   public final MessageDescriptor getDescriptor() {
      return this.a;
   }

   @Override
   public final Object clone() {
      return copy();
   }

   public BaseCompositeMessage(MessageDescriptor descriptor) {
      super(descriptor);
   }
}
