package unnamed

/** One page of the FAQs of a category, as the FAQ tab loads them (the operator repository). */
interface ProgressSource {
    suspend fun loadItems(page: Int, pageSize: Int, category: String): FaqList
}
