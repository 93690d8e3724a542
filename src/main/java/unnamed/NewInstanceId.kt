package unnamed

import java.util.UUID

/** A fresh instance id for a route entry. */
fun newInstanceId(): String = UUID.randomUUID().toString()
