/*
 * Trampoline activity that reads a TV QR login code and its tracking parameters from the incoming
 * deep link URI. It sends them on to either the main screen or the intro flow, then finishes
 * itself.
 */
package net.cj.cjhv.gs.tving.presentation.scheme

import android.content.Intent
import android.os.Bundle
import com.ralromex.core.account.domain.model.TvQrLoginParams
import com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.cj.cjhv.gs.tving.presentation.root.MainActivity
import unnamed.ScaleupNavigator
import unnamed.SchemeNavigator
import unnamed.launchState

@AndroidEntryPoint
class TvQrLoginTrampolineActivity : Hilt_TvQrLoginTrampolineActivity() {

    @Inject
    lateinit var schemeNavigator: SchemeNavigator

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing URI or code gives an empty string; then no extras are added below and the
        // target opens without login data.
        val tvCode = intent.data?.getQueryParameter("code") ?: ""
        // Each field is null when its query parameter is absent.
        val tvQrParams = TvQrLoginParams(
            intent.data?.getQueryParameter("from"),
            intent.data?.getQueryParameter("home_type"),
            intent.data?.getQueryParameter("authgate_trigger"),
            intent.data?.getQueryParameter("is_login_gate"),
            intent.data?.getQueryParameter("is_subscription_gate"),
            intent.data?.getQueryParameter("service_type"),
            intent.data?.getQueryParameter("program_code"),
            intent.data?.getQueryParameter("program_title"),
        )
        val navigator = schemeNavigator as ScaleupNavigator

        // When the main activity is alive and no intro is needed, CLEAR_TOP removes the activities
        // above the running main instance and SINGLE_TOP delivers this intent to it instead of
        // creating a new one.
        if (MainActivity.isAlive && !navigator.launchState.requiresIntro()) {
            Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP

                if (tvCode.isNotEmpty()) {
                    putExtra("extra_tv_code", tvCode)
                    putExtra("extra_tv_qr_params", tvQrParams)
                }

                startActivity(this)
            }
        } else {
            // Otherwise the intro starts in a fresh task that clears any existing one, and when a
            // code is present it also gets skip_ttv set to true.
            Intent(this, ScaleupIntroActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK

                if (tvCode.isNotEmpty()) {
                    putExtra("extra_tv_code", tvCode)
                    putExtra("extra_tv_qr_params", tvQrParams)
                    putExtra("skip_ttv", true)
                }

                startActivity(this)
            }
        }

        // Finishing right away keeps this activity out of the back stack in both branches.
        finish()
    }
}
