/*
 * Maps each sign-in account kind to the resource id of its title string, each value an Int from
 * the generated R class.
 */
package account

import net.cj.cjhv.gs.tving.R

/** Title strings of the sign-in account kinds. */
object AccountTitleResources {
    val tvingTitle = R.string.p2a1_account_title_tving
    val naverTitle = R.string.p2a1_account_title_naver
    val kakaoTitle = R.string.p2a1_account_title_kakao
    val twitterTitle = R.string.p2a1_account_title_twitter
    val appleTitle = R.string.p2a1_account_title_apple
    val cjoneTitle = R.string.p2a1_account_title_cjone
}
