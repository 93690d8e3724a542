package unnamed

import androidx.lifecycle.ViewModel

/**
 * The view model whose media code flow runs the playable check before a media loads
 * (CombineTransform kind 5 takes the media info repository from [repositoryHolder]).
 */
class MediaPlayViewModel(mediaInfoRepository: MediaInfoRepository) : ViewModel() {
    val repositoryHolder = RepositoryHolder(mediaInfoRepository)

    class RepositoryHolder(val repository: Any)
}
