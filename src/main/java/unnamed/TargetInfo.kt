/*
 * Describes a matched target by class, resource, tag, text, source and hierarchy.
 */
package unnamed

data class TargetInfo(
    val className: String?,
    val resourceName: String?,
    val tag: String?,
    val text: String?,
    val source: String,
    val hierarchy: String?
)
