package unnamed

/** Whether a user id is the signed-in user's (the "CUST_ID" the log-in stored, as StoreHolder.getUserId reads it). */
class SessionKeyCheck {
    fun isValidKey(userId: String?): Boolean =
        !userId.isNullOrEmpty() &&
            userId == PreferenceStore(net.cj.cjhv.gs.tving.CNApplication.getContext()).getString("CUST_ID", "")
}
