package unnamed

/** The account's valid tickets with the player settings and banners that come with them. */
data class ValidTicketInfo(
    val isSub: Boolean,
    val playerSetting: PlayerFlags,
    val paymentList: List<PaymentTicket>,
    val paidPlanBanner: PocketPlanBanner,
    val fullBpMaxDays: String,
    val trialBpProduct: TrialBpProduct?,
    val plusProductInfo: PlusProductInfo?,
)
