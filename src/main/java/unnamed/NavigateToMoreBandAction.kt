/*
 * This action has no state: every instance compares equal to every other, returns one fixed hash,
 * and prints the same fixed more-band address.
 */
package unnamed

class NavigateToMoreBandAction : Action {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToMoreBandAction) return false

        if ("exampleapp://home.example/more/curation/CR0176" != "exampleapp://home.example/more/curation/CR0176") return false

        return true
    }

    override fun hashCode(): Int {
        return 1709950795
    }

    override fun toString(): String {
        return "NavigateToMoreBand(apiUrl=exampleapp://home.example/more/curation/CR0176)"
    }
}
