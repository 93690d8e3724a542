/*
 * Checks a function descriptor and returns null when it is valid or an error message when it is
 * not, as a function object. The rule is that the return type must be a subtype of the receiver's
 * type. If that direct check fails and the receiver is an implicit receiver of an expect class,
 * the class id is resolved in its module. When that id resolves to a type alias, the check is
 * retried against the alias's expanded type.
 */
package unnamed

object ReceiverTypeValidator : (FunctionDescriptor) -> String? {
    override fun invoke(callableDescriptor: FunctionDescriptor): String? {
        // The dispatch receiver takes precedence over the extension receiver, and a function with
        // neither fails at once with the same message.
        val receiverParameter = callableDescriptor.getDispatchReceiverParameter() ?:
            callableDescriptor.getExtensionReceiverParameter()
            ?: return "receiver must be a supertype of the return type"
        val returnType = callableDescriptor.getReturnType()
        // A missing return type counts as a mismatch.
        val correct: Boolean = returnType != null &&
            KotlinTypeChecker.DEFAULT.isSubtypeOf(returnType, receiverParameter.getType())
        if (!correct) {
            // An expect class receiver may be satisfied by the expanded type of its actual type alias
            var matchesActualAlias = false
            val receiverValue = receiverParameter.getValue()
            if (receiverValue is ImplicitClassReceiver) {
                val classDescriptor = receiverValue.classDescriptor
                if (classDescriptor.isExpect()) {
                    val classId = ClassIds.classIdOf(classDescriptor)
                    if (classId != null) {
                        val module = Descriptors.containingModule(classDescriptor)
                        val typeAlias =
                            ModuleLookup.findClassifier(module, classId) as? TypeAliasDescriptor
                        if (typeAlias != null) {
                            val aliasReturnType = callableDescriptor.getReturnType()
                            if (aliasReturnType != null) {
                                matchesActualAlias = KotlinTypeChecker.DEFAULT.isSubtypeOf(
                                    aliasReturnType,
                                    typeAlias.getExpandedType()
                                )
                            }
                        }
                    }
                }
            }
            // This is reached whenever any lookup in the fallback finds nothing, as well as when
            // the expanded type check fails.
            if (!matchesActualAlias) {
                return "receiver must be a supertype of the return type"
            }
        }
        return null
    }
}
