package unnamed

// The server environments beside DevMode that a build can point at; each address provider picks
// its host by comparing against these instances.

object ProdMode : ChipRowComposables() {
    override fun toString(): String = "Prod"
}
