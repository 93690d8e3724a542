package unnamed

/** How the screen lays out its tabs; the live tab row draws only in the scrollable layout. */
interface TabLayoutMode
