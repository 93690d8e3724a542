package unnamed

/**
 * 显示 FAQ 列表命令
 */
data class ShowFaqs(val faqs: List<Any?>) : FaqCommand {
    /**
     * Prints the name as ShowFAQs, which differs from the class name.
     */
    override fun toString(): String = "ShowFAQs(faqs=$faqs)"
}
