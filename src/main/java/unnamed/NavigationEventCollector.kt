/*
 * Collects navigation events and maps each event type to one effect. The effect is going back,
 * opening a link, URI or web content, passing a result to resultCallback, or launching coroutine
 * work. MoreClearResult sends null to the callback. Calls to requireContext throw when the
 * fragment is detached, while MoreLaunch is skipped when composeView has no context.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class NavigationEventCollector(
    val fragment: MoreBandsScreenHolder,
    val composeView: ComposeView,
    val scope: CoroutineScope,
    val resultCallback: ResultCallback,
    val moreAction: LauncherCallback,
    val viewModel: StateResetter,
) : FlowCollector<MoreNavigationEvent> {
    override suspend fun emit(value: MoreNavigationEvent) {
        when (value) {
            is MoreClose -> {
                ShortDramaFragmentHelper.navigateBack(fragment)
            }
            is MoreLaunch -> {
                // If composeView has no context, no link is launched and the event is dropped.
                composeView.context?.let { context ->
                    fragment.moreNavigator.launchLink(context, moreAction, value.link, value.title)
                }
            }
            is MoreViewModelEvent -> {
                // The work is launched in scope, so emit returns without waiting for it to finish.
                scope.launch(block = HandleEventBlock(viewModel, value, null, 0))
            }
            is MoreResult -> {
                resultCallback.onResult(value.result)
            }
            is MoreClearResult -> {
                resultCallback.onResult(null)
            }
            is MoreOpenUri -> {
                ShareUtil.openIntent(
                    fragment.requireContext(),
                    Intent(Intent.ACTION_VIEW, Uri.parse(value.uri)),
                )
            }
            is MoreOpen -> {
                fragment.moreNavigator.openLink(
                    fragment.requireContext(),
                    value.link,
                    value.title,
                )
            }
            is MoreWebContent -> {
                ComposerSlotFactory.openWebKit(
                    fragment.requireContext(),
                    TvingWebKitContentTypeData(
                        contentInfo = value.contentInfo,
                        contentType = value.contentType,
                    ),
                )
            }
            is MoreOpenLink -> {
                val url = value.url

                // An empty URL is ignored. Links that isExternalLink reports as external go to
                // openExternal, and all others open in the app.
                if (url.isNotEmpty()) {
                    if (url.isExternalLink()) {
                        ShareUtil.openExternal(fragment.requireContext(), url)
                    } else {
                        UrlNavigator.openInApp(fragment.requireContext(), url)
                    }
                }
            }
            is MoreAsyncAction -> {
                // This work runs in the scope that ScopeProvider returns for the fragment's view
                // model, not in this collector's scope.
                val moreViewModel = fragment.viewModel
                val onDone = FragmentCallback(fragment, 1)
                ScopeProvider.scopeOf(moreViewModel).launch(block = ViewModelEventBlock(moreViewModel, onDone, null, 5))
            }
        }
    }
}
