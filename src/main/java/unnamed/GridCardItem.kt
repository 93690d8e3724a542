package unnamed

/** A grid card of a home list; RenderCardItem draws it as a layout card. */
interface GridCardItem
