package unnamed

/**
 * Where a linked (previous or next) episode comes from: the same season ([PrimarySourceType]) or,
 * when the season has none, a neighbouring season ([FallbackSourceType]).
 */
sealed class EpisodeSourceType

class PrimarySourceType private constructor() : EpisodeSourceType() {
    companion object {
        @JvmField val primary = PrimarySourceType()
    }
}

class FallbackSourceType private constructor() : EpisodeSourceType() {
    companion object {
        @JvmField val fallback = FallbackSourceType()
    }
}
