package net.cj.cjhv.gs.tving.view.scaleup.my.accountinfo

/** The password check's answer: its code ("Y" when the password is right) and message. */
class PasswordVerifyResult(private val code: String = "", private val msg: String = "") {
    fun resultCode(): String = code

    fun message(): String = msg
}
