package unnamed

import android.content.Context
import com.ralromex.logger.TvingLog
import javax.inject.Inject
import javax.inject.Singleton

/** Developer mode of non-production builds: keeps the signed-in profile and customer numbers for the developer screens. */
@Singleton
class DeveloperModeManager @Inject constructor() {
    var profileNo: String = ""
    var custNo: String = ""

    fun initialize(context: Context, profileNo: String, custNo: String) {
        this.profileNo = profileNo
        this.custNo = custNo
        TvingLog.d("developer mode on ${context.packageName}: profile=$profileNo cust=$custNo")
    }
}
