package unnamed

/** A chip row's model (ComposableLambda7 case 7). */
interface ChipData
