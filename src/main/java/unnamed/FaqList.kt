package unnamed

/** One page of the customer center's FAQs. */
data class FaqList(val faqs: List<Faq>)
