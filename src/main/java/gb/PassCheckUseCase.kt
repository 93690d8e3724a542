package gb

import xa.PasswordCheckRequest

/** Checks the typed password of the signed-in user. */
class PassCheckUseCase {
    suspend fun execute(request: PasswordCheckRequest): ApiResult<AccountAnswer<ResultBody>> =
        AccountInfoCalls.call("POST", "passCheck", "custType" to request.custType, "pw" to request.password)
}
