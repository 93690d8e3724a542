/*
 * Whether loading covers everything or only the unread mention count.
 */
package unnamed

enum class LoadingMode { ALL, UNREAD_MENTION_COUNT_ONLY }
