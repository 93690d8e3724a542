package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * What the download manager plays through (ProviderFactory3 case 60, bound as the playback session factory): the
 * application scope, the download info of a media and the DRM licences. The signed-in account is the one the app's
 * preferences hold; the media's images are fetched over HTTP in the application scope's I/O.
 */
class DownloadServiceDeps(
    val applicationScope: CoroutineScope,
    val mediaInfoRepository: MediaInfoRepository,
    val drmRepository: DrmRepository,
) {
    val accountRepository: AccountRepository = AccountRepository()
    val fileRepository: FileRepository = object : FileRepository {
        override fun storeToFile(url: String, file: File): Flow<Resource> = flow<Resource> {
            val result = runCatching {
                file.parentFile?.mkdirs()
                java.net.URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                file
            }
            emit(result.fold({ ResourceSuccess(it) }, { ResourceError(it) }))
        }.flowOn(kotlinx.coroutines.Dispatchers.IO)
    }
}
