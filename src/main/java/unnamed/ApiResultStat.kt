/*
 * Records the outcome of one API call and serializes it as a nested object, attached under data to
 * the JSON that BaseEventStat builds.
 */
package unnamed

data class ApiResultStat(
    @JsonKey("endpoint")
            private val endpoint: String,
    @JsonKey("httpMethod")
            private val httpMethod: String,
    @JsonKey("isSucceeded")
            private val isSucceeded: Boolean,
    @JsonKey("latency")
            private val latency: Long,
    @JsonKey("errorCode")
    private val errorCode: Int?,
    @JsonKey("errorDescription")
    private val errorDescription: String?,
) : BaseEventStat(StatType.API_RESULT){

    override fun toJson(): JsonObject{
        val data = JsonObject()
        data.addString("endpoint" ,
            endpoint)
        // addBoolean and addLong take the value before the key, unlike addString; the keys success
        // and method differ from the JsonKey names.
        data.addBoolean(isSucceeded ,
            "success")
        data.addLong(latency ,
            "latency")
        data.addString("method" ,
            httpMethod)
        JsonHelpers.putOptionalInt(data, "error_code" ,
            errorCode)
        JsonHelpers.putOptionalString(data, "error_description" ,
            errorDescription)
        return super.toJson().also{
            it.add("data" ,
                data)
        }
    }
}
