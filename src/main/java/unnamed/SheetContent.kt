package unnamed

/** What the sheet host shows: a menu sheet, or the sheet request of the screen below (LocalSheet). */
sealed interface SheetContent

/** A menu sheet; its row selects it (the host's onSelect). */
class MenuSheet : SheetContent

data object LocalSheet : SheetContent
