package unnamed

/** How an ad link of the live detail screen was reached: seen, or tapped. */
enum class AdEventType { IMPRESSION, CLICK }
