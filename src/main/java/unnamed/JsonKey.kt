package unnamed

/** Gson's SerializedName under the names the response models use. */
typealias JsonKey = com.google.gson.annotations.SerializedName
typealias JsonField = com.google.gson.annotations.SerializedName
typealias g6d = com.google.gson.annotations.SerializedName
