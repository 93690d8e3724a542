/*
 * Holds a function id, a parameter list and a response description, plus three fixed defaults:
 * enabled, an empty ComponentsInfo and an empty description. equals compares all six values.
 * hashCode folds the same values with factor 31 and also multiplies by 31 at two points where no
 * field is added. toString prints those two points as null under another class name.
 */
package unnamed

import java.util.Objects

class AppFunctionMetadata(
    @JvmField val id: String,
    @JvmField val parameters: List<*>,
    @JvmField val response: AppFunctionResponseMetadata
) {
    @JvmField val isEnabledByDefault: Boolean = true
    @JvmField val components: ComponentsInfo = ComponentsInfo()
    @JvmField val description: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AppFunctionMetadata) {
            return false
        }
        return id == other.id && isEnabledByDefault == other.isEnabledByDefault &&
            parameters == other.parameters && response == other.response &&
            components == other.components && description == other.description
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + isEnabledByDefault.hashCode()
        // schema is always null
        result = result * 31
        result = result * 31 + parameters.hashCode()
        result = result * 31 + response.hashCode()
        // Only the definitions of components feed the hash, while equals compares the whole
        // components object.
        result = result * 31 + Objects.hashCode(components.definitions)
        result = result * 31 + description.hashCode()
        // deprecation is always null
        return result * 31
    }

    override fun toString(): String {
        return "CompileTimeAppFunctionMetadata(id=$id, isEnabledByDefault=$isEnabledByDefault, schema=null, " +
            "parameters=$parameters, response=$response, components=$components, description=$description, " +
            "deprecation=null)"
    }
}
