package unnamed

/** The band (home) API's services: the remote source with the request context and image URLs and an inner group; or with ads and the device. */
class ServiceGroup private constructor(@JvmField val remote: HomeRemoteDataSourceImpl, @JvmField val parts: List<Any?>) {
    constructor(remote: HomeRemoteDataSourceImpl, requestContext: StoreHolder, imageUrls: ImageUrlBuilder, inner: ServiceGroup) :
        this(remote, listOf(requestContext, imageUrls, inner))

    constructor(remote: HomeRemoteDataSourceImpl, ads: AdRepository, device: DeviceInfo2, appInfo: AppInfoProvider, requestContext: StoreHolder) :
        this(remote, listOf(ads, device, appInfo, requestContext))
}
