/*
 * Gson-mapped category entry with a name, an API URL and a selected flag, all nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("apiUrl")
    val apiUrl: String?,
    @SerializedName("isSelected")
    val isSelected: Boolean?
)
