package unnamed

enum class LinkSource { DEFAULT }
