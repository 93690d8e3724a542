package unnamed

/** What an app function returns: its value type and a description. */
data class AppFunctionResponseMetadata(@JvmField val valueType: AppFunctionTypeMetadata, @JvmField val description: String)
