package we

import cd.ProvisionResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.LabelDataSource

/**
 * The older main screen's provisioning (SwitchingProvider case 30), read through [dataSource].
 * The data source holds no provisioning source yet, so the result stays Loading.
 */
class GetProvisionUseCase(val dataSource: LabelDataSource) {
    private val results = MutableStateFlow<ProvisionResult>(ProvisionResult.Loading)

    fun execute(): Flow<ProvisionResult> = results
}
