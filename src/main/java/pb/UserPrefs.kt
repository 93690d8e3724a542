package pb

import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor

/** The signed-in user's sign-in kind, as the older login keeps it. */
object UserPrefs {
    fun custType(): String = CNLoginProcessor.custType() ?: ""

    /** "Y" for a sign-in through an SNS account (Facebook 91, Twitter 92). */
    fun loginType(): String = if (custType() == "91" || custType() == "92") "Y" else "N"
}
