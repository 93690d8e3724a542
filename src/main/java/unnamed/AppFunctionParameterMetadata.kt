package unnamed

/** One parameter of an app function: its name, whether the caller must give it, and its type. */
data class AppFunctionParameterMetadata(
    @JvmField val name: String,
    @JvmField val isRequired: Boolean,
    @JvmField val dataType: AppFunctionTypeMetadata,
    @JvmField val description: String,
)
