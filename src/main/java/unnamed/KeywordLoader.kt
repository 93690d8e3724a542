package unnamed

import com.ralromex.core.domain.home.model.popup.DarkPatternPopUp

/** Loads the price-increase agreement popup for the web screen (ProfileUpdater.loadBridgeParams) from the billing repository. */
class KeywordLoader(private val repository: DarkPatternRepository) {
    suspend fun load(): DarkPatternPopUp = repository.fetchAgreementInfo()
}
