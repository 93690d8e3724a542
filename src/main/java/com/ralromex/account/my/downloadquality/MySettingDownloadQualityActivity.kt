/*
 * Shows a download-quality setting screen with a standard and a high option, each a clickable row
 * holding a checkbox. onCreate styles the status bar, looks up the rows and checkboxes, wires the
 * row clicks to handleQualityChange and starts QualityCollector on the activity's lifecycle scope.
 * A click on a row whose checkbox is unchecked launches QualityUpdateLambda on the view model's
 * scope with the matching quality. The checkboxes are internal, so code outside the class can read
 * or set them. The overridden layout and title hooks supply the content layout and the screen
 * title.
 */
package com.ralromex.account.my.downloadquality

import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox

import androidx.activity.viewModels

import com.ralromex.account.my.base.MyBaseActivity
import com.ralromex.logger.TvingLog

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import net.cj.cjhv.gs.tving.R

import unnamed.CoroutineLauncher
import unnamed.HighDownloadQuality
import unnamed.HighQualityEvent
import unnamed.KeywordViewModel
import unnamed.LifecycleScopes
import unnamed.QualityCollector
import unnamed.QualityEvent
import unnamed.QualityUpdateLambda
import unnamed.StandardDownloadQuality
import unnamed.StandardQualityEvent
import unnamed.ViewModelScopes
import unnamed.WebUrlBuilder

@AndroidEntryPoint
class MySettingDownloadQualityActivity : Hilt_MySettingDownloadQualityActivity() {

    internal val viewModel: KeywordViewModel by viewModels()

    @Inject
    lateinit var qualityRouter: WebUrlBuilder

    private var standardLayout: ViewGroup? = null
    internal var standardCheckBox: CheckBox? = null
    private var highLayout: ViewGroup? = null
    internal var highCheckBox: CheckBox? = null

    /**
     * Called when the user changes the download quality
     * @param quality The new quality
     */
    fun handleQualityChange(quality: QualityEvent) {
        when (quality) {
            is StandardQualityEvent -> {
                // If the checkbox is null or already checked, no update runs, so tapping the
                // standard row while standard is checked launches nothing.
                if (standardCheckBox?.isChecked == false) {
                    val viewModel = viewModel
                    CoroutineLauncher.launch(
                        ViewModelScopes.scopeOf(viewModel),
                        block = QualityUpdateLambda(viewModel, StandardDownloadQuality, null, 16)
                    )
                }
            }

            is HighQualityEvent -> {
                if (highCheckBox?.isChecked == false) {
                    val viewModel = viewModel
                    CoroutineLauncher.launch(
                        ViewModelScopes.scopeOf(viewModel),
                        block = QualityUpdateLambda(viewModel, HighDownloadQuality, null, 16)
                    )
                }
            }

            else -> {
                // Any QualityEvent other than the two handled subtypes ends here with an
                // exception.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Called when the activity is starting
     * @param savedInstanceState The saved instance state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A failure while styling the window is only logged, and the view lookups and the
        // collector launch below still run.
        try {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = getColor(R.color.black)
        } catch (e: Exception) {
            TvingLog.e(e.message)
        }

        // These lookups run after super.onCreate. Any id not found in the view tree gives null,
        // and the ?. calls then leave that row without a click listener.
        standardLayout = findViewById(R.id.layout_download_quality_standard)
        standardCheckBox = findViewById(R.id.checkbox_download_quality_standard)
        highLayout = findViewById(R.id.layout_download_quality_high)
        highCheckBox = findViewById(R.id.checkbox_download_quality_high)

        // Set onClickListeners
        standardLayout?.setOnClickListener { handleQualityChange(StandardQualityEvent) }
        highLayout?.setOnClickListener { handleQualityChange(HighQualityEvent) }

        // Collecting the quality
        CoroutineLauncher.launch(
            scope = LifecycleScopes.scopeOf(this@MySettingDownloadQualityActivity.lifecycle),
            block = QualityCollector(this@MySettingDownloadQualityActivity, null, 1)
        )
    }

    override fun getContentLayoutId(): Int = R.layout.activity_my_setting_download_quality

    override fun getTitleText(): String = getString(R.string.setting_download_quality)
}
