/*
 * Supplies the supertypes and type parameters of a class declaration from one of two sources: a
 * DataSource decoded from a class proto (kind 0) or a PlayerState backed by a reflected Java class
 * (kind 1). Each constructor fixes kind and owner and memoizes the parameter list through its
 * source's storage manager. Every override switches on kind to cast owner back to its real type.
 * computeSupertypes decodes or resolves the declared supertypes and adds implied ones. It reports
 * unresolved classifiers to the source's error reporter, and for kind 1 it falls back to Any when
 * nothing remains.
 */
package unnamed

import java.lang.reflect.Type

class LazyTypeConstructor : AbstractTypeConstructor {
    val kind: Int
    val owner: ClassOwner
    val parametersLazy: MemoizedValue

    constructor(playerState: PlayerState) : super((playerState.context.components as ResolverComponents).storageManager) {
        this.kind = 1
        this.owner = playerState
        this.parametersLazy = (playerState.context.components as ResolverComponents).storageManager
            .createLazyValue(PlayerStateParametersLambda(playerState, 0))
    }

    constructor(dataSource: DataSource) : super((dataSource.context.components as DecodingComponents).storageManager) {
        this.kind = 0
        this.owner = dataSource
        this.parametersLazy = (dataSource.context.components as DecodingComponents).storageManager
            .createLazyValue(DataSourceParametersLambda(dataSource, 0))
    }

    override fun getDeclarationDescriptor(): Classifier {
        return if (kind == 0) owner as DataSource else owner as PlayerState
    }

    /**
     * Both branches return true, so every instance reports itself final whatever its kind.
     */
    override fun isFinal(): Boolean {
        return when (kind) {
            0 -> true
            else -> true
        }
    }

    override fun computeSupertypes(): Collection<*> {
        if (kind == 0) {
            val source = owner as DataSource
            val classProto = source.classProto
            val context = source.context
            val typeTable = context.typeTable as TypeTable
            val declared: List<TypeProto> = classProto.supertypeList
            // Supertypes listed inline on the proto are used when present. Otherwise they are
            // given as ids, each looked up in the context's type table.
            val protos: List<TypeProto> = if (declared.isNotEmpty()) {
                declared
            } else {
                classProto.supertypeIdList.map { typeTable.get(it) }
            }
            val supertypes = protos.map { (context.typeDecoder as TypeDecoder).decodeType(it) }
            // Supertypes supplied by the components are appended after the decoded ones and are
            // checked for missing classifiers along with them.
            val all = supertypes +
                ((context.components as DecodingComponents).additionalSupertypes.supertypesFor(source) as Iterable<TypeValue>)
            val unresolved = ArrayList<MissingClassifier>()
            for (type in all) {
                val missing = type.getConstructor().getDeclarationDescriptor() as? MissingClassifier
                if (missing != null) {
                    unresolved.add(missing)
                }
            }
            if (unresolved.isNotEmpty()) {
                val reporter = (context.components as DecodingComponents).errorReporter
                val names = unresolved.map {
                    val classId = DescriptorNames.classIdOf(it)
                    // A missing classifier is reported by its full class id when it has one,
                    // otherwise by its short name.
                    if (classId != null) classId.fullName().asString() else it.name.asString()
                }
                reporter.reportIncompleteHierarchy(source, names)
            }
            // Unresolved supertypes are reported but still returned, so the list keeps its full
            // length.
            return all.toList()
        }

        val playerState = owner as PlayerState
        val context = playerState.context
        val reflectClass = playerState.javaSource.reflectClass
        val type: Type = Any::class.java
        // The root Object class gets no Java supertypes. For any other class, a null generic
        // superclass, as on interfaces, is replaced by Object, and the generic interfaces follow.
        val javaSupertypes: Collection<JavaTypeWrapper> = if (reflectClass == Any::class.java) {
            emptyList()
        } else {
            listOfNotNull(reflectClass.genericSuperclass ?: type, *reflectClass.genericInterfaces).map { JavaTypeWrapper(it) }
        }

        val result = ArrayList<TypeValue>(javaSupertypes.size)
        val incomplete = ArrayList<JavaTypeWrapper>(0)
        val annotation = playerState.annotations.findAnnotation(AnnotationNames.SUPERTYPE_ANNOTATION)
        var implementedName: QualifiedName? = null
        if (annotation != null) {
            // Only a single string argument on the annotation is considered. Any other argument
            // shape leaves implementedName null.
            val constant = annotation.getArguments().values.singleOrNull() as? StringConstant
            val text = constant?.value as String?
            if (text != null) {
                // Accept the argument only when it is a well-formed dotted Java name
                var parseState = 1
                // Each character is checked against the ordinal of the current parse state. Under
                // ordinal 1, a dot moves to state 3 and any other character must be a Java
                // identifier part. Under ordinals 0 and 2, the character must be an identifier
                // start and moves to state 2. Under other ordinals the character is skipped.
                var valid = true
                for (ch in text) {
                    val ordinal = EnumOrdinals.ordinalOf(parseState)
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            if (ch == '.') {
                                parseState = 3
                                continue
                            }
                            if (!Character.isJavaIdentifierPart(ch)) {
                                valid = false
                                break
                            }
                            continue
                        }
                        if (ordinal != 2) {
                            continue
                        }
                    }
                    if (!Character.isJavaIdentifierStart(ch)) {
                        valid = false
                        break
                    }
                    parseState = 2
                }
                // Text that ends right after a dot, and so finishes in state 3, is rejected.
                if (valid && parseState != 3) {
                    implementedName = QualifiedName(text)
                }
            }
        }
        // An accepted name is kept only if it is not the root and lies under
        // BuiltinNames.BASE_PACKAGE.
        if (implementedName == null || implementedName.isRoot() || !implementedName.startsWith(BuiltinNames.BASE_PACKAGE)) {
            implementedName = null
        }

        var extraSupertype: TypeValue? = null
        // An annotated name takes precedence; otherwise the target comes from the mapping keyed by
        // this class's fully qualified name.
        val targetName: QualifiedName? = implementedName
            ?: ClassNameMappings.classNameMap.get(DescriptorNames.fqNameOf(playerState)) as QualifiedName?
        if (targetName != null) {
            val module = (context.components as ResolverComponents).module
            val scope = module.getPackage(targetName.parent()).memberScope
            val target = scope.findClassifier(targetName.shortName(), 19) as? ClassDeclaration
            if (target != null) {
                val expectedCount = target.getTypeConstructor().getParameters().size
                val parameters = playerState.ownTypeConstructor.getParameters()
                val actualCount = parameters.size
                // When the arities match, each own type parameter is passed through in order, so a
                // class with T and U becomes Target<T, U>.
                if (actualCount == expectedCount) {
                    val arguments = parameters.map { TypeArgument(1, (it as TypeParameterEntry).getDefaultType()) }
                    extraSupertype = TypeFactory.createSimpleType(TypeAttributes.EMPTY, target, arguments)
                } else if (actualCount == 1 && expectedCount > 1 && implementedName == null) {
                    val argument = TypeArgument(1, (parameters.single() as TypeParameterEntry).getDefaultType())
                    val arguments = (1..expectedCount).map { argument }
                    extraSupertype = TypeFactory.createSimpleType(TypeAttributes.EMPTY, target, arguments)
                }
            }
        }

        for (javaType in javaSupertypes) {
            val resolved = (context.typeResolver as JavaTypeResolver)
                .transformJavaType(javaType, JavaTypeAttributes.create(1, false, null, 7))
            val enhancer = (context.components as ResolverComponents).signatureEnhancer
            val enhanced = enhancer.enhance(
                EnhancementContext(null, false, context, QualifierTarget.TYPE_USE, true),
                resolved,
                emptyList(),
                null,
                false
            ) ?: resolved
            // Missing classifiers are recorded before the skip check, so they are reported even
            // when the type is then dropped.
            if (enhanced.getConstructor().getDeclarationDescriptor() is MissingClassifier) {
                incomplete.add(javaType)
            }
            // A Java supertype with the same constructor as the extra supertype is skipped, so
            // that type appears once, from the later addition. Error types are dropped.
            if (enhanced.getConstructor() == extraSupertype?.getConstructor() || TypeChecks.isError(enhanced)) {
                continue
            }
            result.add(enhanced)
        }

        var outerType: TypeValue? = null
        val enclosing = playerState.enclosingClass
        if (enclosing != null) {
            // The outer class's default type, substituted for this class, is appended after the
            // Java supertypes and before the extra one.
            val substitution = Substitutions.create(enclosing, playerState)
            outerType = Substituter(substitution).substitute(1, enclosing.getDefaultType())
        }
        if (outerType != null) {
            result.add(outerType)
        }
        if (extraSupertype != null) {
            result.add(extraSupertype)
        }
        if (incomplete.isNotEmpty()) {
            val reporter = (context.components as ResolverComponents).errorReporter
            reporter.reportIncompleteHierarchy(playerState, incomplete.map { it.reflectType.toString() })
        }
        // If nothing survived, for example for Object itself or when every supertype was an error,
        // the built-in Any is returned, so this branch never returns an empty list.
        return if (result.isNotEmpty()) {
            result.toList()
        } else {
            listOf((context.components as ResolverComponents).module.getBuiltIns().getAnyType())
        }
    }

    override fun getParameters(): List<*> {
        // The first call runs the lambda given at construction, and later calls return the
        // memoized list.
        return this.parametersLazy.invoke() as List<*>
    }

    override fun getSupertypeCheck(): SupertypeCheck {
        // Kind 0 always uses the default check. Kind 1 takes the check configured on its resolver
        // components.
        return if (kind == 0) {
            SupertypeCheck.DEFAULT
        } else {
            ((owner as PlayerState).context.components as ResolverComponents).supertypeCheck
        }
    }

    override fun getClassDeclaration(): ClassDeclaration {
        return if (kind == 0) owner as DataSource else owner as PlayerState
    }

    override fun toString(): String {
        return if (kind == 0) {
            (owner as DataSource).name.identifier
        } else {
            (owner as PlayerState).name.asString()
        }
    }
}
