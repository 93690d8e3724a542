/*
 * Game state that wraps the board for a successful outcome.
 */
package unnamed

data class BoardSuccess(val board: MultiModel) : GameState {
    override fun toString(): String = "Success(board=$board)"
}
