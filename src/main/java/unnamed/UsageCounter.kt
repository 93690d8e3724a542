package unnamed

/*
 * The types SuspendLambdaDispatch's cases cast their target to, with only the members those cases
 * read: the delayed close of a shared resource (case 3), a request that logs its failure (case 6)
 * and a delayed flush (case 24).
 */

/** Counts the users of a shared resource. */
interface UsageCounter {
    val activeCount: Int
}
