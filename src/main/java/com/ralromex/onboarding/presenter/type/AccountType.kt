/*
 * Lists the account kinds a user can sign in with, each carrying a target string, an optional
 * title resource, an optional page name and a numeric custType; being Parcelable, a value can be
 * passed between screens in a Bundle or Intent.
 */
package com.ralromex.onboarding.presenter.type

import android.os.Parcelable
import account.AccountTitleResources
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AccountType(val target: String, val titleRes: Int? = null, val page: String? = null, val custType: Int) : Parcelable {
    TVING(target = "tving", titleRes = AccountTitleResources.tvingTitle, custType = 90),
    NAVER(target = "naver", titleRes = AccountTitleResources.naverTitle, page = "LoginNaver", custType = 93),
    KAKAO(target = "kakao", titleRes = AccountTitleResources.kakaoTitle, page = "LoginKaKaotalk", custType = 94),
    /**
     * FACEBOOK sets neither titleRes nor page, so both are null here, and TVING and CJONE also
     * leave page null; callers must handle null for either field.
     */
    FACEBOOK(target = "facebook", custType = 91),
    TWITTER(target = "twitter", titleRes = AccountTitleResources.twitterTitle, page = "LoginTwitter", custType = 92),
    APPLE(target = "apple", titleRes = AccountTitleResources.appleTitle, page = "LoginApple", custType = 96),
    CJONE(target = "cjone", titleRes = AccountTitleResources.cjoneTitle, custType = 10)
}
