/*
 * Function descriptor that is never suspend, external or inline, and that after substitution
 * renames its value parameters after names extracted from their types. substitute runs the
 * inherited substitution first. Only if some extracted name differs does it rebuild the parameters
 * and substitute again through superSubstitute.
 */
package unnamed

class SubstitutedFunction(
    container: Labeled,
    original: SubstitutedFunction?,
    kind: Int,
    hasDispatchReceiver: Boolean,
) : SimpleFunctionDescriptor(container, original, TypeSystemBridge.defaultCache, FunctionNames.defaultName, kind, SourceInfo.none) {

    init {
        hasStableParameterNames = true
        this.hasDispatchReceiver = hasDispatchReceiver
        hasSynthesizedParameterNames = false
    }

    override fun isSuspend(): Boolean {
        return false
    }

    override fun doSubstitute(
        index: Int,
        condition: Condition,
        newOwner: Labeled,
        original: Descriptor?,
        newName: Name?,
        source: SourceInfo?,
    ): FunctionDescriptorBase {
        // The copy gets the new owner, the original, index as its kind and this instance's
        // dispatch-receiver flag.
        return SubstitutedFunction(newOwner, original as SubstitutedFunction?, index, hasDispatchReceiver)
    }

    override fun substitute(builder: FunctionCopyBuilder): FunctionDescriptorBase? {
        val substituted = super.substitute(builder) as SubstitutedFunction? ?: return null
        // When no parameter type yields a name, the inherited result is returned unchanged.
        if (substituted.valueParameters().none { ColorUtils.extractName(it.getType()) != null }) {
            return substituted
        }

        // Value parameters are renamed after the names carried by their types.
        val parameterNames = ArrayList<Name?>(CollectionUtils.sizeOrDefault(substituted.valueParameters(), 10))
        for (parameter in substituted.valueParameters()) {
            parameterNames.add(ColorUtils.extractName(parameter.getType()))
        }

        val offset = substituted.valueParameters().size - parameterNames.size
        if (offset == 0) {
            val pairs = CollectionMaxUtil.zip(parameterNames, substituted.valueParameters())
            // If every extracted name already equals the parameter's name, no copy is needed.
            if (pairs.all { it.first == it.second.getName() }) {
                return substituted
            }
        }

        val parameters = ArrayList<ValueParameter>(CollectionUtils.sizeOrDefault(substituted.valueParameters(), 10))
        for (parameter in substituted.valueParameters()) {
            var name = parameter.getName()
            val index = parameter.index
            val nameIndex = index - offset
            // A parameter whose type yields no name keeps its current name.
            if (nameIndex >= 0) {
                val newName = parameterNames[nameIndex]
                if (newName != null) {
                    name = newName
                }
            }
            parameters.add(parameter.copyWithSubstitution(substituted, name, index))
        }

        val copyBuilder = substituted.newCopyBuilder(TypeWrapper.empty)
        // Extracted names "a" and null for parameters p0 and p1 give names a and p1, with
        // synthesizedNames set to true.
        copyBuilder.synthesizedNames = parameterNames.any { it == null }
        copyBuilder.parameters = parameters
        copyBuilder.original = substituted.getOriginal()
        // superSubstitute bypasses this override, so the rebuilt copy is not renamed again; !!
        // throws if the inherited call returns null.
        return substituted.superSubstitute(copyBuilder)!!
    }

    override fun isExternal(): Boolean {
        return false
    }

    override fun isInline(): Boolean {
        return false
    }

    private fun superSubstitute(builder: FunctionCopyBuilder): FunctionDescriptorBase? {
        return super.substitute(builder)
    }
}
