/*
 * A value object for a player count: two instances are equal exactly when their counts match, and
 * the hash is the count's Integer hash.
 */
package unnamed;

public final class MultiplePlayersState {
    public final int playerCount;

    public MultiplePlayersState(int playerCount) {
        this.playerCount = playerCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MultiplePlayersState)) {
            return false;
        } else {
            MultiplePlayersState state = (MultiplePlayersState)other;
            return this.playerCount == state.playerCount;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.playerCount);
    }

    @Override
    public final String toString() {
        // The text is built by JsonLogger.wrapInt from the count and the prefix and suffix given
        // here.
        return JsonLogger.wrapInt(this.playerCount, "MultipleLive(playerCount=", ")");
    }
}
