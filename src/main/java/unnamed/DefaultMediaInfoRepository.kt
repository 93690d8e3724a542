package unnamed

import android.content.Context
import android.hardware.display.DisplayManager

/**
 * The app component's media info repository (ProviderFactory3 case 61; its users read it as [MediaInfoRepository]):
 * the media, media-info, content and download APIs come from the player API repository; the app and device info,
 * the codec probe and the mirroring check are built over [context].
 */
class DefaultMediaInfoRepository(
    context: Context,
    val streamResolver: StreamResolver,
    val playerApiRepository: PlayerApiRepository,
    val downloadRepository: DownloadManagerParams,
    val thumbnailLoader: ThumbnailLoader,
    mirroringChecker: ScreenMirroringChecker,
) : MediaInfoRepository(
    context,
    playerApiRepository.mediaApi,
    playerApiRepository.streamInfoApi,
    playerApiRepository.streamApi,
    playerApiRepository.downloadApi,
    DeviceAppInfo(DeviceInfo(context), PreferenceStore(context)),
    CodecInfoProvider(context, mirroringChecker, DispatcherConfig()),
    mirroringChecker,
    PreferenceDeviceInfoHolder(DeviceInfo2(PreferenceStore(context), context)),
) {
    constructor(
        context: Context,
        streamResolver: StreamResolver,
        playerApiRepository: PlayerApiRepository,
        downloadRepository: DownloadManagerParams,
        thumbnailLoader: ThumbnailLoader,
    ) : this(context, streamResolver, playerApiRepository, downloadRepository, thumbnailLoader, DisplayMirroringChecker(context))
}

/** The screen is mirrored while a presentation display (cast or wired) is attached. */
class DisplayMirroringChecker(private val context: Context) : ScreenMirroringChecker {
    override fun isMirroring(): Boolean {
        val displays = context.getSystemService(DisplayManager::class.java) ?: return false
        return displays.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION).isNotEmpty()
    }
}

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
