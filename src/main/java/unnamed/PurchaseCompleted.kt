package unnamed

/** A purchase made from the detail screen went through (VodDetailFragment, FloatingWebFragment). */
data object PurchaseCompleted : PlayerEvent
