package unnamed

/** The AppsFlyer SDK instance that the start-up and the trackers share. */
class AppsFlyerSource(val lib: com.appsflyer.AppsFlyerLib = com.appsflyer.AppsFlyerLib.getInstance())
