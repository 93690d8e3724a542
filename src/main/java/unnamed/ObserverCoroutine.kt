/*
 * Chooses work by kind: 0 and 1 collect flows f and h from owner.M() into a TvQrLoginCollector
 * tagged with that kind. Any other kind hands a TaskCoroutine to repeatOnViewLifecycle at STARTED.
 */
package unnamed

class ObserverCoroutine(
    private val kind: Int,
    private val owner: FragmentHost
) {
    suspend fun invokeSuspend() {
        when (kind) {
            0 -> owner.M().f.collect(TvQrLoginCollector(owner, 0))

            1 -> owner.M().h.collect(TvQrLoginCollector(owner, 1))

            else ->
                repeatOnViewLifecycle(
                    owner,
                    LifecycleState.STARTED,
                    TaskCoroutine(owner, null, 12)
                )
        }
    }
}
