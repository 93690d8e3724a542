/*
 * Shows the customer center as a Compose screen and turns its click events into navigation.
 * onCreate builds a ComposeView, starts keeping its margins in step with the injected window-inset
 * state, and renders CustomerCenterScreen with the view model's loading flag. Each click event
 * reaches handleClickEvent, which closes the activity, starts another activity, opens a web page
 * activity or opens an external link. Faq, QnaWrite, QnaList, Terms and MembershipHistory log an
 * event through the view model before they navigate.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.customer

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralromex.account.customercenter.contract.CustomerCenterClickEvent
import com.ralromex.core.domain.config.type.WebViewUrlType
import dagger.hilt.android.AndroidEntryPoint
import unnamed.WindowInsetsHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import link.ExternalLinkType
import log.LogEvent
import navigation.ActivityStarter
import navigation.LinkOpener
import net.cj.cjhv.gs.tving.R
import com.ralromex.web.legacy.ScaleupWebActivity
import com.ralromex.account.customercenter.main.CustomerCenterScreen
import theme.AppTheme
import net.cj.cjhv.gs.tving.common.util.ViewUtils
import unnamed.CustomerCenterViewModel
import unnamed.WindowInsetsStateProvider

@AndroidEntryPoint
class CustomerCenterActivity : Hilt_CustomerCenterActivity() {
    /**
     * Hilt sets this field inside super.onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var windowInsetsStateProvider: WindowInsetsStateProvider

    companion object

    /**
     * One helper per activity instance; attachWindowInsets hands it this activity and the
     * provider.
     */
    private val insetHelper = WindowInsetsHelper()
    /**
     * Scoped to this activity through viewModels(), so it outlives configuration changes while the
     * activity is recreated.
     */
    private val viewModel: CustomerCenterViewModel by viewModels()

    /**
     * Called by the Compose screen for each click; every branch either finishes or starts
     * navigation from this activity.
     */
    private fun handleClickEvent(event: CustomerCenterClickEvent) {
        when (event) {
            is CustomerCenterClickEvent.Close -> {
                finish()
            }

            is CustomerCenterClickEvent.Faq -> {
                viewModel.logEvent(LogEvent.CustomerCenter.Faq)
                ActivityStarter.start(this, MyCustomerFaqActivity::class.java)
            }

            is CustomerCenterClickEvent.QnaWrite -> {
                viewModel.logEvent(LogEvent.CustomerCenter.QnaWrite)
                ActivityStarter.start(this, MyCustomerQnaWriteActivity::class.java)
            }

            is CustomerCenterClickEvent.QnaList -> {
                // Logs under LogEvent.Qna rather than LogEvent.CustomerCenter, unlike the other
                // branches here.
                viewModel.logEvent(LogEvent.Qna.QnaList)
                ActivityStarter.start(this, MyCustomerQnaActivity::class.java)
            }

            is CustomerCenterClickEvent.Terms -> {
                viewModel.logEvent(LogEvent.CustomerCenter.Terms)
                ActivityStarter.start(this, MyCustomerTermsActivity::class.java)
            }

            is CustomerCenterClickEvent.MiddleWayTermination -> {
                // The three web branches pass the same keys, setURL, setTitle and setPage, to
                // ScaleupWebActivity and differ only in URL type and title string; setPage is
                // purchase in each.
                val properties = mapOf(
                    "setURL" to viewModel.getWebViewUrl(WebViewUrlType.MiddleWayTermination),
                    "setTitle" to getString(R.string.customer_center_category_middle_way_termination),
                    "setPage" to "purchase",
                )
                ActivityStarter.start(
                    context = this,
                    cls = ScaleupWebActivity::class.java,
                    properties = properties,
                )
            }

            is CustomerCenterClickEvent.MembershipHistory -> {
                viewModel.logEvent(LogEvent.CustomerCenter.MembershipHistory)
                val properties = mapOf(
                    "setURL" to viewModel.getWebViewUrl(WebViewUrlType.AccountMembershipHistory),
                    "setTitle" to getString(R.string.my_buy_membership_history),
                    "setPage" to "purchase",
                )
                ActivityStarter.start(
                    context = this,
                    cls = ScaleupWebActivity::class.java,
                    properties = properties,
                )
            }

            is CustomerCenterClickEvent.SubscriptionRetraction -> {
                val properties = mapOf(
                    "setURL" to viewModel.getWebViewUrl(WebViewUrlType.SubscriptionRetraction),
                    "setTitle" to getString(R.string.customer_center_category_subscription_retraction),
                    "setPage" to "purchase",
                )
                ActivityStarter.start(
                    context = this,
                    cls = ScaleupWebActivity::class.java,
                    properties = properties,
                )
            }

            is CustomerCenterClickEvent.ExternalLink -> {
                // The URL comes from the view model for the CustomerCenter link type, and
                // LinkOpener opens it from this activity.
                LinkOpener.open(
                    this,
                    viewModel.getExternalLinkUrl(ExternalLinkType.CustomerCenter),
                )
            }
        }
    }

    /* Window Inset 전용 Compose 전환*/
    private fun observeWindowInsets(composeView: ComposeView) {
        // Hooks the helper to the activity and provider first; the coroutine below then only reads
        // the provider's state.
        attachWindowInsets(this, windowInsetsStateProvider)
        // ComposeView의 margin을 직접 업데이트
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED; it is cancelled on stop
            // and restarted on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each emitted inset moves the ComposeView's margins by the status bar and
                    // navigation bar sizes in dp, so the screen content avoids the system bars.
                    windowInsetsStateProvider.state.collect { inset ->
                        ViewUtils.updateMargin(
                            view = composeView,
                            statusBarDp = inset.statusBarDp,
                            navigationBarDp = inset.navigationBarDp
                        )
                    }
                }
            }
        }
    }

    /* FragmentActivity 용 */
    fun attachWindowInsets(
        act: FragmentActivity?,
        provider: WindowInsetsStateProvider
    ) {
        // Delegates to the helper; act may be null as the signature allows.
        insetHelper.attach(act, provider)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val composeView = ComposeView(this)
        // Starts inset observation before content is set, so the margin updates act on the same
        // view later passed to setContentView.
        observeWindowInsets(composeView = composeView)
        composeView.setContent {
            AppTheme {
                // collectAsStateWithLifecycle recomposes the screen when isLoading changes and
                // stops collecting below STARTED; clicks go back through the bound
                // handleClickEvent reference.
                CustomerCenterScreen(
                    isLoading = viewModel.isLoading.collectAsStateWithLifecycle().value,
                    onClickEvent = this::handleClickEvent,
                )
            }
        }
        setContentView(composeView)
    }
}
