package unnamed

/** The billing history answer: its entries, each with a title, contents and a history date. */
class BillingHistoryResponse(@JvmField val results: List<Item>?) {
    class Item(@JvmField val title: String?, @JvmField val contents: String?, @JvmField val history: History?)

    /** [insertDate] is yyyyMMddHHmmss as a number. */
    class History(@JvmField val insertDate: Long?)
}
