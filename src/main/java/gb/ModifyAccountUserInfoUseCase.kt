/*
 * Posts the request's emailId, emailDomain, phone, userIdYn and useYn values as modifyAccount form
 * fields and returns the parsed ResultBody answer.
 */
package gb

import wa.ModifyRequest

/** Saves the account's email, phone and flags. */
class ModifyAccountUserInfoUseCase {
    suspend fun execute(request: ModifyRequest): ApiResult<AccountAnswer<ResultBody>> =
        AccountInfoCalls.call("POST", "modifyAccount", "emailId" to request.emailId, "emailDomain" to request.emailDomain, "phone" to request.phone, "userIdYn" to request.userIdYn, "useYn" to request.useYn)
}
