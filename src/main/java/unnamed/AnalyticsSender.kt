package unnamed

/**
 * The unscoped binding that the DI builds anew on each `createAnalyticsSender()` (DependencyProvider
 * cases 0 and 4: the out-stream ad player and the player) and that the VOD detail screen's
 * [VodPlayerViewModel] holds as `analytics`: its one call there is [fetchContent], the VOD
 * information of an episode or program code ([MovieRepository] serves it).
 */
interface AnalyticsSender : VodInfoRepository
