package unnamed

import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/** Reads the signed-in user from the stored login (CUST_ID, PROFILE_NO). */
class UserInfoProvider(private val preferences: PreferenceStore) {
    fun getUserInfo(): ProfileUserInfo = ProfileUserInfo(
        preferences.getString("CUST_ID", ""),
        preferences.getString("PROFILE_NO", "").toLongOrNull() ?: 0L,
    )
}

val MainActivity.userInfoProvider: UserInfoProvider get() = UserInfoProvider(preference)
