/*
 * Class descriptor for a class that cannot be resolved. It belongs to the error module and gets
 * one constructor whose return type is an error type. Its member scope is an error scope built
 * from the constructor's name. Substitution returns the same instance unchanged, and each member
 * scope request builds a fresh error scope from the class name and the substitution's text.
 */
package unnamed;

public final class ErrorClassDescriptor extends BaseClassDescriptor {

  public ErrorClassDescriptor(DeclarationOwner containingDeclaration) {
    super(ErrorFactory.ERROR_MODULE, containingDeclaration, 3, 1, EmptyItems.INSTANCE, ModuleName.EMPTY);
    ClassConstructor ctor = new ClassConstructor(this, null, TypeSystemBridge.defaultCache, true, 1, SourceConstants.NONE);
    ctor.initializeParameters(EmptyItems.INSTANCE, Visibilities.DEFAULT);
    String errorName = ctor.getName().identifier;
    ErrorMemberScope errorScope = ErrorFactory.createErrorScope(new String[] {errorName, ""}, 9);
    ErrorTypeConstructor typeConstructor = ErrorFactory.createErrorType(ErrorMessage.ERROR_CLASS, new String[0]);

    ctor.returnType = new ErrorTypeInstance(
      typeConstructor,
      errorScope,
      ErrorMessage.ERROR_CLASS,
      EmptyItems.INSTANCE,
      false,
      new String[0]
    );

    // The same constructor is passed both as the only member of the constructor set and as the
    // separate constructor argument.
    initialize(errorScope, ClassNameSets.singletonSet(ctor), ctor);
  }

  @Override
  public final Substitutable substituteDeclaration(TypeReplacer substitutor) {
    return this;
  }

  @Override
  public final ClassifierLike substitute(TypeReplacer substitutor) {
    return this;
  }

  @Override
  public MemberLookupScope getMemberScope(TypeMapping typeSubstitution, TypeRefiner typeRefiner) {
    return ErrorFactory.createErrorScope(new String[] {getName().identifier, typeSubstitution.toString()}, 9);
  }

  @Override
  public String toString() {
    return getName().asString();
  }

}
