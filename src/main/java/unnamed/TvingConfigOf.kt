package unnamed

/**
 * The client's identity by device (CoreComponent.tvingConfigProvider): on a TV the TV app prefix and the
 * TV screen switch (the API calls then send the TV screen code), elsewhere the mobile prefix
 * (ClientConfig uses the same two prefixes).
 */
fun tvingConfigOf(context: android.content.Context): TvingConfig {
    val isTv = DeviceTypeProvider(context).getDeviceType() == DeviceType.TV
    return TvingConfig(if (isTv) "APP_T_STREAMO_" else "APP_M_STREAMO_", TvingConfig.Options(Checkable2 { isTv }))
}
