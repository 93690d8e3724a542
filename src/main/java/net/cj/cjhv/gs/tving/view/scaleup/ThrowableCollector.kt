/*
 * Maps throwables from a flow to reactions on MainActivity after printing and logging each one. An
 * unavailable region opens DownloadActivity at once. A temporary error shows a non-cancelable
 * dialog whose confirm button opens that same screen. A reload-required error reinitializes main
 * data, and expired auth shows its dialog.
 */
package net.cj.cjhv.gs.tving.view.scaleup

import util.StringHelper
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.flow.FlowCollector
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.view.scaleup.download.DownloadActivity
import navigation.runActivityStart
import errors.StreamError

internal class ThrowableCollector(
    private val activity: MainActivity,
) : FlowCollector<Throwable>
{
    override suspend fun emit(value: Throwable)
    {
        value.printStackTrace()

        TvingLog.d("throwableFlow.collect: ${value}")

        // There is no else branch, so a throwable outside these four StreamError cases is only
        // printed and logged.
        when (value)
        {
            is StreamError.UnavailableRegion ->
            {
                activity.runActivityStart(
                    className = DownloadActivity::class.java,
                    params = mapOf(
                        "KEY_IS_UNAVAILABLE_REGION" to true,
                        "KEY_IS_SHOW_ENDING_DIALOG" to true,
                    ),
                )
            }

            is StreamError.TemporaryError ->
            {
                // 일시적 alert
                activity.showMessageDialog(
                    63,
                    msg = activity.getString(R.string.dialog_temporary_error_msg),
                    "",
                    yesBtn = StringHelper.getString(activity.applicationContext, R.string.common_confirm),
                    isCancelable = false,
                    yesCallback = ::openDownloadScreen,
                )
            }

            is StreamError.ReloadRequired ->
            {
                activity.initializeMainData()
            }
            is StreamError.AuthExpired ->
            {
                activity.runAuthExpiredDialog()
            }

        }
    }

    /**
     * This is the confirm callback of the temporary-error dialog; it passes the same two true
     * flags as the unavailable-region branch.
     */
    private fun openDownloadScreen()
    {
        activity.runActivityStart(
            className = DownloadActivity::class.java,
            params = mapOf(
                "KEY_IS_UNAVAILABLE_REGION" to true,
                "KEY_IS_SHOW_ENDING_DIALOG" to true,
            ),
        )
    }
}
