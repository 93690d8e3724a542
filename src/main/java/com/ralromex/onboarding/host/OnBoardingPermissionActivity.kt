package com.ralromex.onboarding.host

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.ralromex.logger.TvingLog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.presentation.root.MainActivity
import unnamed.LockHandle
import unnamed.Navigator
import unnamed.PermissionDoneEffect
import unnamed.PermissionResult
import unnamed.PermissionSkipped
import unnamed.PermissionSkippedEffect
import unnamed.PermissionViewModel
import unnamed.ScreenStateProvider
import unnamed.WindowInsetsStateProvider

/** First-run permission onboarding: asks for the notification permission, records the answer, then opens the main screen with the launch intent's link. */
@AndroidEntryPoint
class OnBoardingPermissionActivity : Hilt_OnBoardingPermissionActivity() {
    @Inject lateinit var windowInsetsStateProvider: WindowInsetsStateProvider
    @Inject lateinit var screenStateProvider: ScreenStateProvider
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var lockHandle: LockHandle

    private val viewModel: PermissionViewModel by viewModels()

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        viewModel.onEvent(PermissionResult(result.values.all { it }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.DesignTving)
        setContentView(R.layout.activity_onboarding_permission)
        windowInsetsStateProvider.attachView(findViewById(android.R.id.content))
        lifecycleScope.launch {
            viewModel.sideEffects.effects.collect { effect ->
                if (effect == PermissionDoneEffect || effect == PermissionSkippedEffect) openMain()
            }
        }
        ActivityCompat.requireViewById<Button>(this, R.id.onboarding_permission_next).setOnClickListener { requestPermissions() }
    }

    private fun requestPermissions() {
        // Before TIRAMISU (API 33) notifications need no runtime permission, so the step counts as skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        } else {
            viewModel.onEvent(PermissionSkipped)
        }
    }

    private fun openMain() {
        TvingLog.d(">> OnBoardingPermissionActivity::openMain()")
        // CLEAR_TASK with CLEAR_TOP drops the onboarding task, so Back from the main screen cannot return here.
        val main = Intent(this, MainActivity::class.java).setData(intent.data).setAction(intent.action).putExtras(intent)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(main)
        finish()
    }
}
