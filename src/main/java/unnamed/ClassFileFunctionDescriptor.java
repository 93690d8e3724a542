package unnamed;

/**
 * A function descriptor backed by a serialized member record (resolver), plus visibility,
 * return-type, bounds and source info. The constructor hands the descriptor flags to
 * SimpleFunctionDescriptorBase with DescriptorDefaults.DEFAULT_ORIGIN, then rejects missing
 * required arguments. createSubstitutedCopy builds a new instance that reuses this one's record
 * and extra info but takes a new owner, kind, name, original, modality and source element.
 * isExternal is answered from the record's flags, not from the constructor argument.
 */
public final class ClassFileFunctionDescriptor extends SimpleFunctionDescriptorBase implements DeserializedMember {
   public final EventMessage resolver;
   public final VisibilityInfo visibility;
   public final ReturnTypeInfo returnType;
   public final BoundsInfo bounds;
   public final SourceInfo source;

   public ClassFileFunctionDescriptor(OwnerDescriptor owner, Descriptor2 original, Condition annotations, int kind, Identifier name, boolean isOperator, Handler2 sourceElement, int modality, boolean isInfix, boolean isInline, boolean isExternal, boolean isTailrec, boolean isSuspend, EventMessage resolver, VisibilityInfo visibility, ReturnTypeInfo returnType, BoundsInfo bounds, SourceInfo source) {
      // The flags reach the superclass in the order isInfix, isInline, isSuspend, isExternal,
      // isTailrec, which differs from the order of this constructor's parameters.
      super(owner, original, annotations, kind, name, isOperator, sourceElement, modality, DescriptorDefaults.DEFAULT_ORIGIN, isInfix, isInline, isSuspend, isExternal, isTailrec);
      // These checks run only after the superclass constructor, so it has already seen any null.
      // kind and modality are ints, and 0 counts as missing and is reported as
      // NullPointerException. original and source may be null.
      if (owner == null) {
         throw new NullPointerException();
      } else if (annotations == null) {
         throw new NullPointerException();
      } else if (kind == 0) {
         throw new NullPointerException();
      } else if (name == null) {
         throw new NullPointerException();
      } else if (sourceElement == null) {
         throw new NullPointerException();
      } else if (modality == 0) {
         throw new NullPointerException();
      } else if (resolver == null) {
         throw new NullPointerException();
      } else if (visibility == null) {
         throw new NullPointerException();
      } else if (returnType == null) {
         throw new NullPointerException();
      } else if (bounds == null) {
         throw new NullPointerException();
      } else {
         this.resolver = resolver;
         this.visibility = visibility;
         this.returnType = returnType;
         this.bounds = bounds;
         this.source = source;
      }
   }

   @Override
   public final ProtoMessageBase getProto() {
      return this.resolver;
   }

   @Override
   public final SimpleFunctionDescriptorBase createSubstitutedCopy(OwnerDescriptor owner, int kind, Identifier name, Descriptor2 original, int modality, Handler2 sourceElement) {
      if (owner == null) {
         throw new NullPointerException();
      } else if (kind == 0) {
         throw new NullPointerException();
      } else if (name == null) {
         throw new NullPointerException();
      } else if (modality == 0) {
         throw new NullPointerException();
      } else if (sourceElement == null) {
         throw new NullPointerException();
      } else {
         // Annotations and flags come from this instance. external is taken from the record flags,
         // so the copy reports the same isExternal as this one.
         Condition annotations = this.getAnnotations();
         boolean external = this.isExternal();
         BoundsInfo bounds = this.bounds;
         SourceInfo source = this.source;
         // The copy shares this instance's resolver, visibility, returnType, bounds and source
         // objects by reference.
         return new ClassFileFunctionDescriptor(owner, original, annotations, kind, name, this.isOperator, sourceElement, modality, this.isInfix, this.isInline, external, this.isTailrec, this.isSuspend, this.resolver, this.visibility, this.returnType, bounds, source);
      }
   }

   @Override
   public final boolean isExternal() {
      // Reads the IS_EXTERNAL bit of the record's flags each time it is called.
      return ProtoFlags.IS_EXTERNAL.get(this.resolver.flags);
   }

   @Override
   public final VisibilityInfo getVisibility() {
      return this.visibility;
   }

   @Override
   public final ReturnTypeInfo getReturnType() {
      return this.returnType;
   }

   @Override
   public final SourceInfo getSource() {
      return this.source;
   }
}
