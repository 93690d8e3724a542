package unnamed

data class VtrTag2(val width: Int, val height: Int)
