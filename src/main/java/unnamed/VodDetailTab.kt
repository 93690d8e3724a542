/*
 * The four tabs of the VOD detail screen, in declaration order.
 */
package unnamed

enum class VodDetailTab { EPISODES, RECOMMEND, RELATED_CLIP, RELATED_SHORTS }
