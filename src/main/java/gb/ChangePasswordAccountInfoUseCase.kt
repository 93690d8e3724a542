package gb

/** Changes the signed-in user's password. */
class ChangePasswordAccountInfoUseCase {
    suspend fun execute(password: String): ApiResult<AccountAnswer<ResultBody>> =
        AccountInfoCalls.call("POST", "changePassword", "pw" to password)
}
