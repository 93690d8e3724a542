/*
 * Suspends on getContentList and returns only its contentList.
 */
package unnamed

suspend fun PaymentRepository.fetchContentList(): List<PlayerContent> = getContentList().contentList
