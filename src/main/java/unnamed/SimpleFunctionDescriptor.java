/*
 * Describes a function declaration whose owner, annotations, name, kind and source are fixed at
 * construction; initialize later supplies receivers, type and value parameters, return type,
 * modality and visibility. Null arguments, and a kind of 0, go to reportNull checks that turn an
 * index into a message naming the parameter and method, then throw. doSubstitute makes copies that
 * keep the given original, and getOriginal returns that original or fails.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SimpleFunctionDescriptor extends FunctionDescriptorImpl {
   public SimpleFunctionDescriptor(Labeled containingDeclaration, SimpleFunctionDescriptor original, Condition annotations, Handler2 name, int kind, SourceElement source) {
      super(kind, annotations, containingDeclaration, original, name, source);
      if (containingDeclaration == null) {
         $$$reportNull$$$0(0);
      }

      if (annotations == null) {
         $$$reportNull$$$0(1);
      }

      if (name == null) {
         $$$reportNull$$$0(2);
      }

      // A kind of 0 is treated like a missing argument and throws.
      if (kind == 0) {
         $$$reportNull$$$0(3);
      }

      if (source == null) {
         $$$reportNull$$$0(4);
      }

   }

   /**
    * Picks the message by index: 13, 18, 23, 24, 29 and 30 describe a method that returned null
    * and throw IllegalStateException with two format arguments; every other index names a
    * parameter and throws IllegalArgumentException with three. For example, index 7 produces a
    * message naming parameter 'name' of the class path's create method.
    */
   public static void $$$reportNull$$$0(int index) {
      String format;
      if (index != 13 && index != 18 && index != 23 && index != 24 && index != 29 && index != 30) {
         format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
      } else {
         format = "@NotNull method %s.%s must not return null";
      }

      Object[] args = new Object[index != 13 && index != 18 && index != 23 && index != 24 && index != 29 && index != 30 ? 3 : 2];
      // Indices not listed, such as 0 and 5, name containingDeclaration.
      switch(index) {
      case 1:
      case 6:
      case 27:
         args[0] = "annotations";
         break;
      case 2:
      case 7:
         args[0] = "name";
         break;
      case 3:
      case 8:
      case 26:
         args[0] = "kind";
         break;
      case 4:
      case 9:
      case 28:
         args[0] = "source";
         break;
      case 10:
      case 15:
      case 20:
         args[0] = "typeParameters";
         break;
      case 11:
      case 16:
      case 21:
         args[0] = "unsubstitutedValueParameters";
         break;
      case 12:
      case 17:
      case 22:
         args[0] = "visibility";
         break;
      case 13:
      case 18:
      case 23:
      case 24:
      case 29:
      case 30:
         args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/SimpleFunctionDescriptorImpl";
         break;
      case 14:
      case 19:
         args[0] = "contextReceiverParameters";
         break;
      case 25:
         args[0] = "newOwner";
         break;
      default:
         args[0] = "containingDeclaration";
      }

      // Return-value indices put their method name here (24 gives getOriginal, 29 copy, 30
      // newCopyBuilder, 13, 18 and 23 initialize); parameter indices put the class path.
      if (index != 13 && index != 18 && index != 23) {
         if (index == 24) {
            args[1] = "getOriginal";
         } else if (index == 29) {
            args[1] = "copy";
         } else if (index != 30) {
            args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/SimpleFunctionDescriptorImpl";
         } else {
            args[1] = "newCopyBuilder";
         }
      } else {
         args[1] = "initialize";
      }

      // Return-value indices have no third slot; unlisted ones, such as 0 to 4, report the
      // constructor as <init>.
      switch(index) {
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
         args[2] = "create";
         break;
      case 10:
      case 11:
      case 12:
      case 14:
      case 15:
      case 16:
      case 17:
      case 19:
      case 20:
      case 21:
      case 22:
         args[2] = "initialize";
         break;
      case 13:
      case 18:
      case 23:
      case 24:
      case 29:
      case 30:
         break;
      case 25:
      case 26:
      case 27:
      case 28:
         args[2] = "createSubstitutedCopy";
         break;
      default:
         args[2] = "<init>";
      }

      String message = String.format(format, args);
      if (index != 13 && index != 18 && index != 23 && index != 24 && index != 29 && index != 30) {
         throw new IllegalArgumentException(message);
      } else {
         throw new IllegalStateException(message);
      }
   }

   public static SimpleFunctionDescriptor create(Context2 containingDeclaration, Handler2 name, int kind, SourceElement source) {
      // create always passes the shared default annotations and a null original.
      DefaultCondition annotations = TypeSystemBridge.defaultCache;
      if (containingDeclaration == null) {
         $$$reportNull$$$0(5);
      }

      if (name == null) {
         $$$reportNull$$$0(7);
      }

      if (kind == 0) {
         $$$reportNull$$$0(8);
      }

      if (source == null) {
         $$$reportNull$$$0(9);
      }

      return new SimpleFunctionDescriptor(containingDeclaration, (SimpleFunctionDescriptor)null, annotations, name, kind, source);
   }

   @Override
   public CopyBuilder newCopyBuilder() {
      return this.createCopyBuilder(TypeWrapper.EMPTY);
   }

   @Override
   public FunctionDescriptorImpl doSubstitute(int kind, Condition annotations, Labeled newOwner, Descriptor original, Handler2 name, SourceElement source) {
      if (newOwner == null) {
         $$$reportNull$$$0(25);
      }

      if (kind == 0) {
         $$$reportNull$$$0(26);
      }

      if (annotations == null) {
         $$$reportNull$$$0(27);
      }

      SimpleFunctionDescriptor copy = new SimpleFunctionDescriptor(newOwner, (SimpleFunctionDescriptor)original, annotations, name == null ? this.getName() : name, kind, source);
      return copy;
   }

   @Override
   public final void initializeBase(ReceiverParameter extensionReceiver, ReceiverParameter dispatchReceiver, List contextReceiverParameters, List typeParameters, List valueParameters, ContentType returnType, int modality, Visibility visibility) {
      // Routes to initialize, which ends in super.initializeBase, so this override never calls
      // itself.
      this.initialize(extensionReceiver, dispatchReceiver, contextReceiverParameters, typeParameters, valueParameters, returnType, modality, visibility);
   }

   @Override
   public final SimpleFunctionDescriptor getOriginal() {
      // Narrows the inherited original to this type and reports index 24 if it is null.
      SimpleFunctionDescriptor original = (SimpleFunctionDescriptor)super.getOriginal();
      if (original == null) {
         $$$reportNull$$$0(24);
      }

      return original;
   }

   public final SimpleFunctionDescriptor initialize(ReceiverParameter extensionReceiver, ReceiverParameter dispatchReceiver, List contextReceiverParameters, List typeParameters, List valueParameters, ContentType returnType, int modality, Visibility visibility) {
      if (contextReceiverParameters == null) {
         $$$reportNull$$$0(14);
      }

      if (typeParameters == null) {
         $$$reportNull$$$0(15);
      }

      if (valueParameters == null) {
         $$$reportNull$$$0(16);
      }

      if (visibility == null) {
         $$$reportNull$$$0(17);
      }

      return this.initializeWith(extensionReceiver, dispatchReceiver, contextReceiverParameters, typeParameters, valueParameters, returnType, modality, visibility, (Map)null);
   }

   public SimpleFunctionDescriptor initializeWith(ReceiverParameter extensionReceiver, ReceiverParameter dispatchReceiver, List contextReceiverParameters, List typeParameters, List valueParameters, ContentType returnType, int modality, Visibility visibility, Map userData) {
      if (contextReceiverParameters == null) {
         $$$reportNull$$$0(19);
      }

      if (typeParameters == null) {
         $$$reportNull$$$0(20);
      }

      if (valueParameters == null) {
         $$$reportNull$$$0(21);
      }

      if (visibility == null) {
         $$$reportNull$$$0(22);
      }

      super.initializeBase(extensionReceiver, dispatchReceiver, contextReceiverParameters, typeParameters, valueParameters, returnType, modality, visibility);
      // Only a non-empty map replaces substitutionMap, copied in its iteration order; null or
      // empty leaves the field as it was.
      if (userData != null && !userData.isEmpty()) {
         this.substitutionMap = new LinkedHashMap(userData);
      }

      // Returns this so calls can be chained after create.
      return this;
   }
}
