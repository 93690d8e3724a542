package unnamed

/** The options of a filter option list (ComposableLambda7 case 13). */
interface FilterOptions
