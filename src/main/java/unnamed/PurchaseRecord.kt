package unnamed

import java.util.UUID

/** A purchase screen destination, told apart by its instance id. */
interface PurchaseRecord {
    val instanceId: String
}

fun generateInstanceId(): String = UUID.randomUUID().toString()
