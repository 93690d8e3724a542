/*
 * A Gson-filled record holding an API URL, a name and a selected flag. The private setters let
 * callers read the values but not assign them. The JSON key isSelected lands in the selected
 * property.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ShortDramaClickComponentResponse {
    @SerializedName(value = "apiUrl")
    var apiUrl: String? = null
        private set

    @SerializedName(value = "name")
    var name: String? = null
        private set

    @SerializedName(value = "isSelected")
    var selected: Boolean? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ShortDramaClickComponentResponse) return false

        if (apiUrl != other.apiUrl) return false

        if (name != other.name) return false

        if (selected != other.selected) return false

        return true
    }

    /**
     * Each null field adds 0, so an instance with nothing set hashes to 0.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + apiUrl.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShortDramaClickComponentResponse(apiUrl=$apiUrl, name=$name, isSelected=$selected)"
    }
}
