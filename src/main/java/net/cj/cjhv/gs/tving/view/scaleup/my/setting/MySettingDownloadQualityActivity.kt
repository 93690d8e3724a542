package net.cj.cjhv.gs.tving.view.scaleup.my.setting

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import net.cj.cjhv.gs.tving.common.util.ViewUtils
import unnamed.DownloadQuality
import bd0.ResultHelper
import dagger.hilt.android.AndroidEntryPoint
import ee0.PurchaseNavigator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R
import oo.DownloadQualityUiEvent
import oo.DownloadQualityUiState
import qo.DownloadQualityViewModel
import sy.DialogHelper

/**
 * 설정 > 다운로드 화질
 *
 * 책임:
 * - 다운로드 화질 선택 UI 표시
 * - 클릭 이벤트를 ViewModel로 전달
 * - ViewModel 상태를 관찰하여 화면 갱신 및 다이얼로그 표시
 */
@AndroidEntryPoint
class MySettingDownloadQualityActivity : Hilt_MySettingDownloadQualityActivity() {

    // region UI 뷰 참조
    private var standardLayout: ViewGroup? = null
    private var standardCheckBox: CheckBox? = null
    private var highLayout: ViewGroup? = null
    private var highCheckBox: CheckBox? = null
    // endregion

    // region ViewModel
    private val viewModel: DownloadQualityViewModel by viewModels()
    // endregion

    override fun getContentLayoutId(): Int = R.layout.activity_my_setting_download_quality

    override fun getTitleText(): String = getString(R.string.setting_download_quality)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 1. 상태바 색상 설정
        ViewUtils.setStatusBarColor(this, R.color.black)

        // 2. 뷰 참조 초기화
        standardLayout = findViewById(R.id.layout_download_quality_standard)
        // findViewById returns null if the layout lacks the id. The fields are nullable, so a
        // missing view only skips its update or click handling.
        standardCheckBox = findViewById(R.id.checkbox_download_quality_standard)
        highLayout = findViewById(R.id.layout_download_quality_high)
        highCheckBox = findViewById(R.id.checkbox_download_quality_high)

        // 3. 클릭 리스너 설정
        standardLayout?.setOnClickListener { onStandardClicked(it) }
        // Clicks are set on the whole row layout, not the checkbox, so the row area picks the
        // quality.
        highLayout?.setOnClickListener { onHighClicked(it) }

        // 4. ViewModel 상태 관찰
        observeUiState()
    }

    /**
     * ViewModel의 UI 상태를 관찰하여 화면 갱신
     */
    private fun observeUiState() {
        lifecycleScope.launch {
            // Collection runs while the activity is at least STARTED, is cancelled when it stops
            // and restarts when it is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels the previous collector block when a newer state
                    // arrives. renderState runs synchronously, so in practice each state is
                    // rendered in order.
                    viewModel.uiState.collectLatest { state ->
                        renderState(state)
                    }
                }
            }
        }
    }

    /**
     * ViewModel 상태에 따라 화면 갱신 및 다이얼로그 표시
     *
     * @param state ViewModel에서 전달받은 UI 상태
     */
    private fun renderState(state: DownloadQualityUiState) {
        when (state) {
            is DownloadQualityUiState.Loading -> {
                // 로딩 상태 — 별도 UI 없음
            }
            is DownloadQualityUiState.Empty -> {
                // 빈 상태 — 별도 UI 없음
            }
            is DownloadQualityUiState.Selected -> {
                // Only the Selected state touches the checkboxes. Loading, Empty and the purchase
                // dialogs leave the last shown selection as it was.
                updateQualitySelection(state.quality)
            }
            is DownloadQualityUiState.StandardPurchaseRequired -> {
                // 구매 유도 다이얼로그 표시
                val message = state.message.ifEmpty {
                    getString(R.string.setting_download_change_quality_purchase_message)
                }
                // Confirming opens the purchase page but keeps this screen open. Dismissing leaves
                // the selection unchanged.
                DialogHelper.create(
                    message = message,
                    onDismiss = { /* no-op */ },
                    onConfirm = {
                        // 구매 페이지로 이동
                        PurchaseNavigator.open(this)
                    },
                ).show(supportFragmentManager)
            }
            is DownloadQualityUiState.HighPurchaseRequired -> {
                // 확인 시 RESULT_OK로 화면 종료
                val message = state.message.ifEmpty {
                    getString(R.string.setting_download_change_quality_purchase_message)
                }
                // Confirming closes this screen with RESULT_OK and a null data intent. Dismissing
                // keeps it open.
                DialogHelper.create(
                    message = message,
                    onDismiss = { /* no-op */ },
                    onConfirm = {
                        ResultHelper.finishWithResult(this, RESULT_OK, null)
                    },
                ).show(supportFragmentManager)
            }
        }
    }

    /**
     * 화질 선택 UI 갱신 (라디오 버튼 방식)
     *
     * @param quality 현재 선택된 화질
     */
    private fun updateQualitySelection(quality: DownloadQuality) {
        when (quality) {
            DownloadQuality.Standard -> {
                // Exactly one checkbox is checked at a time, so the pair behaves like a radio
                // group.
                standardCheckBox?.isChecked = true
                highCheckBox?.isChecked = false
            }
            DownloadQuality.High -> {
                standardCheckBox?.isChecked = false
                highCheckBox?.isChecked = true
            }
        }
    }

    /**
     * 사용자 액션 처리 — 이미 선택된 화질이면 무시하고, 아니면 ViewModel에 화질 변경 요청
     */
    private fun onEvent(event: DownloadQualityUiEvent) {
        when (event) {
            is DownloadQualityUiEvent.OnStandardQualityClicked -> {
                val checkBox = standardCheckBox
                // The checkbox state decides whether to send a request. Clicking the row that is
                // already checked does nothing, and if the checkbox view was not found, no request
                // is sent.
                if (checkBox != null && !checkBox.isChecked) {
                    viewModel.changeQuality(DownloadQuality.Standard)
                }
            }
            is DownloadQualityUiEvent.OnHighQualityClicked -> {
                val checkBox = highCheckBox
                if (checkBox != null && !checkBox.isChecked) {
                    viewModel.changeQuality(DownloadQuality.High)
                }
            }
        }
    }

    // region 클릭 핸들러 (사용자 액션 → ViewModel 전달)
    private fun onStandardClicked(view: View) {
        // The view argument is unused. The event alone selects the branch in onEvent.
        onEvent(DownloadQualityUiEvent.OnStandardQualityClicked)
    }

    private fun onHighClicked(view: View) {
        onEvent(DownloadQualityUiEvent.OnHighQualityClicked)
    }
    // endregion
}
