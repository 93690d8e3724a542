/*
 * Supplies the descriptors of a class scope: one public function named clone, created for that
 * scope with Builtins.anyType and a type resolver taken from the scope.
 */
package unnamed;

import java.util.List;

public final class CloneOperation extends BaseDescriptorProvider {
    public static final Name CLONE_NAME = Name.identify("clone");

    @Override
    public final List computeDescriptors() {
        Name name;
		CompatProvider anyType = Builtins.anyType;
        ClassScope leafClassScope = this.scope;
        name = CLONE_NAME;
        FunctionDescriptorImpl functionDescriptor = FunctionDescriptorImpl.create(leafClassScope, name, 1, anyType);
        // The scope's default type is passed as the receiver parameter, and the three list
        // arguments are left empty.
        ReceiverParameter receiverParameterImpl = leafClassScope.getDefaultType();
        EmptyList emptyList = EmptyList.INSTANCE;
		TypeResolver resolver = ResolverFactory.createFor(leafClassScope).resolve$descriptor_release();
		functionDescriptor.initialize(null, receiverParameterImpl, emptyList, emptyList, emptyList, resolver, 3, Visibility.PUBLIC);
        // Always yields a list with exactly one descriptor.
        return ListFactory.singletonList(functionDescriptor);
    }

    public CloneOperation(ModuleName moduleInfo, ClassScope leafClassScope) {
        super(moduleInfo, leafClassScope);
    }
}
