package unnamed

/** The device values the media info requests send: the stored advertising id, the OS name, the image host. */
class PreferenceDeviceInfoHolder(private val device: DeviceInfo2) : DeviceInfoHolder {
    override val adId: String get() = device.advertisingId
    override val osName: String get() = "android"

    override fun imageBaseUrl(): String = net.cj.cjhv.gs.tving.apimodel.provider.CNAPI.IMAGE_HOST

    /**
     * No code is a fast channel: nothing the app keeps names one (the boot's channel filters, the
     * channel and media info answers carry no such list or flag).
     */
    override fun isFastChannel(mediaCode: String): Boolean = false
}
