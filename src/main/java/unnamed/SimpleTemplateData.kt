/*
 * Pairs a template key with its ordered variables map; both are nullable.
 */
package unnamed

data class SimpleTemplateData(
    val key: String?,
    val variables: LinkedHashMap<String?, Any?>?,
)
