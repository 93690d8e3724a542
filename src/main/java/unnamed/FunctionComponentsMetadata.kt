package unnamed

/** The shared data types of the app functions, by qualified name, that reference types resolve against. */
data class FunctionComponentsMetadata(@JvmField val components: Map<String, AppFunctionTypeMetadata> = emptyMap())
