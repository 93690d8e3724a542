/*
 * Shows a kids-mode movie detail screen built from one of three movie objects passed in the
 * launching intent, and puts a ticket check in front of playback. onCreate reads the extras, binds
 * the views and fills them from the first non-null source, in the order kidsMovie, kidsRecommend,
 * movieInfo. onClick uses the same order to pick the content code. Pressing watch sends a ticket
 * query; when the result shows an upgradeable ticket but no Naver ticket, a second query through
 * TicketCheckCallback runs before the movie plays or a dialog appears. The dialog field holds
 * whichever dialog was shown last, and full-screen mode is reapplied on resume and after the
 * upgrade dialog closes.
 */
package net.cj.cjhv.gs.tving.view.scaleup.kids;

import net.cj.cjhv.gs.tving.common.components.CNDialog;

import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;

import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;


import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;
import com.ralromex.web.legacy.ScaleupWebActivity;
import net.cj.cjhv.gs.tving.view.scaleup.vo.KidsMovieRecommendVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.KidsMovieVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MyValidTicketListVo;

import helper.LinkUtils;

import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import sd.PlaybackManager;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;


import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import util.LogUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

public class KidsMovieDetailActivity extends BaseScaleupActivity {
	private ImageView thumbnail;
	private TextView title;
	private TextView country;
	private TextView grade;
	private TextView duration;
	private TextView content;
	private KidsMovieVo kidsMovie;
	private KidsMovieRecommendVo kidsRecommend;
	private CNMovieInfo movieInfo;
	private String sortType;
	private CNDialog dialog = null;
	private String history;

	/**
	 * Integer division truncates to whole minutes, so 119 seconds shows as 1 and anything under 60
	 * shows as 0, followed by the Korean minutes suffix.
	 */
	private String formatDuration(long seconds) {
		int min = (int) (seconds / 60);
		return String.format("%d분", min);
	}

	/**
	 * Maps a grade code to its Korean rating label. Any unmatched code, including an empty string,
	 * falls back to the same label as CMMG0100. The code must not be null, because equals is
	 * called on it.
	 */
	private String gradeLabel(String code) {
		String text = "전체관람가";
		if (code.equals("CMMG0100"))
			text = "전체관람가";
		else if (code.equals("CMMG0200"))
			text = "12세관람가";
		else if (code.equals("CMMG0300"))
			text = "15세관람가";
		else if (code.equals("CMMG0400"))
			text = "청소년관람불가";
		else if (code.equals("CMMG0500"))
			text = "제한상영가";
		return text;
	}

	/**
	 * Fills the detail views from the first non-null source only; when all three are null, nothing
	 * is bound. For the two VO sources the thumbnail is chosen by code priority: a CAIM2100 image,
	 * else CAIM2200, else CAIM2300, each taken from the first match in list order. Only when all
	 * three are missing is the first image coded CAIM0500 or CAIM0800 loaded. For example, the
	 * list [CAIM0800, CAIM2300] loads the CAIM2300 URL. If no code matches, no load runs and the
	 * thumbnail keeps its layout content.
	 */
	private void bindMovieInfo() {
		if (kidsMovie != null) {
			if (kidsMovie.movie.image != null) {
				int imgSize = kidsMovie.movie.image.size();
				if (imgSize > 0) {
					String imgUrl = "";
					KidsMovieVo.Movie.Image image;
					for (int i = 0; i < imgSize; i++) {
						image = kidsMovie.movie.image.get(i);
						if (image.code.equals("CAIM2100")) {
							imgUrl = image.url;
							break;
						}
					}

					// An empty imgUrl here means the previous priority code had no match, so the
					// search moves on to the next code.
					if (TextUtils.isEmpty(imgUrl)) {
						for (int i = 0; i < imgSize; i++) {
							image = kidsMovie.movie.image.get(i);
							if (image.code.equals("CAIM2200")) {
								imgUrl = image.url;
								break;
							}
						}
					}

					if (TextUtils.isEmpty(imgUrl)) {
						for (int i = 0; i < imgSize; i++) {
							image = kidsMovie.movie.image.get(i);
							if (image.code.equals("CAIM2300")) {
								imgUrl = image.url;
								break;
							}
						}
					}

					// Fallback codes are loaded directly inside the loop rather than through
					// imgUrl, so the else branch below only ever loads one of the three priority
					// codes.
					if (TextUtils.isEmpty(imgUrl)) {
						for (int i = 0; i < imgSize; i++) {
							image = kidsMovie.movie.image.get(i);
							if (image.code.equals("CAIM0500") || image.code.equals("CAIM0800")) {
								ImageLoader.load(this, image.url, "720", thumbnail, R.drawable.empty_poster);
								break;
							}
						}
					} else {
						ImageLoader.load(this, imgUrl, "720", thumbnail, R.drawable.empty_poster);
					}
				}
			}

			String badgeTxt = "";
			if (kidsMovie.movie != null)
				badgeTxt = BadgeUtils.getVersionTagText(kidsMovie.movie.direct_ver_yn, kidsMovie.movie.subtitle_ver_yn, kidsMovie.movie.dub_ver_yn);
			// The version badge text is prepended to the title. sendGaLog then records a screen
			// view for this title, so every bind also logs a screen visit.
			title.setText(badgeTxt + kidsMovie.vod_name.ko);
			sendGaLog(kidsMovie.vod_name.ko);
			country.setText(LinkUtils.formatCountry(kidsMovie.movie.product_country));
			grade.setText(gradeLabel(kidsMovie.movie.grade_code));
			duration.setText(formatDuration(kidsMovie.movie.duration));
			content.setText(kidsMovie.movie.story.ko);
		} else if (kidsRecommend != null) {
			if (kidsRecommend.movie.image != null) {
				int imgSize = kidsRecommend.movie.image.size();
				if (imgSize > 0) {
					String imgUrl = "";
					KidsMovieRecommendVo.Movie.Image image;
					for (int i = 0; i < imgSize; i++) {
						image = kidsRecommend.movie.image.get(i);
						if (image.code.equals("CAIM2100")) {
							imgUrl = image.url;
							break;
						}
					}

					if (TextUtils.isEmpty(imgUrl)) {
						for (int i = 0; i < imgSize; i++) {
							image = kidsRecommend.movie.image.get(i);
							if (image.code.equals("CAIM2200")) {
								imgUrl = image.url;
								break;
							}
						}
					}

					if (TextUtils.isEmpty(imgUrl)) {
						for (int i = 0; i < imgSize; i++) {
							image = kidsRecommend.movie.image.get(i);
							if (image.code.equals("CAIM2300")) {
								imgUrl = image.url;
								break;
							}
						}
					}

					if (TextUtils.isEmpty(imgUrl)) {
						for (int i = 0; i < imgSize; i++) {
							image = kidsRecommend.movie.image.get(i);
							if (image.code.equals("CAIM0500") || image.code.equals("CAIM0800")) {
								ImageLoader.load(this, image.url, "720", thumbnail, R.drawable.empty_poster);
								break;
							}
						}
					} else {
						ImageLoader.load(this, imgUrl, "720", thumbnail, R.drawable.empty_poster);
					}
				}
			}

			String badgeTxt = "";
			if (kidsRecommend.movie != null)
				badgeTxt = BadgeUtils.getVersionTagText(kidsRecommend.movie.direct_ver_yn, kidsRecommend.movie.subtitle_ver_yn, kidsRecommend.movie.dub_ver_yn);
			// Unlike the first branch, the title comes from the nested movie name rather than from
			// a top-level vod name.
			title.setText(badgeTxt + kidsRecommend.movie.name.ko);
			sendGaLog(kidsRecommend.movie.name.ko);
			country.setText(LinkUtils.formatCountry(kidsRecommend.movie.product_country));
			grade.setText(gradeLabel(kidsRecommend.movie.grade_code));
			duration.setText(formatDuration(kidsRecommend.movie.duration));
			content.setText(kidsRecommend.movie.story.ko);
		} else if (movieInfo != null) {
			// This source supplies a ready horizontal image URL, so no code search runs, and the
			// country view is left as laid out. A null grade code is passed as an empty string so
			// that gradeLabel returns its default.
			ImageLoader.load(this, movieInfo.getHorizontalImageUrl(), "720", thumbnail, R.drawable.empty_poster);
			String badgeTxt = BadgeUtils.getVersionTagText(movieInfo.getDirect_ver_yn(), movieInfo.getSubtitle_ver_yn(), movieInfo.getDub_ver_yn());
			title.setText(badgeTxt + movieInfo.getName());
			sendGaLog(movieInfo.getName());
			grade.setText(gradeLabel(movieInfo.getGradeCode() != null ? movieInfo.getGradeCode() : ""));
			duration.setText(formatDuration(movieInfo.getDuration()));
			content.setText(movieInfo.getSynopsis());
		}
	}

	/**
	 * Must run before bindMovieInfo, which writes to the views assigned here. Both click targets
	 * route to onClick, and the root scaling is repeated in onLayoutChanged.
	 */
	private void initViews() {
		findViewById(R.id.layout_exit).setOnClickListener(this);
		findViewById(R.id.layout_watch).setOnClickListener(this);
		thumbnail = (ImageView) findViewById(R.id.image_thumbnail);
		title = (TextView) findViewById(R.id.txt_title);
		country = (TextView) findViewById(R.id.txt_country);
		grade = (TextView) findViewById(R.id.txt_grade);
		duration = (TextView) findViewById(R.id.txt_duration);
		content = (TextView) findViewById(R.id.txt_content);
		TextView tag = (TextView) findViewById(R.id.txt_tag);

		View root = findViewById(R.id.layout_root);
		ViewUtils.applyScale(root);
	}

	/**
	 * Queries Naver ticket validity. TicketCheckCallback parses the response and reports ownership
	 * to callback; a non-success response is reported as true.
	 */
	private void requestNaverTicketCheck(final LinkUtils.TicketCallback callback) {
		CmsContentPresenter ticketCheckRequest = new CmsContentPresenter(this, new TicketCheckCallback(this, callback));
		ticketCheckRequest.requestNaverValidTickets();
	}

	/**
	 * Builds the screen name from the incoming history, appending the kids-mode marker only when
	 * history lacks it, and then the title. For example, history "A" and title "B" give "A > 키즈모드
	 * > B", while an empty history gives "키즈모드 > B". The name is sent as a GA screen and appended
	 * to the app-wide screen history.
	 */
	private void sendGaLog(String movieTitle) {
		StringBuilder builder = new StringBuilder();
		if (!TextUtils.isEmpty(history)) {
			builder.append(history);
			if (!history.contains("키즈모드")) {
				builder.append(" > 키즈모드");
			}
		} else {
			builder.append("키즈모드");
		}

		if (!TextUtils.isEmpty(movieTitle)) {
			builder.append(" > ");
			builder.append(movieTitle);
		}

		String currentName = builder.toString();
		GaTracker.sendScreen(currentName);
		CNApplication.getScreenHistory().add(currentName);
		LogUtils.debug("ga log : " + currentName);
	}

	/**
	 * Hides the status and navigation bars with sticky immersive flags. It is called from onResume
	 * and from the upgrade dialog's result listener, so full screen is restored once that dialog
	 * reports a result.
	 */
	private void enterFullScreen() {
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Requests the user's valid tickets and decides on playback. If PriceFormatter.isValid is
	 * false, the purchase prompt is shown. If there is an upgradeable ticket but no Naver ticket,
	 * the Naver check runs; the movie plays when that check reports ownership, and the upgrade
	 * dialog appears otherwise. In every other case the movie plays. If the response is not a
	 * success or does not parse to MyValidTicketListVo, nothing happens and callback is never
	 * called.
	 */
	@SuppressLint("HandlerLeak")
	public void checkTicketThenPlay(final KidsPlayHelper.KidsPlayCallback callback) {
		CmsContentPresenter ticketCheckRequest = new CmsContentPresenter(KidsMovieDetailActivity.this, new ResultCallback<String>() {
			@Override
			public void onResult(int resultCode, String reason) {
				CNJsonParser apiClient = new CNJsonParser();
				if (apiClient.isSuccess(reason)) {
					apiClient.parseResultAsync(reason, MyValidTicketListVo.class, new CNJsonParser.ResultHandler() {
						@Override
						public void onResult(Object result) {
							if (result instanceof MyValidTicketListVo) {
								MyValidTicketListVo tickets = (MyValidTicketListVo) result;
								boolean hasKidsTicket = PriceFormatter.isValid(tickets);
								boolean hasUpgradeableTicket = LinkUtils.hasUpgradeableTicket(tickets);
								boolean hasNaverTicket = LinkUtils.hasNaverTicket(tickets);

								if (!hasKidsTicket) {
									showUseTicketDialog();
								} else if (hasUpgradeableTicket && !hasNaverTicket) {
									requestNaverTicketCheck(new LinkUtils.TicketCallback() {
										@Override
										public void onResult(boolean isOwned) {
											if (isOwned) {
												if (callback != null)
													callback.onPlay();
											} else {
												showUpgradeDialog();
											}
										}
									});
								} else {
									if (callback != null)
										callback.onPlay();
								}
							}
						}
					});
				}
			}
		});
		// The request is sent only after its result handler is attached; the response comes back
		// through onResult above.
		ticketCheckRequest.requestValidTickets();
	}

	/**
	 * 네이버 이용권 업그레이드 필요 다이얼로그
	 */
	public void showUpgradeDialog() {
		// DialogFactory may return null, in which case nothing is shown and the dialog field keeps
		// its previous dialog. Any result from this dialog reapplies full screen.
		CNDialog newDialog = DialogFactory.create(this, 0, 0, getResources().getString(R.string.scaleup_common_need_kids_naver_upgrade_ticket),
				getResources().getString(R.string.scaleup_common_ok), "", false, 0, true);
		if (newDialog == null) {
			return;
		}
		// The field holds a reference to the last dialog shown; showUseTicketDialog overwrites it
		// the same way.
		dialog = newDialog;
		dialog.setOnDialogResultListener(new DialogResultListener() {
			@Override
			public void onDialogResult(int code, int which) {
				enterFullScreen();
			}
		});
		dialog.uiDrawMsgBox();
		dialog.show();
		dialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * 키즈 이용권 필요 다이얼로그
	 */
	public void showUseTicketDialog() {
		// The code 55 passed here is the one the listener tests, so the two values must change
		// together.
		CNDialog newDialog = DialogFactory.create(this, 55, 1, getResources().getString(R.string.scaleup_common_need_kids_use_ticket),
				getResources().getString(R.string.scaleup_common_cancel), getResources().getString(R.string.scaleup_common_ok), false, 0, true);
		if (newDialog == null) {
			return;
		}
		dialog = newDialog;
		dialog.setOnDialogResultListener(new DialogResultListener() {
			@Override
			public void onDialogResult(int code, int which) {
				// 확인 선택 시 이용권 구매 페이지로 이동
				if (code == 55 && which == 52) {
					// The URL, title and page are passed as string extras under the keys setURL,
					// setTitle and setPage.
					Intent intent = new Intent(KidsMovieDetailActivity.this, ScaleupWebActivity.class);
					intent.putExtra("setURL", UrlBuilder.getPurchaseUrl());
					intent.putExtra("setTitle", getResources().getString(R.string.product_title));
					intent.putExtra("setPage", "purchase");
					startActivity(intent);
				}
			}
		});
		dialog.uiDrawMsgBox();
		dialog.show();
		dialog.setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onLayoutChanged(boolean isPortrait) {
		// Reapplies the same scaling as initViews whenever the layout orientation changes.
		View root = findViewById(R.id.layout_root);
		ViewUtils.applyScale(root);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if (view.getId() == R.id.layout_exit) {
			finish();
		} else if (view.getId() == R.id.layout_watch) {
			// ensureWatchAllowed comes from the base class; when it returns false, no ticket
			// request is made.
			if (!ensureWatchAllowed())
				return;

			checkTicketThenPlay(new KidsPlayHelper.KidsPlayCallback() {
				@Override
				public void onPlay() {
					// Uses the same source priority as bindMovieInfo, so the code that plays
					// belongs to the movie on screen. The history string is passed on unchanged.
					String movieCode = "";
					if (kidsMovie != null)
						movieCode = kidsMovie.vod_code;
					else if (kidsRecommend != null)
						movieCode = kidsRecommend.movie.code;
					else if (movieInfo != null)
						movieCode = movieInfo.getContentCode();

					Navigator.openContent(KidsMovieDetailActivity.this, ContentType.MOVIE, movieCode, history);
				}
			});
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scaleup_activity_kids_movie_detail);

		Intent intent = getIntent();
		// Each extra is read independently. When more than one is present, bindMovieInfo and
		// onClick both use kidsMovie first, then kidsRecommend.
		kidsMovie = (KidsMovieVo) intent.getSerializableExtra("KIDS_CONTENT_MOVIE");
		kidsRecommend = (KidsMovieRecommendVo) intent.getSerializableExtra("KIDS_RECOMMEND_MOVIE");
		movieInfo = (CNMovieInfo) intent.getSerializableExtra("KIDS_MOVIE");
		sortType = intent.getStringExtra("KIDS_SORT_TYPE");
		history = intent.getStringExtra("KIDS_HISTORY");

		// With no movie source the method returns right after setting the layout, so the views are
		// never bound and no entry broadcast is sent.
		if (kidsMovie == null && kidsRecommend == null && movieInfo == null) {
			return;
		}

		// A missing sort type becomes new.
		if (sortType == null)
			sortType = "new";

		initViews();
		bindMovieInfo();

		// Announces entry to kids mode with a local broadcast using KidsModeActivity.ENTRY_ACTION;
		// it is sent only after a movie source was found and bound.
		Intent tracking = new Intent(KidsModeActivity.ENTRY_ACTION);
		LocalBroadcastManager.getInstance(this).sendBroadcast(tracking);
		ViewUtils.setStatusBarColor(this, R.color.scaleup_bg_color);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Zero resources for both arguments suppress the transition animation.
		overridePendingTransition(0, 0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Tablets are locked to user-selectable landscape; on other devices the orientation
		// request is left unchanged.
		if (DeviceUtils.isTablet(CNApplication.getAppContext())) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
		}
		enterFullScreen();

		// Registers this activity with the shared PlaybackManager on every resume.
		PlaybackManager.getInstance().register(this);
	}

	@Override
	public void onUrlReceived(String url) {

	}
}
