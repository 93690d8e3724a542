/*
 * Receives events from a web page's flow and turns each into an action on the owning
 * KboWebFragment: in-app navigation, native dialogs and replies to the web view, image saving and
 * social sharing. emit runs every branch with the fragment as receiver, so unqualified calls such
 * as navigate, webView and sportsNavigator resolve against the fragment. Requests that need
 * suspending work are launched in the fragment's view lifecycle scope, so emit returns without
 * waiting and the work is cancelled when the view is destroyed. Save and share outcomes are sent
 * back to the page through the web view's bridge helpers.
 */
package unnamed

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.ralromex.core.webkit.js.onInitAppConfigurationInfo
import com.ralromex.core.webkit.js.onSaveImageToAlbum
import com.ralromex.core.webkit.js.onServiceNotification
import com.ralromex.core.webkit.js.onShareSocialMedia
import com.ralromex.core.webkit.js.model.ImageShareResult
import com.ralromex.core.webkit.js.model.ImageSource
import com.ralromex.core.webkit.js.model.InitializedAppConfigInfo
import com.ralromex.core.webkit.js.model.resolveSource
import com.ralromex.core.webkit.js.model.toWebUiType
import com.ralromex.logger.TvingLog
import com.ralromex.web.scaleup.type.WebViewType

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/**
 * The fragment must be attached while events arrive, since some branches call requireActivity or
 * requireContext, which throw otherwise.
 */
class KboWebEventCollector(
    @JvmField val fragment: KboWebFragment,
    @JvmField val rootView: View
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        with(fragment) {
            TvingLog.d("web event: $value")

            when (value) {
                is Event.NavigatePage -> navigate(WebRoute(value.webNavigationTarget.url))

                is Event.ModalWebView -> {
                    // The modal page opens through the sports navigator as a separate web activity
                    // rather than as an in-fragment route.
                    sportsNavigator.navigateWebActivity(value.webNavigationTarget.url, WebViewType.MODAL, requireActivity())
                }

                is Event.NavigateKboPlayerWithUrl -> {
                    // Passes the url as the named playerUrl, while the next branch passes its url
                    // positionally as the first argument.
                    navigate(SearchRequest(contentType = ContentType.SPORTS, playerUrl = value.url))
                }

                is Event.NavigateSportsPlayer -> {
                    navigate(SearchRequest(value.url, ContentType.SPORTS))
                }

                is Event.NavigatePlayer -> {
                    // The content type is derived from the media code prefix
                    val contentType = with(value.mediaCode) {
                        // Order matters: "CPCS0300" is tested before the C prefix, otherwise it
                        // would become LIVE; "P0012" or "E0012" gives VOD, and isClipCode is
                        // reached only for codes not starting with C, P, E or M.
                        when {
                            this == "CPCS0300" -> ContentType.TVING_TV
                            startsWith("C") -> ContentType.LIVE
                            startsWith("P") || startsWith("E") -> ContentType.VOD
                            startsWith("M") -> ContentType.MOVIE
                            isClipCode(this) -> ContentType.CLIP
                            else -> null
                        }
                    }
                    // A code matching no rule yields null and nothing is navigated.
                    contentType?.let {
                        navigate(
                            SearchRequest(
                                mediaCode = value.mediaCode,
                                contentType = it,
                                sourcePageType = value.sourcePageType,
                                serviceType = value.serviceType
                            )
                        )
                    }
                }

                is Event.InitializeSports -> {
                    TvingLog.d("kbo event [$value]: ${value.sportsPlayInfo}")
                }

                is Event.InitAppConfigInfo -> {
                    // Replies to the page with its device info, the current screen state converted
                    // to a web UI type, and the user number; with no web view nothing is sent.
                    webView?.onInitAppConfigurationInfo(
                        InitializedAppConfigInfo.create(
                            value.deviceInfo,
                            screenStateProvider.screenState.value.toWebUiType(),
                            value.userNo
                        )
                    )
                }

                // Both modal events share one handler.
                Event.ModalSpecial, Event.ModalMore -> {
                    sportsNavigator.showSpecial(requireContext())
                }

                is Event.ServiceNotification -> {
                    webView?.onServiceNotification(value.notification)
                }

                is Event.NavigateDialog -> {
                    TvingLog.d("kbo event [$value]: ${value.dialogInfo}")
                    // The dialog result callback receives the original event so the fragment can
                    // tell which dialog answered.
                    sportsNavigator.showConfirmDialog(fragment, value.dialogInfo) { onDialogResult(value) }
                }

                is Event.SportsRequest -> {
                    // Suspending work is launched rather than awaited, so later events are not
                    // held up by it.
                    viewLifecycleOwner.lifecycleScope.launch { refreshPage() }
                }

                is Event.PlayerRequest -> {
                    viewLifecycleOwner.lifecycleScope.launch { onSessionLoginComplete() }
                }

                is Event.FloatingRequest -> {
                    viewLifecycleOwner.lifecycleScope.launch { syncFloatingWebViewState(value) }
                }

                is Event.ActionRequest -> {
                    viewLifecycleOwner.lifecycleScope.launch { notifyRequestAction(value) }
                }

                is Event.FloatRequest -> {
                    viewLifecycleOwner.lifecycleScope.launch { float(value) }
                }

                is Event.BackRequest -> {
                    ((activity as? ActivityHost)?.let {
                        (it as MainActivity).activityViewModel
                    } ?: searchViewModel).requestBack { handleBack() }
                }

                // Both home request variants lead to the same route.
                Event.SportsHomeRequest -> {
                    navigate(HomeRoute)
                }

                Event.SportsHomeRequest2 -> {
                    navigate(HomeRoute)
                }

                is Event.NavigateMore -> {
                    // The path is built from the event, e.g. section "sports" and id 12 give
                    // "/bff/app/v3/more/sports/12".
                    navigate(MoreRoute("/bff/app/v3/more/${value.section}/${value.id}"))
                }

                is Event.NavigateMoreSpecial -> {
                    navigate(MoreRoute("/bff/app/v3/more/${value.section}/${value.id}"))
                }

                is Event.NavigateMoreSpecialUrl -> {
                    // Unlike the branches above, the section is fixed to "special" and only the id
                    // varies.
                    navigate(MoreRoute("/bff/app/v3/more/special/${value.id}"))
                }

                is Event.NavigateMoreSpecialRoute -> {
                    navigate(MoreRoute("/bff/app/v3/more/special/${value.id}"))
                }

                is Event.FloatingRequestUrl -> {
                    navigate(FloatingWebRoute(value.pageUrl, value.title))
                }

                is Event.SaveImageRequest -> {
                    val payload = value.info

                    // A null model, or one with no share source, falls through to the error reply
                    // below.
                    val imageSourceModel = payload.resolveSource()
                    val controllerImageSource = imageSourceModel?.toImageShareSource()

                    if (controllerImageSource != null) {
                        // The controller reports success or an error code, which the fragment
                        // relays to the page.
                        saveImageController.saveToAlbum(controllerImageSource) { isSuccess, errorCode ->
                            onSaveImageCompleted(payload, isSuccess, errorCode)
                        }
                    } else {
                        // Resolves the source again to choose the error code: an Unknown source
                        // means the type is unsupported, and anything else means the image itself
                        // was invalid.
                        val errorCode = if (payload.resolveSource() is ImageSource.Unknown) {
                            "unsupportedSourceType"
                        } else {
                            "invalidImage"
                        }
                        // orNull may give null, in which case the page gets no reply.
                        val result = ImageShareResult.orNull(payload.requestId, errorCode)
                        if (result != null) {
                            webView?.onSaveImageToAlbum(result)
                        }
                    }
                }

                is Event.SaveImageRejected -> {
                    webView?.onSaveImageToAlbum(value.result)
                }

                is Event.ShareSocialMedia -> {
                    val webShareInfo = value.info

                    // Only "instagramStory" is handled; any other type is answered with
                    // "unsupportedType".
                    if (webShareInfo.type != "instagramStory") {
                        TvingLog.e("shareSocialMedia: 지원하지 않는 type (${webShareInfo.type})")
                        onShareSocialMedia(webShareInfo, "unsupportedType")
                    } else {
                        val stickerModel = webShareInfo.data?.sticker
                        val backgroundModel = webShareInfo.data?.background

                        // If either image is of an Unknown kind, the whole share is rejected,
                        // while a null sticker or background is passed on as null.
                        if (stickerModel is ImageSource.Unknown || backgroundModel is ImageSource.Unknown) {
                            onShareSocialMedia(webShareInfo, "unsupportedSourceType")
                        } else {
                            saveImageController.shareToInstagramStory(
                                stickerModel?.toImageShareSource(),
                                backgroundModel?.toImageShareSource()
                            ) { isSuccess, errorCode ->
                                onShareSocialMediaCompleted(webShareInfo, isSuccess, errorCode)
                            }
                        }
                    }
                }

                is Event.ShareSocialMediaRejected3 -> {
                    webView?.onShareSocialMedia(value.result)
                }

                is Event.ShowControls -> {
                    // The back button shows only when controls are not hidden and the fragment was
                    // not told to hide it; missing arguments count as not hiding, so hide false
                    // with no arguments shows it.
                    kboWebBinding.backButton.setVisible(
                        !value.hide && arguments?.getBoolean("KEY_HIDE_BACK_BUTTON") != true
                    )
                }
            }
        }
    }
}
