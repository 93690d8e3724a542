package gb

/** Reads the signed-in user's account information. */
class UserInfoUseCase {
    suspend fun execute(unit: Unit): ApiResult<AccountAnswer<UserInfo>> =
        AccountInfoCalls.call("GET", "accountInfo")
}
