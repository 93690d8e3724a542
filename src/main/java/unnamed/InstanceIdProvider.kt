package unnamed

import java.util.UUID

/** A route or screen entry that carries its own instance id (see Wish). */
interface InstanceIdProvider

/** A fresh instance id for a route entry. */
fun newInstanceId(): String = UUID.randomUUID().toString()
