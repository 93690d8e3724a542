/*
 * Request body holding only recurNo, serialized under the key "recurNo".
 */
package unnamed

import com.google.gson.annotations.SerializedName as g6d

data class CancelPlanTerminationApplicationRequest(
    @g6d("recurNo")
    private var recurNo: Int
)
