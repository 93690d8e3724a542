/*
 * Runs a three-page onboarding tutorial in a ViewPager with a matching dot indicator, and reports
 * each page shown to analytics. Each page gets its own entrance animation from two triggers: the
 * page-change listener when the user swipes, and onWindowFocusChanged when the window gains focus,
 * which covers the first page. The first page's pan needs the image's measured width, so
 * startPanAnimation retries on a 100 ms delay, limited by retryCount, which onResume resets. The
 * third page picks its image and aspect ratio from the current screen shape each time it animates.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide2;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;
import net.cj.cjhv.gs.tving.view.scaleup.common.IndicatorView;

import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.common.util.DeviceUtils;

import util.LaunchRouter;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

/**
 * CNBeginnersGuide2Activity
 * 스케일업 튜토리얼
 *
 */
public class CNBeginnersGuide2Activity extends BaseScaleupActivity {

	private IndicatorView indicatorView;
	private ViewPager viewPager;

	/**
	 * Number of delayed retries startPanAnimation may still schedule while the image has zero
	 * width; at 100 ms each, 5 retries wait at most about half a second.
	 */
	private int retryCount = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_beginnerguide2);

		AnalyticsTracker.trackScreen("/guide/beginnerguide.tving");

		viewPager = (ViewPager) findViewById(R.id.viewPager);
		indicatorView = (IndicatorView) findViewById(R.id.indicator);

		// The 3 dots match TutorialPagerAdapter.getCount(); only the drawables differ between
		// tablet and phone.
		if (DeviceUtils.isTablet(this)) {
			indicatorView.setup(3, R.drawable.icn_tablet_indicator_nor, R.drawable.icn_tablet_indicator_sel); // tablet
		} else {
			indicatorView.setup(3, R.drawable.icn_indicator_nor, R.drawable.icn_indicatior_sel); // phone
		}

		indicatorView.setCurrent(0);
		// findViewById searches the whole activity, so it finds a page's image only while the
		// pager holds that page; each animation method ignores a null view.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				indicatorView.setCurrent(position);
				trackTutorialPage(position);
				
				if (position == 0) {
					startPanAnimation(findViewById(R.id.img_tutorial_1));

				} else if (position == 1) {
					fadeInView(findViewById(R.id.img_tutorial_2));

				} else if (position == 2) {
					zoomInView(findViewById(R.id.img_tutorial_3));
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
		});

		TutorialPagerAdapter adapter = new TutorialPagerAdapter();
		viewPager.setAdapter(adapter);
		// onPageSelected does not fire for the page shown first.
		trackTutorialPage(viewPager.getCurrentItem());
		
		// Passes this activity's own launching intent on to LaunchRouter.
		findViewById(R.id.startButton).setOnClickListener(v -> {
			LaunchRouter.start(this, getIntent());
		});

        ViewUtils.applyWindowFlags(this, true);
        ViewUtils.applyScale(findViewById(R.id.layout_root));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Gives the pan animation a fresh retry budget every time the screen comes back.
		retryCount = 5;

		// Phones are locked to portrait; tablets keep whatever orientation they are in.
		if (!DeviceUtils.isTablet(CNApplication.getAppContext())) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	@Override
	public void onScreenTitle(String screenName) {
	}

	/**
	 * Positions 0 and 1 get their own page names; every other position, including 2, falls to the
	 * last name.
	 */
	private void trackTutorialPage(int position) {
		if (position == 0) {
			AnalyticsTracker.trackPage("\uc628\ubcf4\ub52901");
		} else if (position == 1) {
			AnalyticsTracker.trackPage("\uc628\ubcf4\ub52902");
		} else {
			AnalyticsTracker.trackPage("\uc628\ubcf4\ub52903");
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Opening the session in onStart and closing it in onStop ties it to the time the screen
		// is visible.
		AnalyticsTracker.startSession();
		AnalyticsTracker.trackPath("/android/tvingintro/guide");
	}

	@Override
	protected void onStop() {
		super.onStop();

		AnalyticsTracker.endSession();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		// Replays the current page's animation whenever the window regains focus, for example on
		// first display or after returning from another screen.
		if (hasFocus && viewPager != null) {
			if (viewPager.getCurrentItem() == 0) {
				startPanAnimation(findViewById(R.id.img_tutorial_1));

			} else if (viewPager.getCurrentItem() == 1) {
				fadeInView(findViewById(R.id.img_tutorial_2));

			} else if (viewPager.getCurrentItem() == 2) {
				zoomInView(findViewById(R.id.img_tutorial_3));
			}
		}
	}
	
	@Override
	protected void onLayoutChanged(boolean launchedByHomeBundle) {
		// Re-applies scaling after a layout change; the launchedByHomeBundle flag is not
		// consulted.
		final View root = findViewById(R.id.layout_root);
		ViewUtils.applyScale(root);
	}

	@Override
	public boolean isInMultiWindowMode() {
		// Below API 24 the multi-window call does not exist, so false is returned instead of
		// calling super.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? super.isInMultiWindowMode() : false;
	}

	/**
	 * Slides the view from an x-offset of (view width − screen width) back to 0 over 15 s at
	 * constant speed, and keeps the end position. Example: a 1600 px image on a 1080 px screen
	 * starts 520 px to the right and ends at its layout position. Exceptions are printed and
	 * ignored.
	 */
	private void startPanAnimation(View view) {
		if (view != null) {
			try {
				int width = view.getWidth();

				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				int swidth = metrics.widthPixels;

				int panWidth = width - swidth;

				// A width of 0 means the view has not been laid out yet, so the animation is
				// postponed rather than started with a wrong offset.
				if (width > 0) {
					TranslateAnimation translate = new TranslateAnimation(Animation.ABSOLUTE, panWidth, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
					translate.setDuration(15000);
					translate.setInterpolator(new LinearInterpolator());

					translate.setFillAfter(true);
					view.startAnimation(translate);

				} else {
					// 뷰의 크기가 아직 정해지지 않았으면 잠시 후 다시 시도
					if (retryCount > 0) {
						retryCount--;

						// Each retry calls this method again with the same view; once retryCount
						// reaches 0 nothing more is scheduled and no pan runs.
						new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								startPanAnimation(view);
							}
						}, 100);
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Fades the view from 30% to full opacity over 800 ms. It then sets the view visible even if
	 * building the animation threw.
	 */
	private void fadeInView(View view) {
		if (view != null) {
			try {
				AlphaAnimation fadeInAnim = new AlphaAnimation(0.30f, 1.0f);
				fadeInAnim.setDuration(800);
				fadeInAnim.setInterpolator(new LinearInterpolator());
				fadeInAnim.setFillAfter(true);
				view.startAnimation(fadeInAnim);

			} catch (Exception ex) {
				ex.printStackTrace();
			}

			view.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Chooses the image for the current screen first, then plays a 1 s fade-in together with a 2 s
	 * shrink from 104.88% to 100% around the view's centre. The cubic curve (0.42, 0, 0.58, 1) is
	 * the common ease-in-out shape.
	 */
	private void zoomInView(View view) {
		if (view != null) {
			setTutorial3Image();

			try {
				AlphaAnimation fadeInAnim = new AlphaAnimation(0.0f, 1.0f);
				fadeInAnim.setDuration(1000);
				fadeInAnim.setInterpolator(new LinearInterpolator());
				fadeInAnim.setFillAfter(true);

				ScaleAnimation scaleAnim = new ScaleAnimation(1.0488f, 1, 1.0488f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				scaleAnim.setDuration(2000);

				scaleAnim.setInterpolator(new PathInterpolator(0.42f, 0f, 0.58f, 1.0f));

				scaleAnim.setFillAfter(true);

				AnimationSet animSet = new AnimationSet(true);
				animSet.addAnimation(fadeInAnim);
				animSet.addAnimation(scaleAnim);

				view.startAnimation(animSet);

			} catch (Exception ex) {
				ex.printStackTrace();
			}

			view.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Thresholds are the midpoints between the three reference width/height ratios: (1.6 + 0.625)
	 * / 2 = 1.1125 and (0.625 + 0.4865) / 2 ≈ 0.5557. Example: 1080×2340 gives 0.46 (phone image),
	 * 1600×2560 gives 0.625 (tablet portrait), and 2560×1600 gives 1.6 (tablet landscape). The
	 * matching constraint ratio keeps the view in the image's proportions, but only when the
	 * parent is a ConstraintLayout.
	 */
	private void setTutorial3Image() {
		ImageView ivTutorial3 = findViewById(R.id.img_tutorial_3);
		if (ivTutorial3 != null) {
			float tablet_landscape_ratio = (float) 1280 / (float) 800;
			float tablet_portrait_ratio = (float) 800 / (float) 1280;
			float phone_ratio = (float) 360 / (float) 740;
			float ratio = (float) CNApplication.getDisplayMetrics().widthPixels / (float) CNApplication.getDisplayMetrics().heightPixels;
			float tablet_landscape_average = (tablet_landscape_ratio + tablet_portrait_ratio) / 2;
			float tablet_portrait_average = (tablet_portrait_ratio + phone_ratio) / 2;

			if (ratio > tablet_landscape_average) {
				ivTutorial3.setImageResource(R.drawable.aos_tutorial_tablet_3_1280_800);
				if (ivTutorial3.getParent() instanceof ConstraintLayout) {
					ConstraintSet set = new ConstraintSet();
					set.clone((ConstraintLayout) ivTutorial3.getParent());
					set.setDimensionRatio(ivTutorial3.getId(), "1280:800");
					set.applyTo((ConstraintLayout) ivTutorial3.getParent());
				}
			} else if (ratio > tablet_portrait_average) {
				ivTutorial3.setImageResource(R.drawable.aos_tutorial_tablet_3_800_1280);
				if (ivTutorial3.getParent() instanceof ConstraintLayout) {
					ConstraintSet set = new ConstraintSet();
					set.clone((ConstraintLayout) ivTutorial3.getParent());
					set.setDimensionRatio(ivTutorial3.getId(), "800:1280");
					set.applyTo((ConstraintLayout) ivTutorial3.getParent());
				}
			} else {
				ivTutorial3.setImageResource(R.drawable.aos_tutorial_3_360_740);
				if (ivTutorial3.getParent() instanceof ConstraintLayout) {
					ConstraintSet set = new ConstraintSet();
					set.clone((ConstraintLayout) ivTutorial3.getParent());
					set.setDimensionRatio(ivTutorial3.getId(), "360:740");
					set.applyTo((ConstraintLayout) ivTutorial3.getParent());
				}
			}
		}
	}

	/**
	 * Serves exactly three pages and inflates a new view for each page the pager asks for. The
	 * view itself is the page key, which is why isViewFromObject compares identity.
	 */
	private class TutorialPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return 3;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			int layoutId = 0;

			// Any position other than 0 or 1 inflates the last tutorial layout.
			switch (position) {
				case 0: {
					layoutId = R.layout.scaleup_view_tutorial_1;
					break;
				}
				case 1: {
					layoutId = R.layout.scaleup_view_tutorial_2;
					break;
				}
				default: {
					layoutId = R.layout.scaleup_view_tutorial_last;
					break;
				}
			}

			// Inflating with attachToRoot false and then adding the view by hand keeps the add
			// under this adapter's control, and destroyItem removes that same view.
			View rootView = LayoutInflater.from(CNBeginnersGuide2Activity.this).inflate(layoutId, container, false);
            ViewUtils.applyScale(rootView);
			container.addView(rootView);
			return rootView;
		}

		@Override
		public void destroyItem(ViewGroup container, int p, Object view) {
			container.removeView((View) view);
		}
	}
}
