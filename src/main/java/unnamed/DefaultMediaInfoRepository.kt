package unnamed

import android.content.Context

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
