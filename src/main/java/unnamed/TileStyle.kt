/*
 * The three tile styles TileContentLambda accepts: DEFAULT, CARD and GRID.
 */
package unnamed

enum class TileStyle { DEFAULT, CARD, GRID }
