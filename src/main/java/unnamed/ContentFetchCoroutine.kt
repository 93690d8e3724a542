/*
 * Runs block once and turns a successful TvingResponse into a PlaybackResult, with status
 * defaulting to an empty string, data copied over and success meaning isZeroCode; a failure never
 * returns a result.
 */
package unnamed

/**
 * API 호출 후 응답을 [PlaybackResult]로 매핑한다. 실패 시 [ApiException]은
 * [BillingWebBridge.toResult], [ExecutionException2]는 [BillingWebBridge.parseResponse]를
 * 거치며, 그 외 예외는 그대로 던진다.
 */
suspend inline fun ContentFetchCoroutine(
    crossinline block: suspend () -> TvingResponse<*>,
    errorMapper: ApiCallRunner,
): PlaybackResult<Any?> {
    var result: PlaybackResult<Any?> = PlaybackResult("", null, false)
    // runCatching catches every Throwable, cancellation included, so each failure goes through the
    // mapping below before it is thrown.
    val value = runCatching { block() }
    if (value.isSuccess) {
        val response = value.getOrThrow()
        result = PlaybackResult(
            status = response.getStatus() ?: "",
            data = response.getData(),
            success = response.isZeroCode()
        )
    } else {
        val exception = value.exceptionOrNull()!!
        throw when (exception) {
            is ApiException -> BillingWebBridge.toResult(exception)
            is ExecutionException2 -> errorMapper.secondary.parseResponse(exception)
            else -> exception
        }
    }
    return result
}
