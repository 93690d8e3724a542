/*
 * Describes a function declared in Java, with a four-state flag field, copy and type-enhancement
 * logic, and a registry check run at initialization. setFlags encodes two booleans into flags, and
 * createSubstitutedCopy decodes them to carry the same state onto copies, so setFlags must run
 * before any copy is made. enhance rebuilds the descriptor with new parameter, receiver and return
 * types through a copy builder. initialize records whether the first matching CheckRegistry group
 * passed.
 */
package unnamed

/**
 * Descriptor of a method declared in Java code.
 */
class JavaMethodDescriptor(
    containingDeclaration: Labeled,
    original: SimpleFunctionDescriptor?,
    annotations: Condition,
    name: Name,
    kind: Int,
    source: DeclarationSource,
    private val isSuspend: Boolean
) : SimpleFunctionDescriptor(containingDeclaration, original, annotations, name, kind, source), SessionFactory2 {
    // 0 until setFlags is called, then one of 1..4
    private var flags: Int = 0

    override fun isHiddenToOvercomeSignatureClash(): Boolean {
        return JsonLogger.isFlagged(flags)
    }

    /**
     * The encoding is (false,false)=1, (true,false)=2, (false,true)=3 and (true,true)=4, so the
     * first argument picks the even values.
     */
    fun setFlags(isHiddenToOvercomeSignatureClash: Boolean, isHiddenForResolutionEverywhereBesideSupercalls: Boolean) {
        this.flags = if (isHiddenToOvercomeSignatureClash) {
            if (isHiddenForResolutionEverywhereBesideSupercalls)
                4
            else
                2
        } else {
            if (isHiddenForResolutionEverywhereBesideSupercalls)
                3
            else
                1
        }
    }

    override fun createSubstitutedCopy(
        kind: Int,
        annotations: Condition,
        newOwner: Labeled,
        original: Descriptor?,
        name: Name?,
        source: DeclarationSource
    ): FunctionDescriptorBase {
        val result = JavaMethodDescriptor(newOwner, original as SimpleFunctionDescriptor?, annotations, name ?: this.name, kind, source, isSuspend)
        val currentFlags = flags
        // Flags 2 and 4 mean the first setFlags argument was true. A value of 0, left when
        // setFlags was never called, throws.
        val firstFlag = when (currentFlags) {
            1, 3 -> false
            2, 4 -> true
            else -> throw NullPointerException()
        }
        result.setFlags(
            firstFlag,
            JsonLogger.isFlagged(currentFlags)
        )
        return result
    }

    override fun enhance(
        enhancedReceiverType: ResolvedType?,
        enhancedValueParameterTypes: ArrayList<*>,
        enhancedReturnType: ResolvedType,
        userData: Pair<*, *>?
    ): SessionFactory2 {
        // Parameters are copied against this descriptor's context receivers. A null enhanced
        // receiver type leaves the extension receiver null.
        val valueParameters = ComposeUtils3.copyParameters(enhancedValueParameterTypes, contextReceivers, this)
        val receiver = enhancedReceiverType?.let { ChipRowComposables.createReceiverParameter(this, it, TypeSystemBridge.EMPTY) }
        val builder = newCopyBuilder(TypeWrapper.EMPTY)
        builder.valueParameters = valueParameters
        builder.returnType = enhancedReturnType
        builder.extensionReceiver = receiver
        builder.preserveSource = true
        builder.dropOriginal = true
        // The cast assumes buildCopy returns this class. When userData is given, it is stored on
        // the copy with its first element as the key.
        val result = builder.descriptor.buildCopy(builder) as JavaMethodDescriptor
        if (userData != null) {
            result.putUserData(userData.first as DescriptorVisitor<*>, userData.second)
        }
        return result
    }

    override fun initialize(
        extensionReceiverParameter: ReceiverParameter?,
        dispatchReceiverParameter: ReceiverParameter?,
        contextReceiverParameters: List<*>,
        typeParameters: List<*>,
        unsubstitutedValueParameters: List<*>,
        unsubstitutedReturnType: ResolvedType?,
        modality: Int,
        visibility: VisibilityLevel,
        userData: Map<*, *>?
    ): SimpleFunctionDescriptor {
        // The superclass setup runs first, so the checks below see a fully initialized descriptor.
        super.initialize(
            extensionReceiverParameter,
            dispatchReceiverParameter,
            contextReceiverParameters,
            typeParameters,
            unsubstitutedValueParameters,
            unsubstitutedReturnType,
            modality,
            visibility,
            userData
        )
        // The first group whose name filters match decides the result
        var result: CheckResult = CheckOutcome.NONE
        for (group in CheckRegistry.checks) {
            val regex = group.regex
            val groupName = group.name
            // A group is skipped if any of its name, regex or name-set filters is present and does
            // not match. For example, a group with only a regex that fails on this name falls
            // through to the next group.
            if (groupName != null && name != groupName) continue
            if (regex != null && !regex.matches(name.asString())) continue
            val names = group.names
            if (names != null && !names.contains(name)) continue
            // The matched group fails if any of its checks or its additional check returns
            // non-null, and passes otherwise.
            result = when {
                group.checks.any { it.check(this) != null } -> CheckOutcome(false)
                group.additionalCheck(this) != null -> CheckOutcome(false)
                else -> CheckOutcome.SUCCESS
            }
            break
        }
        // If no group matches, the result stays NONE and checksPassed takes NONE's isSuccess.
        checksPassed = result.isSuccess
        return this
    }

    companion object {
        @JvmField
        val CONTEXT_TYPE_KEY = DescriptorVisitor<Any>()
        @JvmField
        val SELECTION_KEY = DescriptorVisitor<Any>()

        /**
         * Builds a descriptor with no original, for a newly declared Java method.
         */
        @JvmStatic
        fun createJavaMethod(
            owner: Labeled,
            annotations: JavaAnnotations,
            name: Name,
            source: JavaDeclarationSource,
            isSuspend: Boolean
        ): JavaMethodDescriptor =
            JavaMethodDescriptor(
                owner,
                null,
                annotations,
                name,
                1,
                source,
                isSuspend
            )
    }
}
