package unnamed

/** Display density used to size a player surface. */
interface DisplayDensity
