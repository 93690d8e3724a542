/*
 * Category name with only the Gson-mapped ko field, null when missing.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LocalizedCategoryName(@SerializedName("ko") val ko: String?)
