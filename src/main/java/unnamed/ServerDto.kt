/*
 * Gson-mapped server details (context, host, port and time), each private, nullable and null by
 * default.
 */
package unnamed

import com.google.gson.annotations.SerializedName as FieldName

data class ServerDto(
    @FieldName("context") private var context: String? = null,
    @FieldName("host") private var host: String? = null,
    @FieldName("port") private var port: Int? = null,
    @FieldName("time") private var time: String? = null
)
