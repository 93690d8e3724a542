/*
 * Turns navigation requests into Android intents. Fixed info pages open their own activities,
 * while policy, provider and recruitment pages open the web activity with "setURL" and "setTitle"
 * extras. Other URLs go either to a view intent or to the web activity. configRepository supplies
 * domains for recruitment and share links, urlResolver supplies the provider page URL, and
 * deepLinkMatcher decides which route openUrl takes.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.ralromex.core.domain.home.model.popup.BackOfficePopUp
import com.ralromex.core.domain.intro.model.provision.MenuType
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator
import com.ralromex.account.customercenter.main.CustomerCenterActivity
import com.ralromex.account.my.notice.MyNoticeActivity
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.logger.TvingLog
import com.ralromex.web.legacy.ScaleupWebActivity
import net.cj.cjhv.gs.tving.R

class InfoPageNavigator(
    val configRepository: GetWebViewDomainUrlUseCase,
    val urlResolver: WebUrlBuilder,
    val appRouter: AppRouter,
    val deepLinkMatcher: DeepLinkMatcher,
) : InfoNavigation, ShareSupport, HomeNavigator {

    override fun openInfoPage(context: Context, pageType: InfoPageType, title: String?, url: String?) {
        when (pageType) {
            InfoPageType.NOTICE_LIST -> {
                context.startActivity(Intent(context, MyNoticeActivity::class.java))
            }

            InfoPageType.CUSTOMER_SUPPORT -> {
                context.startActivity(Intent(context, CustomerCenterActivity::class.java))
            }

            InfoPageType.TEAM_POLICY,
            InfoPageType.LEGAL_POLICY,
            -> {
                // A null title or URL becomes an empty string, so the web activity is always
                // started with both extras present.
                val setTitle = title.orEmpty()
                val webUrl = url.orEmpty()
                Intent(context, ScaleupWebActivity::class.java).apply {
                    putExtra("setURL", webUrl)
                    putExtra("setTitle", setTitle)
                }.also(context::startActivity)
            }

            InfoPageType.PROVIDER_INFO -> {
                // A Failure2 result is only logged; any result that is not a String, failures
                // included, yields an empty URL, and the activity still opens with it.
                val providerUrl = (urlResolver.buildWebUrlResult(WebViewUrlType.BusinessInformation.BUSINESS_INFORMATION)
                    .also { result -> (result as? Failure2)?.let { error ->
                        TvingLog.e(error.exception)
                    } } as? String).orEmpty()
                Intent(context, ScaleupWebActivity::class.java).apply {
                    putExtra("setURL", providerUrl)
                    putExtra("setTitle", context.getString(R.string.setting_info_provider))
                }.also(context::startActivity)
            }

            InfoPageType.RECRUITMENT -> {
                // A failed domain lookup is only logged; the web activity is started regardless.
                val recruitmentUrl = configRepository.getDomain(ServiceDomain.TEAM)
                    .onFailure { error ->
                        TvingLog.e(error)
                    }.asStringOrEmpty()
                Intent(context, ScaleupWebActivity::class.java).apply {
                    putExtra("setURL", recruitmentUrl)
                    putExtra("setTitle", context.getString(R.string.setting_info_recruitment))
                }.also(context::startActivity)
            }
        }
    }

    override fun openUrl(context: Context, url: String, title: String?) {
        // Deep links leave through a view intent and return early, so they never reach the web
        // activity.
        if (deepLinkMatcher.isDeepLink(url)) {
            IntentLauncher.startSafely(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            return
        }

        val setTitle = title.orEmpty()
        Intent(context, ScaleupWebActivity::class.java).apply {
            putExtra("setURL", url)
            putExtra("setTitle", setTitle)
            // Checks are case-sensitive and ordered: a URL holding both the town-list path and
            // "smr" gets "myTown", and one containing only "SMR" in capitals falls through to
            // "banner_AD".
            if (url.isNotEmpty() && url.contains("/app/town/list.tving", false)) {
                putExtra("setPage", "myTown")
            } else if (url.contains("smr", false)) {
                putExtra("setPage", "smr")
            } else {
                putExtra("setPage", "banner_AD")
            }
            // Closes activities stacked above an existing instance of the web activity in the task
            // instead of piling another on top.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }.also(context::startActivity)
    }

    override fun shareContent(
        context: Context,
        launcher: IntentLauncher,
        modelType: String,
        id: String,
    ) {
        val baseUrl = configRepository.getDomain(ServiceDomain.TVING)
            .onFailure { error ->
                TvingLog.e(error)
            }.asStringOrEmpty()
        // Example: modelType "movie" and id "M1" append "/more/movie/M1" to the domain's path;
        // appendPath encodes each segment, so a slash inside id stays within one segment.
        val shareUrl = Uri.parse(baseUrl)
            .buildUpon()
            .appendPath("more")
            .appendPath(modelType)
            .appendPath(id)
            .toString()
        val title = context.getString(R.string.shareutil_sharetitle)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareUrl)
        }
        launcher.launch(Intent.createChooser(intent, title))
    }

    override fun openScreen(context: Context, menuType: MenuType) {
        Navigator.openMenu(context, menuType)
    }

    override fun showBackOfficePopUp(fragmentManager: FragmentManager, popUp: BackOfficePopUp) {
        BackOfficePopUpDialog().apply {
            // The popup travels as a Parcelable under "popupData"; the dialog is shown without a
            // tag.
            arguments = Bundle().apply { putParcelable("popupData", popUp) }
        }.show(fragmentManager, null)
    }

}
