package unnamed

import com.google.gson.annotations.SerializedName

data class Category6(@SerializedName("ko") val ko: String?)
