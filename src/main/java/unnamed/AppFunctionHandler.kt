/*
 * Lists its function ids and invokes one by id with parameters.
 */
package unnamed

interface AppFunctionHandler {
    fun getSupportedFunctionIds(): Set<String>
    suspend fun unsafeInvoke(context: AppFunctionExecutionContext, functionId: String, parameters: Map<String, Any?>): Any
}
