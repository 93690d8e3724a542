/*
 * Computes one of three values for a class descriptor, chosen by kind: its default simple type, a
 * ScopeWrapper over its member descriptor, or a ReceiverParameter for it. Nothing is cached here,
 * so each invoke builds a new result.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class TypeSubstitutionFunction implements Function0 {
   /**
    * 0 builds the type, 1 wraps the member descriptor, and any other value creates a receiver
    * parameter.
    */
   public final int kind;
   public final ClassDescriptorBase owner;

   public TypeSubstitutionFunction(ClassDescriptorBase owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      ClassDescriptorBase owner = this.owner;
      switch (kind) {
         case 0:
            // Builds the owner's unsubstituted type, or an error type for an erroneous owner.
            MemberDescriptor memberScope = owner.getMemberDescriptor();
            RefinedTypeFactory factory = new RefinedTypeFactory(this, 0);
            SpecialType specialType = TypeHelpers.SPECIAL_TYPE;
            ResolvedType type;
            // Erroneous owners are handled first, so their type constructor is never read; the
            // owner's toString text becomes the error's single argument.
            if (ErrorFactory.isError(owner)) {
               String[] args = new String[]{owner.toString()};
               type = ErrorFactory.createErrorType(ErrorMessage.UNABLE_TO_SUBSTITUTE_TYPE, args);
            } else {
               TypeConstructor constructor = owner.getTypeConstructor();
               if (constructor == null) {
                  // A null constructor or member scope is reported with code 12 or 13, then throw
                  // null ends the call with a NullPointerException.
                  TypeHelpers.reportNull(12);
                  throw null;
               }

               if (memberScope == null) {
                  TypeHelpers.reportNull(13);
                  throw null;
               }

               // Type arguments are derived from the constructor's own parameter list.
               List projections = TypeHelpers.defaultProjections(constructor.getParameters());
               type = TypeFactory.createSimpleType(TypeIndexedList.EMPTY, constructor, projections, false, memberScope, factory);
            }

            return type;
         case 1:
            // Wraps a freshly fetched member descriptor each time; no instance is shared between
            // calls.
            return new ScopeWrapper(owner.getMemberDescriptor());
         default:
            return new ReceiverParameter(owner);
      }
   }
}
