/*
 * Shows one sport banner fetched from the network, hidden until data arrives. Construction
 * inflates the binding, applies scaling, creates a Job and hides the root. loadData launches a
 * main-dispatcher coroutine under that Job. It rewrites the API parameter on tablets, fetches
 * banners, applies the first result's image, side colors and click handler, and only then shows
 * the root. onDetach cancels only the Job's children, so later loadData calls still run, and
 * clicks on "banner" results open BannerNavigator with a breadcrumb title.
 */
package net.cj.cjhv.gs.tving.view.scaleup.all.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import ed.BannerNavigator
import kc.SportBannerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.common.data.CNBannerInfo
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo
import sb.PurchaseUrls
import net.cj.cjhv.gs.tving.common.util.DeviceUtil as DeviceUtils
import net.cj.cjhv.gs.tving.common.util.ImageLoader
import net.cj.cjhv.gs.tving.common.util.ViewUtils
import unnamed.ApiClient
import zb.BannerResult
import kotlin.coroutines.CoroutineContext

/**
 * 스포츠 배너 뷰
 * 좌/우 배경 색상 + 배너 이미지 로드 + 클릭 네비게이션.
 */
class AllHomeSportBannerView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(mContext, attrs), AdBannerListener, CoroutineScope {

    private lateinit var binding: SportBannerBinding
    private val strTitle: String by lazy { "실시간 홈 > 배너" }
    /**
     * Parent of every coroutine from loadData; it is never completed, so cancelling its children
     * stops pending loads but keeps the scope usable.
     */
    private lateinit var job: Job

    /**
     * Re-evaluated on each access, so the placeholder follows the current tablet check.
     */
    private val placeholderRes: Int
        get() = if (!DeviceUtils.isTablet(context)) R.drawable.empty_banner_tap
        else R.drawable.ic_empty_top_sub_pad

    init {
        initializeView()
    }

    /**
     * CoroutineScope용 코루틴 컨텍스트 구현
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * ViewBinding 초기화 + 초기 상태 설정
     * 초기에는 숨김 상태 (데이터 로드 후 표시)
     */
    private fun initializeView() {
        val layoutInflater = LayoutInflater.from(mContext)
        binding = SportBannerBinding.inflate(layoutInflater, this, true)
        ViewUtils.applyScale(binding.root)
        // Must exist before coroutineContext is first read by launch.
        job = Job()
        // Stays hidden until loadData receives a non-null banner list.
        binding.root.visibility = GONE
    }

    override fun onDetach() {
        job.cancelChildren()
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
    }

    /**
     * 배너 이동 시 전달할 타이틀 생성
     */
    fun buildTitle(title: String): String = strTitle + " > " + title

    /**
     * API 호출하여 배너 데이터 로드
     * @param expose 배너 노출 정보 (API 파라미터 포함)
     */
    fun loadData(expose: ExposuresVo.Expose) {
        launch(coroutineContext) {
            try {
                // On tablets everything after the first "=" is replaced, so "a=b&c=d" becomes
                // "a=ANDTABLET_HOME_SPORT_BNR"; with no "=", substring(0, -1) throws and the catch
                // below leaves the view hidden.
                var apiParam = expose.api_param_app
                withContext(Dispatchers.IO) {
                    if (DeviceUtils.isTablet(mContext)) {
                        val strNew = "ANDTABLET_HOME_SPORT_BNR"
                        val indexOf = expose.api_param_app.indexOf("=")
                        val substring = expose.api_param_app.substring(0, indexOf)
                        apiParam = "$substring=$strNew"
                    }
                }
                // Common parameters are joined after "&" and sent with the API key.
                val response = ApiClient.bannerService.fetchBanner(apiParam + "&" + PurchaseUrls.commonParams(), PurchaseUrls.API_KEY)
                withContext(Dispatchers.Main) {
                    // Only index 0 is used; an empty list throws into the catch, so the view stays
                    // hidden.
                    response.data.banners?.let {
                        this@AllHomeSportBannerView.setBannerImage(it[0])
                        this@AllHomeSportBannerView.setLeftBackgroundColor(it[0])
                        this@AllHomeSportBannerView.setRightBackgroundColor(it[0])
                        this@AllHomeSportBannerView.setBannerClickEvent(it[0])
                        // Shown only after all four setters succeed.
                        this@AllHomeSportBannerView.binding.root.visibility = VISIBLE
                    }
                }
            } catch (e: Exception) {
                // Network, parsing or color errors are printed, and the root keeps its previous
                // visibility.
                e.printStackTrace()
            }
        }
    }

    /**
     * 배너 클릭 이벤트 설정
     */
    fun setBannerClickEvent(bannerResult: BannerResult) {
        // Replaces any earlier listener, so the latest loaded banner is the one opened.
        binding.root.setOnClickListener { view ->
            onBannerClicked(bannerResult, view)
        }
    }

    /**
     * 배너 클릭 처리
     * banner 타입만 처리.
     */
    private fun onBannerClicked(bannerResult: BannerResult, view: View) {
        // Results of any other type ignore the click.
        if (bannerResult.type == "banner") {
            val linkUrl = bannerResult.banner.linkUrl
            if (!TextUtils.isEmpty(linkUrl)) {
                // 앱 스킴 링크 여부 확인 (결과는 사용하지 않음)
                linkUrl.startsWith("tvingapp://")
            }

            val bannerInfo = CNBannerInfo()
            bannerInfo.bannerLinkUrl = bannerResult.banner.linkUrl
            bannerInfo.bannerLinkMoveType = bannerResult.banner.linkMoveType
            bannerInfo.bannerTitle = bannerResult.banner.title
            // An empty title falls back to the root breadcrumb; title "Final" gives "실시간 홈 > 배너 >
            // Final".
            if (bannerResult.banner.title.isEmpty()) {
                BannerNavigator.open(mContext, bannerInfo, this.strTitle)
            } else {
                BannerNavigator.open(mContext, bannerInfo, buildTitle(bannerResult.banner.title))
            }
        }
    }

    /**
     * 배너 메인 이미지 로드
     */
    fun setBannerImage(bannerResult: BannerResult) {
        // Tablets pass width "1920" to the loader, while phones pass null.
        val deviceWidth = if (DeviceUtils.isTablet(context)) "1920" else null
        val imageUrl = bannerResult.banner.imageUrl
        ImageLoader.load(mContext, imageUrl, deviceWidth, binding.bannerImage, placeholderRes)
    }

    /**
     * 좌측 배경 색상 설정
     */
    fun setLeftBackgroundColor(bannerResult: BannerResult) {
        // Colors come without "#", so "FF0000" becomes "#FF0000"; null leaves the background
        // unchanged, and an unparsable value throws IllegalArgumentException.
        bannerResult.banner.leftColor?.let {
            binding.leftBackground.setBackgroundColor(Color.parseColor("#$it"))
        }
    }

    /**
     * 우측 배경 색상 설정
     */
    fun setRightBackgroundColor(bannerResult: BannerResult) {
        // Same rule as the left color, applied to the right panel.
        bannerResult.banner.rightColor?.let {
            binding.rightBackground.setBackgroundColor(Color.parseColor("#$it"))
        }
    }
}
