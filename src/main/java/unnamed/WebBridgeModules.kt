package unnamed

/**
 * The modules that WebActionHandler reads a web screen's bridge messages with (kind 21): the
 * commands' (navigation, push), the account messages' (the app navigator, account sharing) and
 * billing's (the in-app billing client, the point payment, the dispatchers).
 */
fun webBridgeModules(context: android.content.Context, singleton: CoreComponent): Triple<Any?, Any?, Any?> {
    val preferences = singleton.preferenceStoreProvider.get() as PreferenceStore
    val commands = Triple(null, NavigationModule(PaywallNavigator()), PushModule(ComponentHolder(PushPreferences(context, preferences))))
    val account = Triple(
        null,
        singleton.schemeNavigatorProvider.get() as AppNavigator,
        AccountSharingModule(AccountSharingRepository(AccountSharingLocalSource(preferences))),
    )
    val charge = ChargePointRepository(singleton.providerX7.get() as com.ralromex.core.bill.data.remote.service.BillV3ApiService)
    val billing = Triple(
        BillingModule(com.ralromex.inappbilling.InAppBilling(), preferences),
        PaymentModule(BillingWebBridge(singleton.hostNavigator() as Any?), charge),
        singleton.dispatcherProvider(),
    )
    return Triple(commands, account, billing)
}
