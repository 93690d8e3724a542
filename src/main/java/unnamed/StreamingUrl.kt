/*
 * Holds seven string fields that describe a stream: a recommended URL, codec and watermark, plus a
 * URL, a codec, a watermark key and a watermark. All fields are read-only and set at construction.
 * Equality, hashing and the text form all cover every field in declaration order.
 */
package unnamed

private class StreamingUrl {
  @g6d("recommend_url")
  val recommendUrl = ""

  @g6d("recommend_codec")
  val recommendCodec = ""

  @g6d("recommend_watermark")
  val recommendWatermark = ""

  @g6d("url")
  val url = ""

  @g6d("codec")
  val codec = ""

  @g6d("watermark_key")
  val watermarkKey = ""

  @g6d("watermark")
  val watermark = ""

  override fun toString() =
    "StreamingUrl(recommendUrl=$recommendUrl, recommendCodec=$recommendCodec, recommendWatermark=$recommendWatermark, url=$url, codec=$codec, watermarkKey=$watermarkKey, watermark=$watermark)"

  override fun hashCode(): Int {
    // Folds each field in with multiplier 31, so order matters: swapping the values of url and
    // codec usually changes the hash.
    var result = recommendUrl.hashCode()
    result = 31 * result +recommendCodec.hashCode()
    result = 31 * result +recommendWatermark.hashCode()
    result = 31 * result +url.hashCode()
    result = 31 * result +codec.hashCode()
    result = 31 * result +watermarkKey.hashCode()
    result = 31 * result +watermark.hashCode()
    return result
  }

  /**
   * Compares fields in the same order as hashCode and returns false at the first mismatch.
   */
  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is StreamingUrl) return false

    if(recommendUrl != other.recommendUrl) return false
    if(recommendCodec != other.recommendCodec) return false
    if(recommendWatermark != other.recommendWatermark) return false
    if(url != other.url) return false
    if(codec != other.codec) return false
    if(watermarkKey != other.watermarkKey) return false
    if(watermark != other.watermark) return false

    return true
  }
}
