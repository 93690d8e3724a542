package unnamed

/** A filter chip's item (ComposableLambda7 case 12). */
interface FilterItem
