/*
 * Runs the first-run permission step: onCreate sets the Compose screen and collects the view
 * model's side effects only while the activity is at least STARTED. A
 * RequestNotificationPermission effect asks for POST_NOTIFICATIONS on API 33 and up, and the
 * answer goes to SwitchCallback(this, 16); older versions pass true to that same callback.
 * NavigateNext hands the activity to the navigator.
 */
package com.ralromex.onboarding.host

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.DispatchingFunction2
import unnamed.LockHandle
import unnamed.NavigateNext
import unnamed.Navigator
import unnamed.OnBoardingPermissionSideEffect
import unnamed.OnBoardingPermissionViewModel
import unnamed.RequestNotificationPermission
import unnamed.ScreenStateProvider
import unnamed.SwitchCallback
import unnamed.WindowInsetsStateProvider

/** First-run permission onboarding (one class with view.permission's copy): the permission screen sends its events to the view model, whose side effects ask for the notification permission or move on. */
@AndroidEntryPoint
class OnBoardingPermissionActivity : Hilt_OnBoardingPermissionActivity() {
    @Inject lateinit var windowInsetsStateProvider: WindowInsetsStateProvider
    @Inject lateinit var screenStateProvider: ScreenStateProvider
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var lockHandle: LockHandle

    /**
     * The view model is created only when this Lazy is first read, which happens in onCreate's
     * collector.
     */
    @JvmField val viewModelLazy: Lazy<OnBoardingPermissionViewModel> = viewModels()

    /**
     * This is registered as a field so that it exists before the activity is STARTED, as
     * registerForActivityResult requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> SwitchCallback(this, 16).invoke(granted) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { DispatchingFunction2(this, 12).invoke(currentComposer, 0) }
        windowInsetsStateProvider.attachView(ActivityCompat.requireViewById(this, android.R.id.content))
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the activity drops below STARTED and
            // restarts it on return, so no effect is handled while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) { viewModelLazy.value.sideEffect.collect { handleSideEffect(it) } }
        }
    }

    fun handleSideEffect(effect: OnBoardingPermissionSideEffect) {
        when (effect) {
            is RequestNotificationPermission -> requestNotificationPermission()
            is NavigateNext -> navigator.navigateTo(this)
        }
    }

    /**
     * Both branches end in the same callback, so a granted, denied or implicit answer takes one
     * path.
     */
    fun requestNotificationPermission() {
        // Before TIRAMISU (API 33) notifications need no runtime permission: the answer is yes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        else SwitchCallback(this, 16).invoke(true)
    }
}
