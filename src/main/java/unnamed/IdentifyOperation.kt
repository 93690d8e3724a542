package unnamed

/** An analytics identify operation on a user property, with the key the server reads. */
enum class IdentifyOperation(val operationType: String) {
    SET("\$set"), SET_ONCE("\$setOnce"), ADD("\$add"), APPEND("\$append"), CLEAR_ALL("\$clearAll"),
    PREPEND("\$prepend"), UNSET("\$unset"), PRE_INSERT("\$preInsert"), POST_INSERT("\$postInsert"), REMOVE("\$remove")
}
