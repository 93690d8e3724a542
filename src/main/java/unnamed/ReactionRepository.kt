/*
 * Saves a content's reaction change; selected or previous may be null for none.
 */
package unnamed

interface ReactionRepository {
    suspend fun update(contentId: String, selected: ContentReaction?, previous: ContentReaction?)
}
