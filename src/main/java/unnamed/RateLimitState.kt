// The rate limiter's state: the bandwidth cap and whether it applies.
package unnamed

data class RateLimitState(val bandwidth: Int, val isEnabled: Boolean)
