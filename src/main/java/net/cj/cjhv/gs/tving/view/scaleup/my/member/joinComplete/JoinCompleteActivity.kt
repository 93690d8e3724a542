/*
 * Screen shown after sign-up. It logs a page view once a non-blank real name is available, wires
 * the subscribe and exit buttons, and collects the view model's event and state flows to show
 * dialogs or open links. Subscribing opens the purchase web page for a result when the stored
 * real-name flag is "Y"; otherwise it asks the user to confirm and opens the real-name web view. A
 * successful purchase, the exit button and back all end in closeAndReturn, which hands a result
 * back and finishes.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.member.joinComplete

import analytics.AnalyticsEvent
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralromex.core.domain.config.type.WebViewUrlType
import dagger.hilt.android.AndroidEntryPoint
import datetime.DateFormats
import dialog.ScaleupDialogs
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import link.LinkOpener
import net.cj.cjhv.gs.tving.R
import com.ralromex.web.legacy.ScaleupWebActivity
import purchase.PurchaseAction
import screen.ScreenSecurity
import unnamed.AppPreference as AppConfig
import uistate.JoinCompleteEvent
import uistate.JoinCompleteState
import util.ScaleupIntents
import util.ResourceStrings

/**
 * 회원가입 완료 Activity
 *
 * ViewModel에서 상태 수집 및 네비게이션 처리 담당
 */
@AndroidEntryPoint
class JoinCompleteActivity : Hilt_JoinCompleteActivity() {

    /**
     * Injected by Hilt and read only in onSubscribeClick, under the key "REALNAME_CONFIRM".
     */
    @Inject
    lateinit var preference: AppConfig

    private val viewModel: JoinCompleteViewModel by viewModels()

    companion object {
        // Ties the request sent by openPurchaseWeb to the check in onActivityResult; both must use
        // the same value.
        private const val REQUEST_CODE_PURCHASE = 1001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.scaleup_activity_join_complete)

        // 화면 진입 로그 전송
        lifecycleScope.launch {
            // Suspends until the flow emits its first non-blank name and then stops collecting, so
            // the page view is sent once. It is never sent if the name stays blank, and it is
            // cancelled with lifecycleScope when the activity is destroyed.
            val realName = viewModel.realNameFlow().filter { it.isNotBlank() }.first()
            viewModel.sendEvent(
                AnalyticsEvent.JoinComplete.PageView(realName, DateFormats.format("yyyy-MM-dd'T'HH:mm:ss"))
            )
        }

        setupViews()
        observeFlows()
    }

    override fun onMultiWindowChanged(isInMultiWindowMode: Boolean) {
    }

    // region 1. Flow 구독

    /**
     * ViewModel의 Flow 구독
     */
    private fun observeFlows() {
        lifecycleScope.launch {
            // Collection runs while the lifecycle is at least CREATED. The two child launches let
            // event and state collection run side by side, since a single collect never returns
            // and would block the other.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // collectLatest cancels an unfinished handler when a newer value arrives; both
                    // handlers here return without suspending.
                    viewModel.eventFlow().collectLatest { event ->
                        handleEvent(event)
                    }
                }
                launch {
                    viewModel.stateFlow().collectLatest { state ->
                        handleState(state)
                    }
                }
            }
        }
    }

    /**
     * ViewModel 이벤트 핸들링 (다이얼로그 표시, 링크 열기 등)
     */
    private fun handleEvent(event: JoinCompleteEvent) {
        when (event) {
            is JoinCompleteEvent.ShowMessage -> {
                val content = event.content
                // create can return null, and then nothing is shown. The dialog is not cancelable,
                // so it stays until OK is tapped.
                ScaleupDialogs.create(
                    context = this,
                    type = 4,
                    title = content.title,
                    message = content.message,
                    okButton = getString(R.string.scaleup_common_ok),
                    cancelable = false
                )?.show(supportFragmentManager)
            }

            is JoinCompleteEvent.OpenLink -> {
                LinkOpener.open(this, event.name, event.url)
            }
        }
    }

    /**
     * ViewModel 상태 핸들링
     */
    private fun handleState(state: JoinCompleteState) {
        // Loading and Idle change nothing; only ShowPurchase has a visible effect.
        when (state) {
            is JoinCompleteState.Loading,
            is JoinCompleteState.Idle -> { /* no-op */ }

            is JoinCompleteState.ShowPurchase -> {
                // Each ShowPurchase state shows a new dialog. Link clicks go to openLinkPage, and
                // purchase and close go to the view model as PurchaseActions.
                val dialog = PurchaseDialog.create(
                    plan = state.plan,
                    listener = object : PurchaseDialog.Listener {
                        override fun onLinkClick(name: String, linkUrl: String) {
                            // The qualified this is needed because plain this here is the
                            // anonymous listener.
                            this@JoinCompleteActivity.openLinkPage(name, linkUrl)
                        }

                        override fun onPurchase() {
                            viewModel.handleAction(PurchaseAction.Purchase)
                        }

                        override fun close() {
                            viewModel.handleAction(PurchaseAction.Close)
                        }
                    }
                )
                dialog.show(supportFragmentManager)
            }
        }
    }

    // endregion

    /**
     * View 초기화 및 설정
     */
    private fun setupViews() {
        // The safe calls mean a view missing from the layout simply gets no listener.
        findViewById<ImageView>(R.id.btn_subscribe)?.setOnClickListener { onSubscribeClick() }
        findViewById<TextView>(R.id.btn_exit)?.apply {
            // OR keeps the existing paint flags and adds underlining.
            paintFlags = paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener { onExitClick() }
        }

        // Calls the screen-security helper with false for this activity.
        ScreenSecurity.setSecureEnabled(this, false)
    }

    /**
     * 실명 확인 웹뷰 열기
     */
    private fun openConfirmRealName() {
        // The real-name URL is built for the current user id.
        val url = viewModel.buildUrl(WebViewUrlType.UserAuthority(viewModel.currentUserId()))
        Intent(this, ScaleupWebActivity::class.java).apply {
            putExtra("setURL", url)
            putExtra("setTitle", ResourceStrings.getString(this@JoinCompleteActivity, R.string.joincomplete_titlerealname))
            putExtra("setPage", "selfComfirm")
            // With CLEAR_TOP, if a ScaleupWebActivity is already in the task, the activities above
            // it are cleared and it receives this intent.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(this)
        }
    }

    /**
     * 링크 페이지 열기
     */
    private fun openLinkPage(name: String, url: String) {
        Intent(this, ScaleupWebActivity::class.java).apply {
            putExtra("setURL", url)
            putExtra("setTitle", name)
            startActivity(this)
        }
    }

    /**
     * 구독 결제 웹뷰 열기
     */
    private fun openPurchaseWeb() {
        Intent(this, ScaleupWebActivity::class.java).apply {
            putExtra("setURL", viewModel.buildUrl(WebViewUrlType.PlanSubscription))
            putExtra("setTitle", getString(R.string.renew_purchase))
            putExtra("setPage", "purchase")
            // The outcome comes back to onActivityResult under REQUEST_CODE_PURCHASE.
            startActivityForResult(this, REQUEST_CODE_PURCHASE)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK closes the screen; a cancelled purchase leaves the user here.
        if (requestCode == REQUEST_CODE_PURCHASE && resultCode == RESULT_OK) {
            // 구독 결제 성공 시 종료
            closeAndReturn()
        }
    }

    /**
     * 구독 버튼 클릭 처리
     */
    private fun onSubscribeClick() {
        viewModel.sendEvent(AnalyticsEvent.JoinComplete.SubscribeClick)

        // Only the exact string "Y" counts; any other value, or none, shows the confirm dialog.
        // Its callback opens the real-name page only when result equals 18, the value passed as
        // the first argument.
        if (preference.getString("REALNAME_CONFIRM") == "Y") {
            openPurchaseWeb()
        } else {
            // 실명 확인 다이얼로그 표시
            showCallbackDialog(18, 1, getString(R.string.dialog_description_confirm2),
                getString(R.string.scaleup_common_cancel), getString(R.string.scaleup_common_ok), false, 0, false
            ) { _, result -> if (result == 18) openConfirmRealName() }
        }
    }

    /**
     * 종료 버튼 클릭 처리
     */
    private fun onExitClick() {
        viewModel.sendEvent(AnalyticsEvent.JoinComplete.ExitClick)
        // The exit click is logged before the screen closes.
        closeAndReturn()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Unlike the exit button, back logs no event. super is not called, so closeAndReturn does
        // the finishing.
        closeAndReturn()
    }

    /**
     * 화면 종료 및 결과 반환
     */
    private fun closeAndReturn() {
        // Hands a result back using the launching intent before finish removes the screen.
        ScaleupIntents.returnResult(this, intent)
        finish()
    }
}
