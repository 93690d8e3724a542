package net.cj.cjhv.gs.tving.view.permission

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kp.StatusBarUtils
import ln.ActivityPermissionInfoBinding
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.presentation.root.MainActivity
import pp.ScreenLogger
import unnamed.AppPreference as Preference
import tm.DeviceUtils

@AndroidEntryPoint
class PermissionInfoActivity : Hilt_PermissionInfoActivity() {

    private lateinit var binding: ActivityPermissionInfoBinding

    @Inject
    lateinit var preference: Preference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPermissionInfoBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        // Applied after setContentView, so views already inflated keep the earlier theme.
        setTheme(R.style.DesignTving)
        StatusBarUtils.setDarkIcons(this, true)

        binding.confirmButton.setOnClickListener(::onConfirmClicked)

        ScreenLogger.logScreen(this)
    }

    private fun onConfirmClicked(view: View) {
        // Cleared before moving on so the next start does not show this screen again.
        preference.put("PREF_FIRST_ACCESS_PERMISSION", false)
        // Goes on to the main screen, passing the original request (the link and extras this
        // activity was opened with) on after the notice.
        startActivity(Intent(this, MainActivity::class.java).setData(intent.data).putExtras(intent))
        finish()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onResume() {
        super.onResume()

        // Phones are locked to portrait on every resume; tablets keep any orientation.
        if (!DeviceUtils.isTablet(applicationContext)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
