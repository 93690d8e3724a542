package unnamed

/** The installer packages of ONE store (and the carrier stores it merged), whose installs update through ONE store. */
object OneStoreInstallers {
    @JvmField
    val packages: Set<String> = setOf(
        "com.skt.skaf.A000Z00040",
        "com.skt.skaf.Z0000TSEED",
        "com.kt.om.ktpackageinstaller",
        "com.android.ktpackageinstaller",
        "com.kt.olleh.storefront",
        "com.kt.olleh.istore",
        "android.lgt.appstore",
        "com.lguplus.appstore",
        "com.lguplus.installer",
    )
}
