package unnamed

/** Where a group list sits in its screen (ComposeContentLambda2 case 3 uses TOP). */
enum class Placement { TOP, BOTTOM }
