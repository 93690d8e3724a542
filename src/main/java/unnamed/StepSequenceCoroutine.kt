package unnamed

/**
 * steps 를 순서대로 돌며 각 동작에 맞는 Loader 메소드를 호출한다.
 * 몇 번째 step 인지(0부터)를 함께 넘긴다.
 */
class StepSequenceCoroutine(
    val steps: Array<DiffOperation>,
    val handler: Loader,
    val scope: StepTarget
) {
    /**
     * The index passed to Loader counts every step, END included, so a step after END gets an
     * index one higher than its position among calls.
     */
    suspend fun run() {
        var step = 0
        for (action in steps) {
            val nextStep = step + 1
            when (action) {
                DiffOperation.CALL_UPDATE_THUMBNAIL -> {
                    Loader.updateThumbnail(handler, scope, step)
                    step = nextStep
                }
                DiffOperation.CALL_UPDATE_SELECTED_ITEM -> {
                    Loader.updateSelectedItem(handler, scope, step)
                    step = nextStep
                }
                // END makes no call but still advances the step counter.
                DiffOperation.END -> {
                    step = nextStep
                }
            }
        }
    }
}
