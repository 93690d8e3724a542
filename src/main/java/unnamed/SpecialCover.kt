package unnamed

// The values and composables that DispatchingFunction2's content cases read and re-invoke, in the calling
// form of the compiled code (an explicit Composer and change flags).

/** A short drama's special cover image. */
class SpecialCover(val imageUrl: String)
