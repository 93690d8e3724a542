package unnamed

/** The media URL resolver's addresses: the service addresses and app identity it builds media URLs from (SwitchingProvider case 38). */
class MediaUrlBuilder(@JvmField val serviceCaller: CheckWhiteListUseCase)
