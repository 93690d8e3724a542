package unnamed

/** A button row's model (ComposableLambda7 case 5). */
interface ButtonData
