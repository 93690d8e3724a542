package unnamed

/** Where an indicator sits on what it marks. */
enum class IndicatorPosition { TopStart, TopCenter, TopEnd }
