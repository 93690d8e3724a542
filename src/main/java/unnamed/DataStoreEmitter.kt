package unnamed

import com.navercorp.nid.core.log.NidLog

// Emits a fallback value when the data flow fails; the cause itself is ignored.
suspend fun FlowCollector2.emitDataStore(index: Int, cause: Throwable) {
    // Indexes 0 and 1 emit the default state without logging; any other index logs and emits empty
    // data.
    when (index) {
        0 -> {
            emit(DefaultState.INSTANCE)
        }
        1 -> {
            emit(DefaultState.INSTANCE)
        }
        else -> {
            NidLog.e("NidDataStore", "nidDataStore.data error")
            emit(DataStoreDefaults.emptyData())
        }
    }
}
