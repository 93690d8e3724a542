package unnamed

/** How [KeyedFactory.obtain] treats an element already kept under the key: DEFAULT reuses it, REPLACE keeps the new one. */
enum class ObtainPolicy { DEFAULT, REPLACE }
