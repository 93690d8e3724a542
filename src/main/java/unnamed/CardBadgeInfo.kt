package unnamed

/** Which label badges the card shows at its top: the primary (Original) badge, then the secondary (Only) badge. */
class CardBadgeInfo(val showPrimaryBadge: Boolean, val showSecondaryBadge: Boolean)

val CardItem.badgeInfo: CardBadgeInfo get() = CardBadgeInfo(label.isOriginal, label.isOnly)
