package unnamed

/**
 * The fields of a 1:1 inquiry, as [AccountRequestService.requestAuthCode] fills them; [ApiHolder.requestAuth]
 * sends them as the inquiry call's categoryId (name), subCategoryId (category), title, contents, email,
 * tel1-3, qnaDevice (attachment) and qnaDeviceName (agreement).
 */
data class AuthCodeRequest(
    val name: String,
    val email: String,
    val category: String,
    val title: String,
    val content: String,
    val tel1: String,
    val tel2: String,
    val tel3: String,
    val attachment: String,
    val agreement: String,
)
