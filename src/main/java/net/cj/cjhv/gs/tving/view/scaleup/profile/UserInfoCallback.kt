/*
 * Handles the user-info reply requested by the forgot-PIN link for logged-in users. When both an
 * e-mail address and a vendor are present, it shows the Apple-login dialog or the reset-e-mail
 * dialog with the masked address. Every other outcome shows the same e-mail failure dialog.
 */
package net.cj.cjhv.gs.tving.view.scaleup.profile

import android.text.TextUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import net.cj.cjhv.gs.tving.network.account.LoginManager as LoginChecker

import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.view.scaleup.vo.UserInfoVo

internal class UserInfoCallback(activity: ProfilePinLockActivity) : Callback<UserInfoVo> {
    private val activity = activity

    override fun onResponse(call: Call<UserInfoVo>, response: Response<UserInfoVo>) {
        // A successful HTTP status with a missing body is treated as a failure below.
        if (response.isSuccessful && response.body() != null) {
            val userInfo = response.body()?.body
            if (userInfo != null && !TextUtils.isEmpty(userInfo.emailAddress) && !TextUtils.isEmpty(userInfo.emailVendor)) {
                // Apple logins get a fixed dialog with no address; other logins see the masked
                // e-mail.
                if (LoginChecker.isAppleLogin()) {
                    activity.showRegisteredAppleDialog()
                } else {
                    activity.showResetPinSnsDialog(activity.buildMaskedEmail(userInfo.emailAddress, userInfo.emailVendor))
                }
            } else {
                activity.showErrorDialog(activity.getString(R.string.profile_message_reset_pin_for_sns_login_type_email_failed))
            }
            return
        }
        activity.showErrorDialog(activity.getString(R.string.profile_message_reset_pin_for_sns_login_type_email_failed))
    }

    /**
     * Network or conversion failures get the same error dialog as an unusable reply.
     */
    override fun onFailure(call: Call<UserInfoVo>, t: Throwable) {
        activity.showErrorDialog(activity.getString(R.string.profile_message_reset_pin_for_sns_login_type_email_failed))
    }
}
