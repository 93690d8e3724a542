// Gson's SerializedName under the tree's name, as other model files import it.
package unnamed

typealias JsonName = com.google.gson.annotations.SerializedName
