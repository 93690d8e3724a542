package unnamed

// Pieces that the compiled composable lambdas call: ComposeLambda3's drawer menu, ItemContentLambda's label slot. Written from what those lambdas do with them.

/** A drawer's menu (ComposeLambda3 kind 0): its entries and what a tap on one does. */
class MenuContent(@JvmField val entries: List<Any?>, @JvmField val onSelect: (Any?) -> Unit)
