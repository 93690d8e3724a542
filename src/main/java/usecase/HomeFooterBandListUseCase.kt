package usecase

import javax.inject.Inject
import unnamed.AppUtils2
import unnamed.HomeBandItem
import unnamed.UiItem

/** The footer bands a home shows under its last page (AppUtils2.loadFooter); none when they can't be made. */
class HomeFooterBandListUseCase @Inject constructor() {
    fun getFooterBands(): List<UiItem> = AppUtils2.loadFooter().getOrDefault(emptyList()).map(::HomeBandItem)
}
