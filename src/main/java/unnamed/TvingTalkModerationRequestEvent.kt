/*
 * Declares a data-free web JS event for a talk moderation request.
 */
package unnamed

data object TvingTalkModerationRequestEvent : WebJsEvent
