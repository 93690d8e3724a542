package unnamed

// What the live player fragment asks its view model, what the player's language dialog reports,
// the pre-release screens' events and the Tving Talk channel's handler events.

object PlayNextSportsClipEvent : PlayerEvent { val INSTANCE get() = this }
