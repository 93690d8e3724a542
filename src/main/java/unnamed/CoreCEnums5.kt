// coreC: small value types: the server the app talks to, a content tile's style, an ad's size.
package unnamed

enum class ServerEnvironment { PROD, QC, QA, DEV, REBOOT }

enum class TileStyle { DEFAULT, CARD, GRID }

data class VtrTag2(val width: Int, val height: Int)
