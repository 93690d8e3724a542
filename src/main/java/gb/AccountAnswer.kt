package gb

import com.google.gson.annotations.SerializedName

/** The older user API's answer: its body under "body". */
class AccountAnswer<T>(@SerializedName("body") val data: T)

/** A body whose result is a code ("Y" when done) and a message. */
class ResultBody(val result: ResultCode)

class ResultCode(val code: String, val message: String)

/** The signed-in user's account information. */
class UserInfo(
    val userId: String,
    val phone: String?,
    val email: String?,
    val emailDomain: String?,
    val emailDomainName: String?,
    val phoneNumber: String?,
    val phoneNumberMiddle: String?,
    val phoneNumberLast: String?,
    val userIdFlag: String?,
    val phoneFlag: String?
)
