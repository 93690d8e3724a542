/*
 * Kind 0 suspends until the owner's job finishes, and any other kind runs owner.execute.
 */
package unnamed

public class SuspendRunner3(
    val owner: RunnerOwner,
    val kind: Int,
) {
    public suspend fun run() {
        when (kind) {
            0 -> owner.job.join()
            else -> owner.execute()
        }
    }
}
