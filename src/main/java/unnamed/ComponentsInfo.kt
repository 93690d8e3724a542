package unnamed

/** Shared type definitions of the app functions, by name. */
data class ComponentsInfo(@JvmField val definitions: Map<String, AppFunctionTypeMetadata> = emptyMap())
