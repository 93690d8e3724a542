package unnamed

import net.cj.cjhv.gs.tving.view.scaleup.vo.UserInfoVo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The older user API's user information (the PIN lock screen reads the account's e-mail from it). */
interface OlderUserApi {
    @GET("v1/user/getUserInfo")
    fun getUserInfo(
        @Query("platform") platform: String,
        @Query("appVersion") appVersion: String,
        @Query("deviceId") deviceId: String,
        @Query("deviceModel") deviceModel: String,
        @Query("osVersion") osVersion: String,
    ): Call<UserInfoVo>
}
