package unnamed

/** What a button holds: its label, its label with an icon, or an icon. */
enum class ButtonStructure { Contain, LabelIcon, Icon }
