package wa

/** The account info change: email id and domain, phone, and the two Y/N flags. */
data class ModifyRequest(
    val emailId: String,
    val emailDomain: String,
    val phone: String,
    val userIdYn: String,
    val useYn: String
)
