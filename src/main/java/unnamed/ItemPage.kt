package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

/** One page of bands: its items, paging, the auth gate that came with it and how many bands the server sent. */
data class ItemPage(val items: List<UiItem>, val paging: PageInfo, val authGate: AuthGate?, val count: Int) {
    companion object {
        @JvmStatic fun withItems(page: ItemPage, items: List<UiItem>): ItemPage = page.copy(items = items)
    }
}
