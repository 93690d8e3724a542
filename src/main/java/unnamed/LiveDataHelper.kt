package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow

/** A flow seen as LiveData, for Java screens that observe it. */
object LiveDataHelper {
    @JvmStatic fun <T> asLiveData(flow: Flow<T>): LiveData<T> = flow.asLiveData()
}
