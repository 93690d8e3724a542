package unnamed

import androidx.fragment.app.Fragment
import com.ralromex.logger.TvingLog

/** The account screens' fragments call [check] once their view is created. */
object FragmentChecks {
    /** Logs that [fragment]'s view was created, under the fragment's class name. */
    @JvmStatic
    fun check(fragment: Fragment) {
        TvingLog.d(fragment.javaClass.simpleName, "onViewCreated: view=${fragment.view != null}")
    }
}
