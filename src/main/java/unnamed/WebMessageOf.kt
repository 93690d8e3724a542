package unnamed

/**
 * The message that WebActionHandler runs (kind 21) for a request of the web screen's bridges: the
 * app bridge's requests, a Braze bridge event and the payment bridge's point purchase and restore;
 * null for a request that the screen answers itself or that has no message.
 */
fun webMessageOf(request: Any): WebMessage? = when (request) {
    is WebMessage -> request
    Logout -> ReLoginCommand
    is TvingSetUserAction -> SetUserInfoCommand(request.info)
    is SendAmplitudeEventAction -> AmplitudeEventCommand(request.event)
    is SetServiceNotificationAction -> UpdatePushInfoCommand(request.push)
    is GetServiceNotificationAction -> GetNotificationSettingsCommand(request.webView)
    is GetPushNotificationPermissionAction -> CheckNotificationPermissionCommand(request.webView)
    is NeedsPushNotificationPermissionAction -> OpenNotificationSettingsCommand(request.webView)
    is OpenUrlAction -> OpenExternalUrlCommand(request.webView, request.url)
    is OpenAppSystemSettingAction -> OpenAppSettingsCommand(request.webView)
    is CloseWebViewAction -> CloseCommand { closed -> request.closeHandler(closed) }
    is TvingShareLinkAction -> ShareTextCommand(request.url, request.title)
    is ToastAction -> ToastCommand(request.message)
    is SendAppsflyerEventAction -> AppsFlyerEventCommand(request.customEvent)
    is SendBrazeEventAction -> BrazeCustomEventCommand(request.customEvent)
    is SendHackleEventAction -> HackleEventCommand(request.customEvent)
    is SocialLoginAction -> SocialLoginCommand(request.info)
    is GetInitAppConfigurationInfoAction -> InitAppConfigCommand(request.webView)
    // A hidden navigation bar shows the page full screen.
    is SetNavigationBarVisibilityAction -> ScreenCommand(!request.hidden)
    is SetAccessTokenAction -> SetAccessTokenCommand(request.accessToken)
    is OpenFloatingWebViewAction -> OpenFloatingWebCommand(request.url, request.nativeAnimated)
    is ShareSocialMediaRejectedAction -> ShareSocialResultCommand(request.webView, request.result)
    is ShareSocialMediaAction -> ShareSocialCommand(request.webView, request.info)
    is SaveImageToAlbumRejectedAction -> SaveImageResultCommand(request.webView, request.result)
    is SaveImageToAlbumAction -> SaveImageCommand(request.webView, request.info)
    is TvingSetProfileAction -> SetCurrentProfileCommand(request.profile)
    // The Braze bridge hands its property names and values as JSON arrays (or comma-separated).
    is SendEvent -> BrazeEventMessage(request.eventName.orEmpty(), namesOf(request.keys), namesOf(request.values))
    is RestoreInAppPurchase -> OneTimeRestoreCommand
    else -> null
}

private fun namesOf(names: String): List<Any?> =
    runCatching { GsonHolder.gson.fromJson(names, List::class.java) as List<Any?> }.getOrNull()
        ?: names.split(",").map { it.trim() }
