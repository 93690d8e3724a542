package unnamed

/** [decoder]에서 [job]을 [value]로 처리하는 코루틴 Lambda */
fun decodeTask(
    decoder: ImageDecoder2,
    job: DecodeJob,
    value: Double
): suspend TaskScope.() -> Unit = {
    decoder.process(job, value)
}
