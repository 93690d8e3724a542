// A chat message feedback's rating, with its wire value.
package unnamed

enum class FeedbackRating(val value: String) { GOOD("good"), BAD("bad") }
