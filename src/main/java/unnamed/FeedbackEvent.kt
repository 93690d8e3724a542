/*
 * An abstract base with no members; types must extend it, since they cannot implement it.
 */
package unnamed

abstract class FeedbackEvent
