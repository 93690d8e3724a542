package unnamed

/** A view's attributes by name, as a layout describes them (none when null). */
class ViewAttributes(val attributes: Map<String, Any?>?)
