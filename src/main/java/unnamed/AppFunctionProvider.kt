package unnamed

/** An inventory of the app's functions: each function's metadata by id, and the data types they share. */
interface AppFunctionProvider {
    val functionIdToMetadataMap: Map<String, AppFunctionMetadata>
    val componentsMetadata: FunctionComponentsMetadata
}
