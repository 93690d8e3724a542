/*
 * Shows a paged, auto-advancing banner carousel. The constructor inflates the layout, attaches
 * BannerPagerAdapter to the ViewPager and calls loadBanners; BannerLoadListener parses the
 * response and hands the list through BannerResponseCallback to showBanners. For two or more
 * banners the adapter puts a copy of the last banner before the first and a copy of the first
 * after the last, and onPageSelected jumps from those copies to their twin real pages without
 * animation, so swiping appears endless. The shared currentPage field is read by the auto-scroll
 * task, the indicator update and run, and the Handler re-posts the 10-second advance after every
 * page change. Tapping a page plays a short shrink animation and then opens the banner.
 */
package net.cj.cjhv.gs.tving.view.kids.main;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.util.AnalyticsHelper;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.data.CNBannerInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.network.BannerDataManager;
import net.cj.cjhv.gs.tving.view.intro.urlscheme.UrlSchemeHandler;

/**
 * Kids 컨버전스 화면의 배너 뷰
 *
 */
public class CNKidsMainBannerLayout extends FrameLayout implements ViewPager.OnPageChangeListener,Runnable{
    /**
     * Adapter position of the first real banner; position 0 holds the copy of the last banner once
     * two or more banners are loaded.
     */
    private static final int FIRST_PAGE_POSITION = 1;

    private static final int SIDE_PADDING_DP = 7;
    private static final int INDICATOR_PADDING_DP = 4;
    /**
     * Used both as the minimum banner count for the endless layout and as the number of copy pages
     * it adds, one at each end.
     */
    private static final int PAGE_SPACING =2;
    /**
     * Delay in milliseconds before the auto-scroll task advances one page.
     */
    private static final int AUTO_SCROLL_TIME =10000;
    /**
     * Created by startAutoScroll only after a non-empty banner list arrives; while it is null, no
     * auto-scroll is posted or removed.
     */
    private Handler autoScrollHandler = null;
    private Runnable autoScrollTask = null;

    private ViewPager viewPager = null;
    private BannerPagerAdapter bannerAdapter = null;
    private LinearLayout indicatorLayout = null;
    /**
     * Holds an adapter position, not a banner index; onPageSelected maps copy pages back to real
     * ones and the auto-scroll task increments it.
     */
    private int currentPage = FIRST_PAGE_POSITION;
    /**
     * -1 means not yet converted from dp; instantiateItem computes it once and then reuses it.
     */
    private int sidePaddingPx = -1;

    private OnBannerLayoutEventListener eventListener = null;


    /**
     * Only forwards the state; the endless-loop correction is done in onPageSelected.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (eventListener != null) {
            eventListener.onScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }



    @Override
    public void onPageSelected(int position) {
        currentPage = position;

        if (autoScrollHandler != null) {
            // Cancels the pending advance so the 10-second wait restarts from this page, whether
            // it was reached by a swipe or by the task.
            autoScrollHandler.removeCallbacks(autoScrollTask);
        }

        // 선두와 마지막 페이지로 이동한 경우에는 종료시점에서 페이지를 변경해준다.
        final int pageCount = bannerAdapter.getCount();
        // Worked example: with 3 banners the adapter holds 5 pages [3,1,2,3,1]; landing on 0 sets
        // currentPage to 5 - 2 = 3, the real banner 3, and landing on 4 sets it to 1, the real
        // banner 1.
        if (pageCount >= PAGE_SPACING) {
            if (position == 0) {
                currentPage = pageCount - PAGE_SPACING;
            } else if (position == (pageCount -1)) {
                currentPage = FIRST_PAGE_POSITION;
            }
            if(currentPage!= position) {
                // The jump is made 100 ms later through run instead of inside this callback; when
                // it lands on a real position, onPageSelected runs again and finds nothing to
                // correct.
                viewPager.postDelayed(this, 100);
            }
        }



        // 페이저에 따라 인디케이터 활성화 처리
        if (indicatorLayout != null) {
            final int indicatorCount = indicatorLayout.getChildCount();
            for (int i = 0; i < indicatorCount; i++) {
                // Dot i stands for adapter position i + 1 because of the leading copy page;
                // currentPage is already corrected here, so a copy page lights its twin's dot.
                indicatorLayout.getChildAt(i).setSelected((currentPage == (i + 1)));
            }
        }
        // 다음 페이지로 스크롤 되게 한다.
        if (autoScrollHandler != null) {
            // Re-arms the single pending advance from the page just selected.
            autoScrollHandler.postDelayed(autoScrollTask, AUTO_SCROLL_TIME);
        }
    }


    /**
     * Posted by onPageSelected; moving to the corrected position without animation swaps the copy
     * page for its identical twin.
     */
    @Override
    public void run() {
        // 보정된 페이지로 애니메이션 없이 이동한다.
        viewPager.setCurrentItem(currentPage, false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the 10-second wait when the view is shown again, removing first so only one
        // advance is pending.
        if (autoScrollHandler != null) {
            autoScrollHandler.removeCallbacks(autoScrollTask);
            autoScrollHandler.postDelayed(autoScrollTask, AUTO_SCROLL_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels both the auto-scroll task and any pending jump from run, so neither touches the
        // pager after detach.
        if (autoScrollHandler != null) {
            autoScrollHandler.removeCallbacks(autoScrollTask);
        }
        viewPager.removeCallbacks(this);
        super.onDetachedFromWindow();
    }


    /**
	 * 생성자
	 */
	public CNKidsMainBannerLayout(Context context, AttributeSet attrs, int defStyle) {
		// Every constructor ends in initView, so creating the view also sends the banner request.
		super(context, attrs, defStyle);
		initView();
	}

	public CNKidsMainBannerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public CNKidsMainBannerLayout(Context context) {
		super(context);
		initView();
	}

    /**
     * 뷰를 초기화한다.
     */
    private void initView() {
        final LayoutInflater inflater = LayoutInflater.from(super.getContext());
        inflater.inflate(R.layout.kids_layout_main_banner, this, true);

        bannerAdapter = new BannerPagerAdapter();
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(bannerAdapter);
        viewPager.a(this);
        // 좌우 페이지 사이의간격과 페이저의 양쪽 padding을 설정한다.
        viewPager.setClipToPadding(false);
        // With clipping off, the 10-pixel side padding, together with the 0.93 page width in the
        // adapter, lets neighbouring pages show at the edges.
        viewPager.setPadding(10,0,10,0);

        // The request goes out during construction; its result arrives later through
        // BannerLoadListener.
        loadBanners();
    }
    /**
     * 인디케이터 레이아웃을 생성한다.
     *
     * @param count 인디케이터 갯수
     */
    private void createIndicators(int count) {
        // The layout is looked up once and kept; later calls clear the old dots so their number
        // matches the latest list.
        if (indicatorLayout == null) {
            indicatorLayout = (LinearLayout) findViewById(R.id.layout_indicator);
        } else {
            indicatorLayout.removeAllViews();
        }

        // 인디케이터의 PADDING과 크기
        final int indicatorPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, INDICATOR_PADDING_DP, getResources().getDisplayMetrics());


        // One dot is added per real banner, not per adapter page, so copy pages get none.
        for (int i = 0; i < count; i++) {
            final ImageView indicator = new ImageView(super.getContext());
            indicator.setPadding(indicatorPadding, indicatorPadding, indicatorPadding, indicatorPadding);
            indicator.setImageResource(R.drawable.selector_kids_main_banner_indicator);
            indicatorLayout.addView(indicator);

            // 첫 페이지에 해당하는 인디케이터 활성화
            if (i == 0) {
                // The first dot matches FIRST_PAGE_POSITION; onPageSelected rewrites every dot's
                // state afterwards.
                indicator.setSelected(true);
            }
        }
    }


    /**
     * 배너를 다시 첫 페이지로 초기화한다.
     */
    public void resetToFirstPage() {
        // Only sets the field; the pager moves there when showBanners next calls setCurrentItem.
        currentPage = FIRST_PAGE_POSITION;
    }

    /**
     * 배너 레이아웃의 이벤트를 수신하기 위한 리스너를 설정한다.
     *
     * @param listener 리스너
     */
    public void setOnKidsMainBannerLayoutEventListener(OnBannerLayoutEventListener listener) {
        eventListener = listener;
    }


    /**
     * 배너를 로드하기 위해 API를 호출한다.
     */
    public void loadBanners() {
        final BannerLoadListener listener = new BannerLoadListener();
        // Each call sends a new request; a null or empty result keeps the pages already shown.
        new BannerDataManager(super.getContext(), listener).request(0);
    }

    /**
     * 배너를 표출한다.
     *
     * @param banners 배너 정보 목록
     */
    private void showBanners(ArrayList<CNBannerInfo> banners) {
        if(banners != null) {
            final int bannerCount = banners.size();

            // An empty list changes nothing here but still reaches the page move and the listener
            // call below.
            if (bannerCount > 0) {
                // 자동 스크롤 실행
                startAutoScroll();

                // 인디케이터 생성
                createIndicators(bannerCount);

                // 앞뒤로 추가되는 페이지까지 포함해 오프스크린 페이지 수를 설정한다.
                viewPager.setOffscreenPageLimit(bannerCount+PAGE_SPACING);
                // The offscreen limit of bannerCount + 2 covers every adapter page, copies
                // included, so they stay built; setBanners then replaces the list, and because
                // getItemPosition returns POSITION_NONE every page is rebuilt.
                bannerAdapter.setBanners(banners);
            }
        }

        if (bannerAdapter.getCount() > 0) {
            // Moves to currentPage without animation; when this changes the selected position,
            // onPageSelected updates the dots and schedules the first advance.
            viewPager.setCurrentItem(currentPage, false);
        }

        // 이벤트 리스너 전달
        if (eventListener != null) {
            // Called whether or not any banners arrived.
            eventListener.onBannersLoaded();
        }
    }

    /**
     * 페이저 오토스크롤 실행 처리를 한다.
     */
    private void startAutoScroll() {
        // Creates the handler and task only once and posts nothing; scheduling happens in
        // onPageSelected and onAttachedToWindow.
        if (autoScrollHandler == null) {
            autoScrollHandler = new Handler();
            autoScrollTask = new Runnable() {
                public void run() {
                    // 페이지 변경 시 onPageSelect를 통해 reseting 된다.
                    viewPager.setCurrentItem(++currentPage, true);
                }
            };
        }
    }

    /**
     * 배너 레이아웃의 이벤트 수신을 위한 리스너
     *
     */
    public interface OnBannerLayoutEventListener {

        /**
         * 배너 스크롤 상태 변경을 전달한다.
         *
         * @param state 변경된 스크롤 상태
         */
        void onScrollStateChanged(int state);

        /**
         * 배너를 로딩이 완료된 시점을 전달한다.
         */
        void onBannersLoaded();
    }

    /**
     * Kids 배너 페이저 어댑터
     *
     */
    private class BannerPagerAdapter extends PagerAdapter implements OnClickListener {
        /**
         * Count of real banners from the last non-empty list; getCount uses the padded list
         * instead.
         */
        private int itemCount = 0;
        private ArrayList<CNBannerInfo> banners = null;

        /**
         * 배너 정보 객체 목록을 설정한다.
         *
         * @param banners 배너 정보 객체 목록
         */
        public void setBanners(ArrayList<CNBannerInfo> banners) {
            // A null or empty list leaves the previous pages in place.
            if (banners != null) {
                // 좌우로 한장씩 넣어 무한스크롤처럼 보이도록 조절
                itemCount = banners.size();
                if (itemCount > 0) {
                    // 아이템이 두개 이상이면 무한스크롤처럼 보이도록 만들어주고
                    // 1개만 있으면 그냥 만으로 만들어줍니다
                    if (itemCount >= PAGE_SPACING) {
                        final ArrayList<CNBannerInfo> endlessBanners = new ArrayList<CNBannerInfo>();
                        // Example: banners [1,2,3] become [3,1,2,3,1].
                        endlessBanners.add(banners.get(itemCount - 1));
                        endlessBanners.addAll(banners);
                        endlessBanners.add(banners.get(0));

                        this.banners = endlessBanners;
                        super.notifyDataSetChanged();
                    } else {
                        // A single banner is used as is, with no copies, and onPageSelected then
                        // skips the correction because the count is below 2.
                        this.banners = banners;
                        super.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public float getPageWidth(int position) {
            // Each page takes 93% of the pager width, leaving room for the next page to show.
            return 0.93f;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (sidePaddingPx == -1) {
                sidePaddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SIDE_PADDING_DP, getResources().getDisplayMetrics());
            }

            // The position indexes the padded list, so copies resolve to the banner they
            // duplicate.
            final CNBannerInfo bannerInfo = banners.get(position);

            // 배너 이미지를 담는 View를 생성한다.
            final ImageView imageView = new ImageView(CNKidsMainBannerLayout.this.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The padded position is stored as the tag so that a click opens the same banner that
            // is shown, copies included.
            imageView.setTag(position);
            // The side padding applies to left, right and bottom; the top edge has none.
            imageView.setPadding(sidePaddingPx, 0, sidePaddingPx, sidePaddingPx);
            imageView.setSoundEffectsEnabled(false);
            imageView.setOnClickListener(this);

            container.addView(imageView);

            // 이미지 로딩
            ImageLoader.loadImage(bannerInfo.getBannerImageUrl(), imageView, R.drawable.img_default_home);

            return imageView;
        }



        /**
         * 배너 클릭 시 보여지는 이펙트를 위한 애니메이션 객체를 생성한다.
         *
         * @return 애니메이션 객체
         */
        private Animation createClickAnimation(final int position) {
            // Shrinks the view to 95% around its centre over 200 ms and returns to full size
            // because fill-after is off; the banner opens only when the animation ends.
            final Animation animation = new ScaleAnimation(1.0f, 0.95f, 1.0f, 0.95f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setFillAfter(false);
            animation.setDuration(200);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    openBanner(position);
                }
            });

            return animation;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return ((banners != null) ? banners.size() : 0);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, so a new
            // list never reuses old views.
            return POSITION_NONE;
        }

        /**
         * 지정된 페이지 위치의 배너 정보를 조회한다.
         *
         * @param position 페이지 위치
         * @return 배너 정보
         */
        private CNBannerInfo getBannerInfo(int position) {
            return (banners != null) ? banners.get(position) : null;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void onClick(View view) {
            // The tag was set to the padded position in instantiateItem.
            final Integer position = (Integer) view.getTag();
            if (position != null) {
                final Animation animation = createClickAnimation(position);
                view.startAnimation(animation);
                // The click is counted at the tap, before the 200 ms animation and the opening.
                AnalyticsHelper.getInstance().trackClick();
            }
        }


        /**
         * 지정된 위치의 배너를 연다.
         *
         * @param position 배너 페이지 위치
         */
        private void openBanner(int position) {
            // Content type "banner" goes to the URL-scheme handler with the whole info; any other
            // type is launched by content code, with its type derived from that code.
            CNBannerInfo bannerInfo = getBannerInfo(position);
            if (bannerInfo != null) {

                // 콘텐츠 타입별로 연결 화면을 구분한다. 
                if ("banner".equals(bannerInfo.getContentType())) {
                    // 범용 배너로 연결
                    UrlSchemeHandler.handleBanner(CNKidsMainBannerLayout.this.viewPager.getContext(), bannerInfo);

                } else {
                    // 콘텐츠 배너로 연결
                    final String contentCode = bannerInfo.getContentCode();
                    final int contentType = CNBaseContentInfo.getContentTypeByCode(contentCode);

                    // 콘텐츠 코드와 타입으로 연결을 요청한다.
                    ContentLauncher.launch(CNKidsMainBannerLayout.this.viewPager.getContext(), contentCode, contentType);
                }
            }
        }
    }

    /**
     * 배너 로드를 위한 리스너
     *
     */
    private class BannerLoadListener implements ResultCallback<String> {
        @Override
        public void onResult(int code, String responseJson) {
            // The result code is not checked; the raw JSON always goes to the parser, which
            // reports through BannerResponseCallback.
            new CNJsonParser().parseBannerList(responseJson, new BannerResponseCallback());
        }
    }

    /**
     * 배너 로드를 위한 API 응답 콜백
     *
     */
    private class BannerResponseCallback extends CNJsonParser.CNParserListener {
        /**
         * The cast requires this view to have an Activity as its context; results that arrive
         * after that activity starts finishing are dropped.
         */
        @Override
        public void onDataReceived(Object data) {
            // 액티비티가 살아있는지 체크
            if (!((Activity) CNKidsMainBannerLayout.this.getContext()).isFinishing()) {
                // The parser's data must be an ArrayList of CNBannerInfo; the cast is unchecked.
                showBanners((ArrayList<CNBannerInfo>) data);
            }
        }
    }

    /**
     * 이 레이아웃을 ViewUtils에 전달한다.
     */
    public void subscribeEvents() {
        ViewUtils.applyScale(1, this);
    }

}
