/*
 * Shows the channel header strip above the mini player: a logo picked from the content type and
 * channel code, a check box that reports expand and collapse to a HeaderClickListener, and a talk
 * button that opens talk in the attached MiniPlayerFragment. Construction inflates the layout and
 * wires the listeners. setContentInfo then picks a drawable through getChannelLogo and passes it
 * to setContentUI, which may replace it with a remote image or clear the header. Taps on the icon
 * area are forwarded to the check box, so every toggle goes through onCheckedChanged. The fragment
 * and the listener are both null-checked, so clicks do nothing for them until setFragment and
 * setOnChannelHeaderViewClickListener have been called.
 */
package net.cj.cjhv.gs.tving.view.player.mini;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ChannelCodeChecker;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.view.player.PlayerHost;

public class CNChannelHeaderView extends LinearLayout implements
		OnClickListener, OnCheckedChangeListener {

	/**
	 * Receives View.VISIBLE when the icon check box becomes checked and View.GONE when it becomes
	 * unchecked.
	 */
	interface HeaderClickListener {
		void onVisibilityChanged(int visibility);
	}

	private Context context;
	/**
	 * Set only when the constructing context implements PlayerHost; getApp needs it to be
	 * non-null.
	 */
	private PlayerHost player;

	private ImageView channelIcon;
	private ImageView talkButton;

	private CheckBox iconCheckBox;

	private LinearLayout iconLayout;

	/**
	 * Stored by setContentInfo and read by setContentUI and onClick; while it is null,
	 * setContentUI removes all child views.
	 */
	private CNBaseContentInfo contentInfo;
	/**
	 * The values 7 and 8 get their own branches here and in setContentUI; any other value takes
	 * the general channel branch.
	 */
	private int contentType;
	private HeaderClickListener headerClickListener;
	private View headerView;

	private MiniPlayerFragment fragment;

	public CNChannelHeaderView(Context context) {
		super(context);
		this.context = context;

		if (context != null && context instanceof PlayerHost) {
			player = (PlayerHost) context;
		}
		initView();
	}

	public CNChannelHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		if (context != null && context instanceof PlayerHost) {
			player = (PlayerHost) context;
		}
		initView();
	}

	public void setFragment(MiniPlayerFragment fragment){
		this.fragment = fragment;
	}

	/**
	 * Picks a logo resource id, with -1 meaning none, and then applies it. Type 7 starts from the
	 * default app logo and swaps it for a channel logo only when ChannelCodeChecker accepts the
	 * code. Type 8 and non-channel content get -1, which leaves the icon to setContentUI. Other
	 * types with a channel code take getChannelLogo's result, which is itself -1 for codes it does
	 * not list.
	 */
	public void setContentInfo(CNBaseContentInfo contentInfo, int contentType) {
		this.contentInfo = contentInfo;
		this.contentType = contentType;

		int iconResId = R.drawable.logo_app_tving_tv;
		if (contentType == 7) {
			if (contentInfo instanceof CNChannelInfo) {
				CNChannelInfo channelInfo = (CNChannelInfo) contentInfo;
				if (ChannelCodeChecker.isValidChannel(channelInfo.getChannelCode())) {
					iconResId = getChannelLogo(channelInfo.getChannelCode());
				}
			}
		} else if (contentType != 8 && contentInfo instanceof CNChannelInfo) {
			CNChannelInfo channelInfo = (CNChannelInfo) contentInfo;
			if (channelInfo != null && channelInfo.getChannelCode() != null) {
				iconResId = getChannelLogo(channelInfo.getChannelCode());
			} else {
				iconResId = -1;
			}
		} else {
			iconResId = -1;
		}

		setContentUI(iconResId);
	}

	/**
	 * Maps a channel code to its bundled logo drawable by exact, case-sensitive match; any code
	 * not listed returns -1. A null code throws NullPointerException on the first equals call.
	 */
	private int getChannelLogo(String channelCode) {
		if (channelCode.equals("C00551")) {
			return R.drawable.logo_app_tvn;
		} else if (channelCode.equals("C01143")) {
			return R.drawable.logo_app_otvn;
		} else if (channelCode.equals("C00579")) {
			return R.drawable.logo_app_mnet;
		} else if (channelCode.equals("C01142")) {
			return R.drawable.logo_app_onstyle;
		} else if (channelCode.equals("C00575")) {
			return R.drawable.logo_app_olive;
		} else if (channelCode.equals("C01141")) {
			return R.drawable.logo_app_xtm;
		} else if (channelCode.equals("C04601")) {
			return R.drawable.logo_app_cgv;
		} else if (channelCode.equals("C07381")) {
			return R.drawable.logo_app_ocn;
		} else if (channelCode.equals("C07382")) {
			return R.drawable.logo_app_superaction;
		} else if (channelCode.equals("C06941")) {
			return R.drawable.logo_app_tooni;
		} else if (channelCode.equals("C00544")) {
			return R.drawable.logo_app_china;
		} else if (channelCode.equals("C00590")) {
			return R.drawable.logo_app_ogn;
		} else if (channelCode.equals("C08021")) {
			return R.drawable.logo_app_catchon;
		} else if (channelCode.equals("C15152")) {
			return R.drawable.logo_app_dia;
		} else if (channelCode.equals("C15251")) {
			return R.drawable.logo_app_ogn_lol;
		} else if (channelCode.equals("C15252")) {
			return R.drawable.logo_app_ogn_overwatch;
		} else if (channelCode.equals("C00818")) {
			return R.drawable.logo_app_baseball_1;
		} else if (channelCode.equals("C00819")) {
			return R.drawable.logo_app_baseball_2;
		} else if (channelCode.equals("C00835")) {
			return R.drawable.logo_app_baseball_3;
		} else if (channelCode.equals("C06121")) {
			return R.drawable.logo_app_baseball_4;
		} else if (channelCode.equals("C06101")) {
			return R.drawable.logo_app_baseball_5;
		} else if (channelCode.equals("C15287")) {
			return R.drawable.logo_app_futures_as;
		} else if (channelCode.equals("C15278")) {
			return R.drawable.logo_baseball_doosan;
		} else if (channelCode.equals("C15457")) {
			return R.drawable.logo_baseball_hanhwa;
		} else if (channelCode.equals("C15459")) {
			return R.drawable.logo_baseball_kia;
		} else if (channelCode.equals("C15280")) {
			return R.drawable.logo_baseball_kt;
		} else if (channelCode.equals("C15461")) {
			return R.drawable.logo_baseball_lg;
		} else if (channelCode.equals("C15460")) {
			return R.drawable.logo_baseball_lotte;
		} else if (channelCode.equals("C15458")) {
			return R.drawable.logo_baseball_nc;
		} else if (channelCode.equals("C15277")) {
			return R.drawable.logo_baseball_nexen;
		} else if (channelCode.equals("C15279")) {
			return R.drawable.logo_baseball_samsung;
		} else if (channelCode.equals("C15462")) {
			return R.drawable.logo_baseball_sk;
		} else {
			return -1;
		}
	}

	/**
	 * Inflates the header layout into this view itself and attaches the listeners: the icon
	 * layout, the icon image and the talk button feed onClick, and the check box feeds
	 * onCheckedChanged.
	 */
	private void initView() {

		headerView = inflate(context, R.layout.layout_detail_channel_header,
				this);

		iconLayout = (LinearLayout) findViewById(R.id.LL_CHANNEL_ICON);

		channelIcon = (ImageView) findViewById(R.id.IV_CHANNEL_ICON);
		iconCheckBox = (CheckBox) findViewById(R.id.CB_CHANNEL_ICON);
		talkButton = (ImageView) findViewById(R.id.IV_TALK);

		iconLayout.setOnClickListener(this);
		channelIcon.setOnClickListener(this);
		iconCheckBox.setOnCheckedChangeListener(this);
		talkButton.setOnClickListener(this);

		ViewUtils.applyScale(1, headerView);
	}

	/**
	 * Applies the chosen logo and the per-channel extras. A positive resId is set first. Then,
	 * unless the type is 7, a channel image URL overrides it; with no URL, type 8 falls back to
	 * the live logo, or to the channel's own logo when isSpotChannel is true and getChannelLogo
	 * finds one. Non-channel content clears the header. Exceptions are caught and printed, so a
	 * failure keeps whatever had already been set.
	 */
	public void setContentUI(int resId) {
		try {
			if (contentInfo == null) {
				removeAllViews();
				return;
			}

			// Both -1 and 0 skip this step and keep the current icon.
			if (resId > 0) {
				try {
					channelIcon.setImageResource(resId);
					channelIcon.setScaleType(ScaleType.FIT_CENTER);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (contentInfo instanceof CNChannelInfo) {
				CNChannelInfo channelInfo = (CNChannelInfo) contentInfo;
				if (channelInfo == null) {
					removeAllViews();
					return;
				}

				if (contentType != 7) {
					String imgUrl = channelInfo.getImageUrl(true);

					Logger.debug(">> imgUrl = " + imgUrl);

					if (PriceFormatter.isEmpty(imgUrl)) {
						if (contentType == 8) {
							int live_iconResId = R.drawable.logo_app_tving_live;
							boolean spotDivChannel = CNBaseContentInfo.isSpotChannel(((CNChannelInfo) contentInfo).getChannelCode());
							if (spotDivChannel) {
								int id = getChannelLogo(((CNChannelInfo) contentInfo).getChannelCode());
								// getChannelLogo returns -1 for unlisted codes, which keeps the
								// live logo.
								if (id >= 0) {
									live_iconResId = id;
								}
							}

							try {
								channelIcon.setImageResource(live_iconResId);
								channelIcon.setScaleType(ScaleType.FIT_CENTER);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

					} else {
						ImageLoader.displayImage(imgUrl, channelIcon, false);
						// CAIC1900 아이콘은 FIT_CENTER 처리
						if (imgUrl.indexOf("CAIC1900") >= 0) {
							channelIcon.setScaleType(ScaleType.FIT_CENTER);
						} else {
							// Other remote images are stretched to fill the icon bounds.
							channelIcon.setScaleType(ScaleType.FIT_XY);
						}

					}
				}

				String channelCode = channelInfo.getChannelCode();
				// The talk button is hidden for this channel and shown again for any other.
				if (channelCode != null && channelCode.equals("C08021")) {
					talkButton.setVisibility(View.GONE);
				} else {
					talkButton.setVisibility(View.VISIBLE);
				}

			} else {
				removeAllViews();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Toggles the check box as a tap would, so its OnCheckedChangeListener runs exactly as for a
	 * real touch.
	 */
	public void clickCheckBox() {
		iconCheckBox.performClick();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.CB_CHANNEL_ICON:
			if (isChecked) {
				if (headerClickListener != null) {
					headerClickListener.onVisibilityChanged(View.VISIBLE);
				}
			} else {
				if (headerClickListener != null) {
					headerClickListener.onVisibilityChanged(View.GONE);
				}
			}
			break;
		}
	}

	@Override
	public void onClick(View view) {
		Logger.debug(">> onClick():::fragment = " + fragment);
		switch (view.getId()) {
		case R.id.LL_CHANNEL_ICON:
		case R.id.IV_CHANNEL_ICON:
			// Icon taps go through the check box, so the checked state stays the single source of
			// the expanded state.
			iconCheckBox.performClick();
			break;
		case R.id.IV_TALK:
			if (fragment != null) {
				// Builds the talk path from the current content's name, so this relies on
				// setContentInfo having supplied non-null content.
				fragment.setTalkPath(false,
						("/android/" + contentInfo.getName() + "/tvingtalk/"));
				fragment.openTalk(null);
			}

			break;
		default:
			break;
		}
	}

	/**
	 * The cast works only when the constructing context was a PlayerHost; otherwise player is
	 * null.
	 */
	protected CNApplication getApp() {
		return (CNApplication) player.getApplicationContext();
	}

	public void setOnChannelHeaderViewClickListener(
			HeaderClickListener receivedHeaderClickListener) {
		headerClickListener = receivedHeaderClickListener;
	}

}
