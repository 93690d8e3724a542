package unnamed

/** A screen that hands out its ROG controller. */
interface RogHost {
    fun getRogProvider(): ControllerHolder
}
