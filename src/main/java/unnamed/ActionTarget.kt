package unnamed

/** Something a custom accessibility action runs in a coroutine (LambdaDispatcher kind 3). */
fun interface ActionTarget {
    suspend fun perform()
}
