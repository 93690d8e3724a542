/*
 * Value pairing a key string with a watermark string.
 */
package unnamed

data class WatermarkOptions(val key : String , val watermark : String)
