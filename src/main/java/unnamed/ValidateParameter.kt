/*
 * Delegates to requireNotBlank, passing the value and its parameter name.
 */
package unnamed

internal fun TvingAppFunctionsHandler.validateParameter(value: String, name: String) = TvingAppFunctionsHandler.requireNotBlank(value, name)
