/*
 * Describes a plugin by vendor and type, with ordered detail pairs.
 */
package unnamed

data class PluginInfo(
    val vendor: String,
    val type: String,
    val detail: LinkedHashMap<String, String>
) {
    override fun toString(): String = "Plugin(vendor='$vendor', type='$type', detail=$detail)"
}
