/*
 * Function object that finishes the given MainActivity each time it is invoked.
 */
package net.cj.cjhv.gs.tving.view.scaleup

internal class FinishActivityRef(private val receiver: MainActivity) : () -> Unit
{
    fun callFinish() = receiver.finish()

    override fun invoke()
    {
        callFinish()
    }
}
