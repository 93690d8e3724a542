package unnamed

/** The community data: the local values, the remote services (runner, V2, V3) and the request context. */
class CommunityRepository(@JvmField val local: CommunityLocalSource, @JvmField val remote: DependencyHolder, @JvmField val requestContext: StoreHolder)
