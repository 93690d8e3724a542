/*
 * Gson maps the JSON keys "buffer" and "ttv" onto the two nested responses.
 */
package unnamed

import com.google.gson.annotations.SerializedName as g6d

data class BufferAndTtvInfoResponse(
    @g6d("buffer") val buffer: BufferInfoResponse,
    @g6d("ttv") val ttv: TtvInfoResponse
)
