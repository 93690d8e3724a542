package unnamed

object OnBackPressed
