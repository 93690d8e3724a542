package unnamed

import com.gaudiolab.sol.android.Configuration
import com.gaudiolab.sol.android.Parameters
import com.gaudiolab.sol.android.SolMusicOne
import com.ralromex.logger.TvingLog
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.ShortBuffer
import java.util.concurrent.atomic.AtomicBoolean

// 오디오 샘플을 실시간으로 처리하는 메인 클래스
// SolMusicOne 엔진으로 PCM 블록 단위 라우드니스 정규화를 수행
class AudioLoudnessProcessor(
    // 공유 상태 (parameters, flag, configuration)
    private val context: ProcessorContext,
    // 엔진 생성에 사용하는 설정 정보
    appInfo: AppInfo,
    // 메타데이터 목록
    private val metadataEntries: List<MetadataEntry>?,
    // 타겟 라우드니스 값 (외부에서 주입)
    private val targetLoudness: Int,
    serviceConfig: ServiceConfig
) : daf {

    // 초기화 결과 (0 = 성공)
    private var setupResult: Int = 0
    // PCM 블록 크기 (샘플 단위) - samplesPerBlock * 채널 수
    private var blockLength: Int = 0
    // 샘플당 바이트 수 - 16비트 = 2바이트
    private var bytesPerSample: Int = 0
    // 샘플 비트 깊이 - 16비트 고정
    private var bitDepth: Int = 0
    // 스트림 종료 신호 수신 여부
    private var endOfStream: Boolean = false

    // 입력 PCM 블록 버퍼
    private lateinit var inputArray: ShortArray
    // 출력 PCM 블록 버퍼
    private lateinit var outputArray: ShortArray

    // 큰 입력 shortBuffer - 다음 블록에 필요한 잔량을 여기서 관리
    private lateinit var inputBuffer: ShortBuffer
    // 임시 shortBuffer - 버퍼 확장 시 기존 데이터 임시 보관
    private lateinit var tempBuffer: ShortBuffer

    // 공지(CAUT0004) 엔트리 정보
    @JvmField
    val cautionCode: kfe<String?> = kotlinx.coroutines.flow.MutableStateFlow(null)
    /**
     * Integrated loudness of the caution entry; written once at setup, from the same entry as
     * cautionCode.
     */
    @JvmField
    val loudnessValue: kfe<Double> = kotlinx.coroutines.flow.MutableStateFlow(0.0)
    /**
     * Loudness range of the caution entry; written at setup together with loudnessValue.
     */
    @JvmField
    val loudnessRange: kfe<Double> = kotlinx.coroutines.flow.MutableStateFlow(0.0)

    // Loudnorm 디버깅용 - 계산된 gain(dB)과 출력 라우드니스
    val gainDb: kfe<Float> = kotlinx.coroutines.flow.MutableStateFlow(0.0f)
    /**
     * Set after every processed block from the engine's output integrated loudness measurement.
     */
    val integratedLoudness: kfe<Float> = kotlinx.coroutines.flow.MutableStateFlow(0.0f)

    // 메타데이터 상태 (메타데이터 존재 시 결과 0이면 "Valid", 12이면 "Invalid", 그 외 "Default")
    private val metadataState: kfe<String?> = kotlinx.coroutines.flow.MutableStateFlow(null)

    // 입력 shortBuffer 크기 배수 (블록 크기의 10배)
    private val bufferMultiplier: Int = 10
    // 1 바이트 = 8 비트
    private val bitsPerByte: Int = 8

    // 처리 완료된 출력 데이터를 담는 바이트 버퍼
    private var outputByteBuffer: ByteBuffer? = jd0.a

    // 엔진 처리 결과를 담는 direct 바이트 버퍼
    private var nativeByteBuffer: ByteBuffer = jd0.a
    /**
     * Short view of nativeByteBuffer; both must be moved together, since a short position of n
     * means byte position n * bytesPerSample.
     */
    private var nativeShortBuffer: ShortBuffer = jd0.a.asShortBuffer()

    // inputBuffer에 누적된 미처리 샘플 수
    private var pendingSamples: Int = 0

    // SDK 초기화 상태 (스레드 안전)
    private val initialized: AtomicBoolean = AtomicBoolean(false)

    // Loudnorm 처리 엔진
    private val engine: SolMusicOne = SolMusicOne(appInfo.settings)

    // 특수 공지(CAUTION) 엔트리만 필터링
    private fun findCautionEntry(entries: List<MetadataEntry>): MetadataEntry? =
        entries.firstOrNull { it.code == "CAUT0004" }

    // 입력/출력 PCM 블록 버퍼 및 출력용 ByteBuffer 할당
    // 입력 shortBuffer를 필요한 크기로 재할당할 때도 호출됨
    private fun allocateBuffers(bufferSize: Int) {
        // PCM 입력 블록
        inputArray = ShortArray(blockLength)
        // PCM 출력 블록
        outputArray = ShortArray(blockLength)
        // 입력 shortBuffer - 불완전 블록 잔량 누적용
        inputBuffer = ShortBuffer.allocate(bufferSize)

        // 처리 결과를 담을 direct ByteBuffer
        nativeByteBuffer = ByteBuffer.allocateDirect(bufferSize * bytesPerSample)
            .order(ByteOrder.nativeOrder())
        // The short view shares the direct buffer's memory and native byte order, so shorts the
        // engine writes come out as bytes in the order the engine expects.
        nativeShortBuffer = nativeByteBuffer.asShortBuffer()
        // 비어 있는 읽기 상태로 전환
        nativeByteBuffer.flip()
        // Flipping right after allocation leaves limit 0, so a caller reading before the first k()
        // call sees no bytes.
        nativeShortBuffer.flip()
    }

    // 엔진 초기화 상태를 해제하고 재설정한다.
    // CAS 패턴으로 스레드 안전하게 1회만 수행
    private fun resetCore() {
        // The flag is cleared before engine.reset() so a concurrent k() stops feeding the engine
        // while it resets.
        if (initialized.get()) {
            initialized.compareAndSet(true, false)
            val message = "resetCore: " + engine.reset()
            if (AppLogging.logger != null) {
                TvingLog.d(TAG, message, 3)
            }
        }
    }

    // native 처리 결과로 메타데이터 상태 생성
    private fun updateMetadataState(setupResult: Int) {
        // Retry loop: j() swaps the value only if it still equals the one read, so the state
        // written is always computed from current metadata.
        while (true) {
            val currentState: String? = metadataState.value
            val metadata: ByteArray? = context.parameters.metadata
            // 메타데이터 존재 + 결과 0이면 "Valid", 메타데이터 존재 + 결과 12이면 "Invalid"
            val newState: String? =
                if (metadata != null && setupResult == 0) "Valid"
                else if (metadata != null && setupResult == 12) "Invalid"
                else "Default"
            // "Valid" or "Invalid" only when metadata is set; a null metadata always gives
            // "Default" whatever the result code.
            if (metadataState.j(currentState, newState)) {
                break
            }
        }
    }

    // 실시간 처리 파이프라인은 항상 활성 상태
    override fun g(): Boolean {
        return true
    }

    // 종료 신호를 수신했는지 반환
    override fun h(): Boolean {
        return endOfStream
    }

    // 처리 완료된 출력 ByteBuffer를 반환
    override fun i(): ByteBuffer? {
        return outputByteBuffer
    }

    /**
     * Drops all buffered input and output without touching blockLength or the buffer sizes; does
     * nothing before l() has set up the engine.
     */
    override fun j(buffer: hd0) {
        if (initialized.get() == true) {
            endOfStream = false
            inputBuffer.clear()
            outputByteBuffer = jd0.a
            pendingSamples = 0
            if (initialized.get() == true) {
                val message = "flushCore: ${engine.flush()}"
                if (AppLogging.logger != null) {
                    TvingLog.d(TAG, message, 3)
                }
            }
        }
    }

    // PCM 데이터 입력 처리 메인 루프
    override fun k(input: ByteBuffer?) {
        // Comes from the configuration written in l(), so k() needs l() to have run first.
        val samplesPerBlock: Int = context.configuration.samplesPerBlock
        val flag: AtomicBoolean = context.flag

        // If setup failed, input passes through untouched and no loudness processing happens.
        if (setupResult == 0) {
            // input must not be null while setup succeeded; an empty buffer leaves the previous
            // output in place.
            if (input!!.hasRemaining()) {
                val remaining: Int = input.remaining()
                // 입력 데이터가 현재 버퍼 용량을 초과하면 자동 확장
                if (inputBuffer.capacity() < remaining) {
                    // 기존 버퍼를 읽기 상태로 전환
                    inputBuffer.flip()
                    // 현재 limit(= position) 크기로 임시 버퍼 생성
                    tempBuffer = ShortBuffer.allocate(inputBuffer.limit())
                    // 기존 데이터를 임시 버퍼에 복사
                    tempBuffer.put(inputBuffer)
                    // 임시 버퍼 position을 0으로 되돌림
                    tempBuffer.position(0)
                    // inputBuffer 재할당 (remaining + pendingSamples * bytesPerSample 크기)
                    allocateBuffers(remaining + (pendingSamples * bytesPerSample))
                    // 임시 버퍼에 있던 데이터를 다시 inputBuffer로 복사
                    inputBuffer.put(tempBuffer)

                    // Pending samples must be copied back before the new frame is appended, so the
                    // leftover partial block keeps its place in front.
                    tempBuffer.clear()
                }
                // 출력 direct 버퍼 재설정 (이전 상태 초기화)
                nativeByteBuffer.clear()
                nativeShortBuffer.clear()

                // 입력 ShortBuffer에 현재 프레임을 직접 누적
                inputBuffer.put(input.asShortBuffer())
                // Leftover samples from the last call sit before the new frame, so blocks are read
                // in order.
                inputBuffer.flip()

                // 누적된 미처리 샘플 수 계산 (바이트 수를 샘플당 바이트 수로 나누어 shorts 수로 변환)
                pendingSamples += remaining / bytesPerSample
                // 블록 단위로 처리할 수 있는 블록 수 계산
                val processableBlocks = pendingSamples / blockLength

                // Reads whole blocks only, e.g. 1024-sample stereo blocks with 2500 pending give 2
                // blocks and leave 452.
                for (i in 0 until processableBlocks) {
                    inputBuffer.get(inputArray, 0, blockLength)

                    if (initialized.get()) {
                        // flag가 true일 때만 설정이 변경된 것임
                        if (flag.get()) {
                            // Parameters changed elsewhere reach the engine only between blocks,
                            // and only when the flag says so.
                            val status: Int = engine.update(context.parameters)
                            // 처리가 끝나면 다시 false로 되돌림
                            flag.compareAndSet(true, false)
                            updateMetadataState(status)
                        }
                        // 엔진에 PCM 배열 입력하여 Loudnorm 처리
                        engine.process(inputArray, outputArray, samplesPerBlock)
                        // 출력 배열을 direct ShortBuffer에 저장
                        nativeShortBuffer.put(outputArray)

                        // 바이트 버퍼 position을 채워진 short 수에 맞춤
                        nativeByteBuffer.position(nativeShortBuffer.position() * bytesPerSample)
                        // Loudnorm 측정 활성화 (매 블록마다 측정 결과 파라미터로 받음)
                        engine.setParameter("loudnorm.enableLoudnessMeasure", 1)
                        // Measurement is turned on before the loudness is read, and is set again
                        // for every block.
                        val loudness: Float =
                            engine.getFloatParameter("loudnorm.outputIntegratedLoudness")

                        while (true) {
                            val currentLoudness: Float = this.integratedLoudness.value
                            if (integratedLoudness.j(currentLoudness, loudness)) {
                                break
                            }
                        }
                    }
                    // 처리된 블록만큼 대기 중인 샘플 수 차감
                    pendingSamples -= blockLength
                }

                // 처리되지 않은 잔량(블록 단위 미달 분)을 inputBuffer의 앞부분으로 이동시켜 다음 루프를 기다림
                inputBuffer.compact()

                // 출력 direct 버퍼를 읽기 가능 상태로 전환
                nativeByteBuffer.flip()
                nativeShortBuffer.flip()
                // 최종 결과물을 출력 버퍼로 지정
                outputByteBuffer = nativeByteBuffer

                // Marks the whole input as consumed; asShortBuffer() copied without moving input's
                // position.
                input.position(input.position() + remaining)
            }
        } else {
            // Same buffer is returned; nothing is copied.
            outputByteBuffer = input
        }
    }

    // 오디오 포맷 설정 및 초기화
    override fun l(inputFormat: gd0?): gd0? {
        // 외부 configuration/parameters 레퍼런스 획득
        val config: Configuration = context.configuration
        // Both objects are shared through context, so these writes are seen by k() and by anyone
        // holding the context.
        val params: Parameters = context.parameters

        // 비트 깊이 16비트 고정
        bitDepth = 16

        // 이미 초기화된 상태라면 재설정
        if (initialized.get()) {
            // A format change re-runs setup: reset clears the flag so the branch below allocates
            // and sets up again.
            resetCore()
        }

        // 입력 포맷에서 채널 수 추출
        val channels = inputFormat!!.b
        // 입출력 채널 수 동일하게 설정
        config.numInputChannels = channels
        config.numOutputChannels = channels
        // 샘플 레이트 설정 (예: 44100, 48000)
        config.sampleRate = inputFormat.a
        // 블록당 샘플 수 설정 (512 고정)
        config.samplesPerBlock = SolMusicOne.SamplesPerBlock.k512.raw
        // 샘플 포맷 지정 (signed 16-bit integer LE)
        config.format = SolMusicOne.Format.kS16leI

        // Loudnorm 모드 활성화
        params.isEnable = true
        // LSC 기본 모드
        params.loudnessType = SolMusicOne.LoudnessType.kLSC_Basic
        // 외부에서 주입된 타겟 라우드니스 값 적용
        params.targetLoudness = targetLoudness

        // 블록 크기 = 샘플 수 * 채널 수
        blockLength = config.samplesPerBlock * config.numInputChannels
        // 샘플당 바이트 수(채널 제외)
        bytesPerSample = bitDepth / bitsPerByte

        // 초기 입력 버퍼 크기 = 블록 크기 * 바이트 * 배수(10)
        val bufferSize = blockLength * bytesPerSample * bufferMultiplier

        // 아직 초기화 전이면 버퍼 할당 및 엔진 초기화
        if (initialized.get() == false) {
            // Buffers depend on the channel count, so they are sized only after blockLength is
            // known.
            allocateBuffers(bufferSize)

            if (initialized.get() == false) {
                // Flag is set before setup, so k() may run against the engine while setup is still
                // going on.
                initialized.compareAndSet(false, true)

                // 공지(CAUT0004) 엔트리의 데이터를 메타데이터로 설정, 없으면 비움
                val cautionBytes: ByteArray? =
                    metadataEntries?.let { findCautionEntry(it) }?.data

                // Metadata is cleared explicitly so a caution entry from an earlier setup is not
                // reused.
                if (cautionBytes != null) {
                    params.metadata = cautionBytes
                    params.metadataLength = cautionBytes.size
                } else {
                    params.metadata = null
                    params.metadataLength = 0
                }
                engine.setup(config, params).also { setupResult = it }
                // The update result overwrites the setup result; only this later code decides
                // pass-through in k().
                engine.update(params).also { this.setupResult = it }
                // Parameters were just applied, so a pending change flag would only cause a
                // redundant update.
                context.flag.compareAndSet(true, false)
                updateMetadataState(setupResult)

                // 공지 엔트리는 엔진 파라미터가 설정된 이후에 파싱한다.
                metadataEntries?.let { entries ->
                    findCautionEntry(entries)?.let { entry ->
                        while (true){
                            val currentCode = cautionCode.value
                            if(cautionCode.j(currentCode, entry.code))
                                break
                        }
                        while (true){
                            val currentLoudness = loudnessValue.value
                            if(loudnessValue.j(currentLoudness, entry.loudness))
                                break
                        }
                        while (true){
                            val currentRange = loudnessRange.value
                            if(loudnessRange.j(currentRange, entry.range))
                                break
                        }
                    }
                }
            }
        }

        // Loudnorm 계산된 gain (dB) 업데이트
        while (true) {
            val currentGain: Float = this.gainDb.value
            // Read on every l() call, even when setup was skipped.
            val newGain: Float = engine.getFloatParameter("loudnorm.calculatedGainDb")
            if (this.gainDb.j(currentGain, newGain)) {
                break
            }
        }

        // 입력 포맷을 그대로 반환 (포맷 변경 없음)
        return inputFormat
    }

    /**
     * End of stream is only recorded; k() does not check it, and j() or reset() clear it.
     */
    override fun m() {
        endOfStream = true
    }

    override fun reset() {
        // The -1 values mark the configuration as not set until the next l().
        endOfStream = false
        // configuration을 유효하지 않은 값으로 초기화
        context.configuration.sampleRate = -1
        context.configuration.numInputChannels = -1
        // 출력 버퍼 초기화(빈 상태)
        nativeByteBuffer = jd0.a
        // 엔진 등 자원 해제
        if (initialized.get()) {
            resetCore()
        }
    }

    companion object {
        private const val TAG: String = "TvingAudioProcessorImpl"
    }
}
