package unnamed

/** A required text field was left empty (WebActionHandler kind 19 sets it as the field's error). */
object InputRequiredError
