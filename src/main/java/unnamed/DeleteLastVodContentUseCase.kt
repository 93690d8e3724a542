package unnamed

/** Deletes a content from the viewer's "continue watching" list (CheckWhiteListUseCase.deleteLastVodContent) through the home remote source. */
class DeleteLastVodContentUseCase(@JvmField val repository: com.ralromex.core.data.remote.source.HomeRemoteDataSource)
