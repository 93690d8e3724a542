package net.cj.cjhv.gs.tving.priceup

import a00.DateFormatter
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import cm.PlayerEventSender
import com.ralromex.data.remote.source.model.priceup.PriceUpAgreementsInfoDto
import com.ralromex.data.remote.source.model.priceup.PriceUpRecurPayInfoDto
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.cj.cjhv.gs.tving.CNApplication
import net.cj.cjhv.gs.tving.R
import sw.PriceUpNavigator
import sw.ProfileLineSpan
import sx.PriceUpAgreementBannerBinding
import zk.ApiServiceFactory
import zl.FeatureType

/**
 * 요금제 개편 서비스 검사를 수행하고 해당 조건에 맞는 가격 안내 및 동의 페이지 이동 버튼을 노출한다.
 */
class PriceUpAgreementBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PriceUpBannerBase(context, attrs, defStyleAttr) {

    // -------------------------------------------------------------------------------------------------
    // Member Values
    // -------------------------------------------------------------------------------------------------
    /** [androidx.lifecycle.Lifecycle] 기반의 코루틴 스코프 */
    private var coroutineScope: CoroutineScope? = null
    /** 배너 노출 여부 수신 콜백 */
    fun interface VisibilityListener { fun onVisibilityChanged(visible: Boolean) }

    // -------------------------------------------------------------------------------------------------
    // Dependency Values
    // -------------------------------------------------------------------------------------------------
    /** API 통신 주체 */
    lateinit var apiServiceFactory: ApiServiceFactory
    /** 서비스 사용 시나리오별 분석 클라이언트 */
    lateinit var sendEvent: PlayerEventSender

    // -------------------------------------------------------------------------------------------------
    // Widget Values
    // -------------------------------------------------------------------------------------------------
    /** 배너 레이아웃을 관리하는 뷰 바인딩 */
    private val binding = PriceUpAgreementBannerBinding.inflate(LayoutInflater.from(context), this, true)

    // -------------------------------------------------------------------------------------------------
    // Methods
    // -------------------------------------------------------------------------------------------------
    /**
     * 동의 일자와 프로필 이름을 조합한 메시지를 생성하여 반환한다.
     *
     * @param dto 인상 정보
     */
    private fun createAgreeMessage(dto: PriceUpAgreementsInfoDto?): SpannableString {
        // A null dto returns empty text, so the recur message is blank.
        var spannable = SpannableString("")
        if(dto != null) {
            // -----------------------------------------------
            // 사용자 프로필 정보를 포함한 메시지 생성
            // -----------------------------------------------
            val agreeMessage = DateFormatter.getDateAsFormat(
                dto.agreeDate,
                CNApplication.getInstance().getString(R.string.price_up_agreement_banner_message_after_agree_date)
            )

            // '|' is a placeholder that the drawable span covers below. For example, a date
            // message "X" and profile "Kim" give "X|Kim".
            spannable = SpannableString("$agreeMessage|${dto.profileName}")

            // -----------------------------------------------
            // 구분자 DrawableSpan 설정
            // -----------------------------------------------
            ContextCompat.getDrawable(CNApplication.getInstance(), R.drawable.price_up_agreement_banner_profile_line)?.run {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)

                // 메시지 내 구분자 '|'를 찾아, Drawable 스팬으로 치환한다.
                ProfileLineSpan(
                    CNApplication.getInstance(),
                    R.drawable.price_up_agreement_banner_profile_line
                ).also {
                    val spanMessage = "|"
                    // This finds the first '|', so a '|' inside the formatted date message would
                    // get the span instead of the separator. When the drawable is missing, the
                    // span step is skipped and a plain '|' shows.
                    val spanIndex = spannable.indexOf(string = spanMessage)
                    spannable.setSpan(it, spanIndex, spanIndex + spanMessage.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return spannable
    }

    /**
     * 정기 결제 정보를 요청하여, 성공 시 [onSuccess]에 응답 결과를 전달하고 실패 시 [onFailure]를 호출한다.
     */
    private fun requestAgreementInfo(
        onSuccess: (PriceUpRecurPayInfoDto?) -> Unit,
        onFailure: () -> Unit
    ) {
        // When attachLifecycle has not been called, the scope is null and nothing launches. Then
        // neither onSuccess nor onFailure runs, and the caller never hears a visibility result.
        coroutineScope?.launch {
            try {
                apiServiceFactory.getApiService().fetchRecurPayInfo().run {
                    // This runs on the coroutine's dispatcher, not on an explicit Main switch. The
                    // bind done in onSuccess relies on the lifecycle scope dispatching on the main
                    // thread.
                    onSuccess(result)
                }
            } catch(e: Exception) {
                // Every exception, including a failure to get the API service, is turned into
                // onFailure. Cancellation is rethrown so the coroutine stops without a callback.
                if(e is CancellationException) throw e
                onFailure()
            }
        }
    }

    /**
     * 가격 변경 안내 및 계약 정보 입력 유도 페이지로 이동을 위한 인터랙션을 제공하는 배너를 설정한다.
     *
     * @param agreeRound 동의 서비스 진행 차수 정보
     * @param title 메시지 타이틀
     * @param message 메시지 설명
     */
    private fun bindAgreeLayout(
        agreeRound: Int?,
        title: String,
        message: String,
        visibleInterface: VisibilityListener
    ) {
        // -----------------------------------------------
        // 배너 구성 변경
        // -----------------------------------------------
        binding.agreeLayout.visibility = View.VISIBLE
        // Exactly one of the three layouts is visible at a time. Each bind method sets all three,
        // so a rebind always replaces the previous state.
        binding.recurLayout.visibility = View.GONE
        binding.terminateLayout.visibility = View.GONE

        // -----------------------------------------------
        // 타이틀, 설명 설정
        // -----------------------------------------------
        binding.agreeTitle.text = title
        binding.agreeMessage.text = message

        // -----------------------------------------------
        // 동의 차수에 따른 아이콘 노출
        // -----------------------------------------------
        binding.agreeRound1Icon.visibility = if(agreeRound == 1) View.VISIBLE else View.GONE
        // Any round other than 1 or 2, including null, hides both icons.
        binding.agreeRound2Icon.visibility = if(agreeRound == 2) View.VISIBLE else View.GONE

        // -----------------------------------------------
        // 동의 페이지 이동 버튼 이벤트
        // -----------------------------------------------
        binding.agreeLayout.setOnClickListener {
            // Only round 1 goes to the pay info page. Every other value, including null, goes to
            // the agreement page.
            if(agreeRound == 1) {
                sendEvent.send(FeatureType.PriceUpAgreement.AgreeRound1)
                PriceUpNavigator.openPayInfoPage(context)
            } else {
                sendEvent.send(FeatureType.PriceUpAgreement.AgreeOther)
                PriceUpNavigator.openAgreementPage(context)
            }
        }

        // -----------------------------------------------
        // 준비가 완료되었음을 알림
        // -----------------------------------------------
        visibleInterface.onVisibilityChanged(true)
    }

    /**
     * 과금 정보 동의 요청 메시지 및 현재 요청이 필요한 대상을 확인하여, 레이아웃을 구성 및 설정한다.
     *
     * @param agreeRound 필요한 정보 제공 대상
     * @param title 배너에 노출되는 타이틀 텍스트
     * @param message 배너에 노출되는 설명 텍스트
     * @param visibleInterface 배너 레이아웃 구성이 완료된 이후 수신을 위한 콜백 인터페이스
     */
    private fun bindRecurLayout(
        agreeRound: Int?,
        title: String,
        message: SpannableString,
        visibleInterface: VisibilityListener
    ) {
        // -----------------------------------------------
        // 배너 구성 변경
        // -----------------------------------------------
        binding.agreeLayout.visibility = View.GONE
        binding.recurLayout.visibility = View.VISIBLE
        binding.terminateLayout.visibility = View.GONE


        // -----------------------------------------------
        // 타이틀, 설명 설정
        // -----------------------------------------------
        binding.recurTitle.text = title
        binding.recurMessage.text = message

        // -----------------------------------------------
        // 구성 페이지 이동 버튼 이벤트
        // -----------------------------------------------
        binding.recurLayout.setOnClickListener {
            // This uses the same routing as the agree layout: round 1 opens pay info, and any
            // other value, null included, opens the agreement page.
            if(agreeRound == 1) {
                sendEvent.send(FeatureType.PriceUpAgreement.RecurRound1)
                PriceUpNavigator.openPayInfoPage(context)
            } else {
                sendEvent.send(FeatureType.PriceUpAgreement.RecurOther)
                PriceUpNavigator.openAgreementPage(context)
            }
        }

        // -----------------------------------------------
        // 준비가 완료되었음을 알림
        // -----------------------------------------------
        visibleInterface.onVisibilityChanged(true)
    }

    /**
     * 계약 해지 예정 상태에 대한 레이아웃을 구성 및 설정한다.
     *
     * @param priceUpPayDate 가격 인상 결제 예정 날짜 정보 (yyyyMMdd)
     * @param visibleInterface 배너 레이아웃 구성이 완료된 이후 수신을 위한 콜백 인터페이스
     */
    private fun bindTerminateLayout(
        priceUpPayDate: String?,
        visibleInterface: VisibilityListener
    ) {
        // -----------------------------------------------
        // 배너 구성 변경
        // -----------------------------------------------
        binding.agreeLayout.visibility = View.GONE
        binding.recurLayout.visibility = View.GONE
        binding.terminateLayout.visibility = View.VISIBLE

        // -----------------------------------------------
        // 해지 안내 메시지 설정 및 붉은 색상 처리
        // -----------------------------------------------
        var formatDate = LocalDate.parse(priceUpPayDate, DateTimeFormatter.ofPattern("yyyyMMdd")).run {
            Pair(
                format(DateTimeFormatter.ofPattern("M")),
                format(DateTimeFormatter.ofPattern("d")),
            )
        }

        val formattedPointDate = String.format(
            context.getString(R.string.price_up_agreement_banner_terminate_title_point),
            formatDate.first,
            formatDate.second
        )

        val formattedDate = String.format(
            context.getString(R.string.price_up_agreement_banner_terminate_title),
            formattedPointDate
        )

        val termTitle = SpannableString(formattedDate).apply {
            val getTvingRed = resources.getColor(R.color.tving_red, null)
            val color = ForegroundColorSpan(getTvingRed)
            // This finds the first occurrence of the point text. If the title template repeats
            // that text earlier, the red span lands on the earlier copy.
            val start = indexOf(formattedPointDate)
            val end = start + formattedPointDate.length
            setSpan(color, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // -----------------------------------------------
        // 해지 안내 타이틀 설정
        // -----------------------------------------------
        binding.terminateTitle.text = termTitle

        // -----------------------------------------------
        // 준비가 완료되었음을 알림
        // -----------------------------------------------
        visibleInterface.onVisibilityChanged(true)
    }

    /**
     * 가입 대상에 대한 정보 응답을 위해, [CoroutineScope] 설정을 수행한다.
     */
    fun attachLifecycle(lifecycle: Lifecycle) {
        // This must be called before checkAgreementState. Otherwise that call does nothing.
        val ownerScope = lifecycle.coroutineScope
        coroutineScope = CoroutineScope(ownerScope.coroutineContext + SupervisorJob(ownerScope.coroutineContext[Job]))
    }

    /**
     * 서비스 가입자의 가격 인상 동의 정보를 응답 받는다.
     * 배너 레이아웃 구성 및 변경이 필요한 경우, 해당 액션을 수행한다.
     *
     * @param visibleInterface 배너 레이아웃 구성이 완료된 이후 수신을 위한 콜백 인터페이스
     */
    fun checkAgreementState(visibleInterface: VisibilityListener) {
        // With no lifecycle attached, this whole check is skipped silently and visibleInterface is
        // never called, so the banner keeps whatever visibility it had.
        coroutineScope?.launch {
            try {
                val response = apiServiceFactory.getApiService().fetchAgreementInfo()
                // Binding and callbacks must run on the main thread because they touch views.
                withContext(Dispatchers.Main) {

                    // -----------------------------------------------
                    // 요금 변경 대상자가 아닌 경우, 동의 안내를 비활성화 한다.
                    // -----------------------------------------------
                    if(response.result.show != true || response.result.targetType != PriceUpAgreementsInfoDto.InfoTargetType.MONTH) {
                        visibleInterface.onVisibilityChanged(false)
                        return@withContext
                    }

                    // -----------------------------------------------
                    // 대상자 응답 결과에 따라 레이아웃 재구성
                    // -----------------------------------------------
                    when(response.code) {
                        "0000" -> {
                            // On code "0000" the second request runs in a new coroutine on the
                            // same scope. The recur layout is bound only after both responses
                            // arrive, and any failure in the second call hides the banner.
                            requestAgreementInfo(
                                onSuccess = { afterAgreement ->
                                    bindRecurLayout(
                                        agreeRound = response.result.agreeRound,
                                        title = DateFormatter.getDateAsFormat(
                                            afterAgreement?.priceUpPaymentDate,
                                            CNApplication.getInstance().getString(R.string.price_up_agreement_banner_title_after_agree)
                                        ),
                                        message = createAgreeMessage(response.result),
                                        visibleInterface = visibleInterface
                                    )
                                },
                                onFailure = {
                                    visibleInterface.onVisibilityChanged(false)
                                }
                            )
                        }

                        "2900" -> {
                            visibleInterface.onVisibilityChanged(false)
                        }

                        "2910" -> {
                            bindAgreeLayout(
                                agreeRound = response.result.agreeRound,
                                title = context.getString(
                                    if (response.result.agreeRound == 1) R.string.price_up_agreement_banner_title_before_agree_round_1 else R.string.price_up_agreement_banner_title_before_agree_round_2
                                ),
                                message = context.getString(
                                    if (response.result.agreeRound == 1) R.string.price_up_agreement_banner_message_before_agree_round_1 else R.string.price_up_agreement_banner_message_before_agree_round_2
                                ),
                                visibleInterface = visibleInterface
                            )
                        }

                        "2916" -> {
                            // Code "2916" is the termination-pending state.
                            bindTerminateLayout(
                                priceUpPayDate = response.result.priceUpPayDate,
                                visibleInterface = visibleInterface
                            )
                        }

                        else -> {
                            visibleInterface.onVisibilityChanged(false)
                        }
                    }
                }

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    visibleInterface.onVisibilityChanged(false)
                }
            }
        }
    }

    // -------------------------------------------------------------------------------------------------
    // Override Methods
    // -------------------------------------------------------------------------------------------------
    /**
     * 레이아웃이 화면에서 해제될 때에 [CoroutineScope]에서 동작하고 있는 모든 작업을 취소한다.
     */
    override fun onDetachedFromWindow() {
        // This cancels only the work launched by this view in its child scope; the owner's
        // lifecycle scope keeps running. Work still in flight (fetchAgreementInfo,
        // fetchRecurPayInfo) stops and its callbacks never run. Later calls to checkAgreementState
        // can still launch on the same scope.
        coroutineScope?.coroutineContext?.cancelChildren()
        super.onDetachedFromWindow()
    }
}
