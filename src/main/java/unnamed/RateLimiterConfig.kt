package unnamed

import javax.inject.Inject

/** What the bandwidth limiter screen is built with; it carries no settings of its own yet. */
class RateLimiterConfig @Inject constructor()
