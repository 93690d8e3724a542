/*
 * Suspend call that builds stream info for a media code. A code starting with "P" is first
 * prepared and then resolved through a preview fetch into a stream code; any other code is used as
 * it is. The stream type and the Y/N flag come from the quality stored for the account and the
 * original media code. A response code other than "000" raises an API error.
 */
package unnamed

class StreamInfoCoroutine(
    @JvmField val repository: MediaInfoRepository,
    @JvmField val mediaCode: String
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val settings = repository.settings
        val qualityStore = repository.qualityStore
        val streamCode: String
        if (!mediaCode.startsWith("P")) {
            streamCode = mediaCode
        } else {
            repository.prepare(mediaCode)
            val preview = repository.previewApi.fetch(mediaCode)
            streamCode = repository.resolveMediaCode(mediaCode, preview as PreviewResponse)
        }
        val quality = qualityStore.find(settings.current().accountId, mediaCode)
        // A stored resolution of 1080 or more selects stream50; a resolution of 720, or no stored
        // entry (treated as 0), selects stream40.
        val streamType = if ((quality?.resolution ?: 0) >= 1080) "stream50" else "stream40"
        val selected = qualityStore.find(settings.current().accountId, mediaCode)
        val enabled = selected != null && selected.enabled
        val flag = if (enabled) "Y" else "N"
        val response = repository.streamApi.requestStream(streamCode, streamType, flag) as StreamResponse
        if (response.result().code() != "000") {
            val code = response.result().code()
            val message = response.result().message()
            throw MediaInfoRepository.apiError(code, message ?: "")
        }
        return repository.toResult(response, streamCode, enabled, null, null)
    }
}
