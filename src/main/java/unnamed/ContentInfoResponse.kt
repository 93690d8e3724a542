/*
 * Gson-mapped response in which every section is nullable and stays null when its key is absent;
 * the auth gate also reads from key auth_gate.
 */
package unnamed

import com.google.gson.annotations.SerializedName as g6d

data class ContentInfoResponse(
    @g6d("bill") val bill: BillDto? = null,
    @g6d("content") val contentInfo: ContentInfoDto? = null,
    @g6d("result") val result: ResultDto? = null,
    @g6d("server") val server: ServerDto? = null,
    @g6d("user") val user: UserDto? = null,
    @g6d(alternate = ["auth_gate"], value = "authGate") val authGate: AuthGateResponse? = null,
)
