/*
 * Gson-mapped image record with nullable code, url and untyped url2.
 */
package unnamed

import com.google.gson.annotations.SerializedName as g6d

internal data class CommonImage(
    @field:g6d("code")
    val code: String?,
    @field:g6d("url")
    val url: String?,
    @field:g6d("url2")
    val url2: Any?,
)
