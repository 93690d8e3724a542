package unnamed

/** One entry of the wish list. */
interface WishContent
