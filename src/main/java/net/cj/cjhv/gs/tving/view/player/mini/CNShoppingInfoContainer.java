/*
 * A mini-player panel that shows shopping information for either a live channel or a single
 * shopping VOD item. setContentInfo must be called first: it picks contentType from the runtime
 * class of the content, then initViews inflates the layout, shows or hides the buttons for that
 * type and calls bindContent to fill the name and icon. For a channel, bindContent starts an
 * asynchronous request. Its response goes through responseCallback to the JSON parser and then to
 * parseCallback, which sets the title, the product list and the button visibility, and stores the
 * phone numbers and the schedule. Clicks share one 800 ms debounce, are forwarded to
 * ShoppingContainerListener and are logged through setUpGALog.
 */
package net.cj.cjhv.gs.tving.view.player.mini;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNShoppingItem;
import net.cj.cjhv.gs.tving.common.data.CNShoppingSchedule;
import net.cj.cjhv.gs.tving.presenter.CNSmartShoppingPresenter;
public class CNShoppingInfoContainer extends LinearLayout {

	/**
	 * Callbacks to the host. onOrderRequested gets action 0 with the ARS number from the auto
	 * order button, or action 1 with the inquiry number from the consultant button, plus the
	 * current productId.
	 */
	public interface ShoppingContainerListener {
		void onOrderRequested( int action, String arsOptionNumber, String productId );
		void onChannelClicked( String channelCode );
		void onShoppingItemSelected( CNShoppingItem item );
		boolean isSelectionEnabled();
	}

	private Context context;

	/**
	 * 1 for a CNChannelInfo, 2 for a CNShoppingItem, and it stays 0 for null or any other content;
	 * initViews also stores it as the tag of autoOrderLayout.
	 */
	private int contentType;

	private CNBaseContentInfo contentInfo;

	// Favorite button, shown for channels
	private Button favoriteButton;

	// Channel icon
	private ImageView channelImageView;

	// Divider shown together with the product list
	private View dividerView;

	// Product list
	private CNMiniPlayerShoppingListView shoppingListView;

	// Auto order or go to mall button
	private LinearLayout autoOrderLayout;

	// Consultant call button, shown for channels
	private LinearLayout consultantLayout;

	private TextView contentNameView;

	/**
	 * Taken from the first product passed to showItems; it stays null until a non-empty list has
	 * been shown.
	 */
	private String productId;
	/**
	 * Both numbers are only filled by parseCallback, so an order click before the parse completes
	 * passes null.
	 */
	private String inquiryNumber;
	private String arsNumber;

	private CNJsonParser shoppingParser;

	private CNSmartShoppingPresenter shoppingRequester;

	/**
	 * Shared by every button handled in viewClickListener, so a click on one button also blocks a
	 * click on another within 800 ms.
	 */
	private long lastClickTime;

	private final int maxItems = 3;

	private CNShoppingSchedule shoppingSchedule;

	private ShoppingContainerListener shoppingListener;

	public void setShoppingContainerClickListener( ShoppingContainerListener l ) {
		shoppingListener = l;
	}

	public CNShoppingInfoContainer( Context context ) {
		this( context, null );
		this.context = context;
	}

	public CNShoppingInfoContainer( Context context, AttributeSet attrs ) {
		super( context, attrs );
		this.context = context;
	}

	/**
	 * Nothing is inflated until this runs, because the layout choices in initViews depend on
	 * contentType.
	 */
	void setContentInfo( CNBaseContentInfo contentInfo ) {
		this.contentInfo = contentInfo;

		if ( this.contentInfo != null ) {
			if ( this.contentInfo instanceof CNChannelInfo ) {
				contentType = 1;
			} else if ( this.contentInfo instanceof CNShoppingItem ) {
				contentType = 2;
			}
		}

		initViews();
	}

	void initViews() {

		inflate( context, R.layout.layout_fan_live_shopping_container, this );

		consultantLayout = (LinearLayout) this.findViewById( R.id.ll_call_to_consultant );

		favoriteButton = (Button) findViewById( R.id.btn_favorite );
		dividerView = findViewById( R.id.v_divider1 );

		shoppingListView = (CNMiniPlayerShoppingListView) findViewById( R.id.list_smart_shopping_live_items );

		LinearLayout onAirLayout = (LinearLayout) findViewById( R.id.ll_on_air );

		this.channelImageView = (ImageView) findViewById( R.id.iv_channel_img );

		this.autoOrderLayout = (LinearLayout) findViewById( R.id.ll_auto_order_or_go_mall );
		this.autoOrderLayout.setOnClickListener( viewClickListener );
		// The click handler branches on this tag rather than on the field, so it sees the type as
		// it was when the views were built; with type 0 the click only logs the base path.
		this.autoOrderLayout.setTag( this.contentType );

		this.contentNameView = (TextView) findViewById( R.id.tv_content_name );

		switch ( contentType ) {
			case 1:
				onAirLayout.setVisibility( View.GONE );
				favoriteButton.setVisibility( View.VISIBLE );
				favoriteButton.setOnClickListener( viewClickListener );
				consultantLayout.setVisibility( View.VISIBLE );
				consultantLayout.setOnClickListener( viewClickListener );
				break;
			case 2:
				favoriteButton.setVisibility( View.GONE );
				onAirLayout.setVisibility( View.VISIBLE );
				onAirLayout.setOnClickListener( viewClickListener );
				// The list is hidden first so that a null item leaves it hidden; showItem shows it
				// again when the item is non-null.
				setVisibilityShoppingItemList( View.GONE );
				consultantLayout.setVisibility( View.GONE );

				View v = findViewById( R.id.iv_auto_order_calling );
				v.setBackgroundResource( R.drawable.cmn_icon_shopping2 );

				TextView autoOrderCallText = (TextView) findViewById( R.id.tv_auto_order_calling );
				autoOrderCallText.setText( this.context.getString( R.string.tv_shopping_buy_at_shoppingmall_for_vod ) );

				showItem( (CNShoppingItem) this.contentInfo );
				break;
		}

		bindContent();
	}

	/**
	 * With null content, this only logs and returns, leaving the views as initViews set them. For
	 * a channel the product data arrives later through parseCallback.
	 */
	void bindContent() {
		if ( this.contentInfo == null ) {
			Logger.error( "-- content info is NULL!!" );
			return;
		}

		switch ( contentType ) {
			case 1:
				setIsFavorite( ( (CNChannelInfo) this.contentInfo ).isFavorite() );
				setChannelIcon( ImageLoader.getChannelImageUrl( (CNChannelInfo) contentInfo, false ) );
				requestShoppingInfo2( contentInfo.getContentCode() );
				break;
			case 2:
				setContentName( contentInfo.getName() );
				setChannelIcon( ( (CNShoppingItem) contentInfo ).getChannelIconImageUrl() );
				break;
		}
	}

	// build product title
	// if there is two or more products, show title with product count
	private String buildContentTitle( CNShoppingSchedule shoppingSchedule ) {
		// A null schedule gives an empty title, which setContentName ignores. With three sub
		// products the title is the first product's title followed by a count suffix of 2; with
		// one product it is the bare title; with a null or empty list it is the program title.
		if ( shoppingSchedule == null ) {
			return "";
		}

		ArrayList<CNShoppingItem> subItemList = shoppingSchedule.getSubProductInfoList();

		String title;
		if ( subItemList != null && subItemList.size() > 0 ) {
			CNShoppingItem item = subItemList.get( 0 );

			final int size = subItemList.size();
			title = item.getProductTitle() + ( ( size>1 ) ? " 외 " + ( size - 1 ) + "개" : "" );
		} else {
			title = shoppingSchedule.getProgramTitle();
		}

		return title;
	}

	private void showItems( ArrayList<CNShoppingItem> products ) {
		// A null or empty list hides the list and the divider but leaves productId unchanged.
		if ( products == null || products.size() <= 0 ) {
			setVisibilityShoppingItemList( View.GONE );
		} else {
			setVisibilityShoppingItemList( View.VISIBLE );

			shoppingListView.setSmallLayout( true );
			shoppingListView.setProductList( products );
			shoppingListView.setItemClickListener( itemClickListener );

			// Only the first product is used for orders; a null first element gives an empty id.
			this.productId = ( products.get( 0 ) != null ) ? products.get( 0 ).getProductId() : "";
		}
	}

	private void showItem( CNShoppingItem item ) {
		if ( item != null ) {
			ArrayList<CNShoppingItem> itemList = new ArrayList<CNShoppingItem>();
			itemList.add( item );
			showItems( itemList );
		}
	}

	/**
	 * Forwards the selection to the host, then logs a shopping mall path with the channel code:
	 * the content code for a channel, or the item's channel code for a shopping item.
	 */
	private CNMiniPlayerShoppingListView.OnShoppingItemSelectedListener itemClickListener = new CNMiniPlayerShoppingListView.OnShoppingItemSelectedListener() {
		@Override
		public void onItemSelected( CNShoppingItem item ) {
			if ( shoppingListener != null && item != null ) {
				shoppingListener.onShoppingItemSelected( item );

				if ( contentInfo != null ) {
					if ( contentInfo instanceof CNChannelInfo ) {
						CNShoppingInfoContainer.this.setUpGALog("/shoppingmall/" + ( (CNChannelInfo) contentInfo ).getContentCode() );
					} else if ( contentInfo instanceof CNShoppingItem ) {
						CNShoppingInfoContainer.this.setUpGALog("/shoppingmall/" + ( (CNShoppingItem) contentInfo ).getChannelCode() );
					}
				}
			}
		}
	};

	private void setChannelIcon( String url ) {
		if ( channelImageView != null ) {
			ImageLoader.displayImage( url, channelImageView, true );
		}
	}

	private void setVisibilityShoppingItemList(int visibility) {
		// Both views must exist, so calling this before inflation changes nothing.
		if ( shoppingListView != null && dividerView != null ) {
			dividerView.setVisibility(visibility);
			shoppingListView.setVisibility(visibility);
		}
	}

	public void setIsFavorite( boolean isFavorite ) {
		favoriteButton.setSelected( isFavorite );
	}

	public void setCastIconVisibility( int visibility ) {
		View vCastIcon = findViewById( R.id.v_cast_icon );
		if ( vCastIcon != null ) {
			vCastIcon.setVisibility( visibility );
		}
	}

	void setContentName( String contentName ) {
		if ( this.contentNameView != null && !TextUtils.isEmpty( contentName ) ) {
			this.contentNameView.setText( contentName );
		}
	}

	/**
	 * Each button appears only when its own number is non-empty: the consultant button needs the
	 * inquiry number and the auto order button needs the ARS number.
	 */
	void setShoppingButtonVisiability( CNShoppingSchedule shoppingSchedule ) {

		// Returns without change until initViews has found both layouts; a null schedule hides
		// both buttons.
		if ( consultantLayout == null || autoOrderLayout == null ) {
			return;
		}

		if ( shoppingSchedule != null ) {
			this.consultantLayout.setVisibility( !TextUtils.isEmpty( shoppingSchedule.getCallNumberInquiry() ) ? View.VISIBLE : View.GONE );
			this.autoOrderLayout.setVisibility( !TextUtils.isEmpty( shoppingSchedule.getCallNumberARS() ) ? View.VISIBLE : View.GONE );
		} else {
			this.consultantLayout.setVisibility( View.GONE );
			this.autoOrderLayout.setVisibility( View.GONE );
		}
	}

	/**
	 * Clicks within 800 ms of the last accepted click are dropped. lastClickTime moves only on
	 * accepted clicks, so for clicks at 0, 500 and 900 ms the one at 500 is dropped and the one at
	 * 900 is taken.
	 */
	private View.OnClickListener viewClickListener = new View.OnClickListener() {
		@Override
		public void onClick( View v ) {

			long currentTime = System.currentTimeMillis();
			if ( currentTime - lastClickTime < 800 ) {
				return;
			}

			String gaPath = "";

			int Vid = v.getId();
			switch ( Vid ) {
				case R.id.btn_favorite:
					// Only the button's selected state flips, and only when the host allows it; no
					// callback reports the new state.
					if ( shoppingListener != null && shoppingListener.isSelectionEnabled() ) {
						v.setSelected( !v.isSelected() );
					}
					break;
				case R.id.ll_on_air:
					if ( shoppingListener != null && contentInfo != null ) {
						gaPath = "/onair";
						CNShoppingInfoContainer.this.setUpGALog( gaPath );

						// The cast relies on the on-air layout getting a click listener only for
						// type 2.
						String channelCode = ( (CNShoppingItem) contentInfo ).getChannelCode();

						shoppingListener.onChannelClicked( channelCode );
					}
					break;
				case R.id.ll_auto_order_or_go_mall:
					if ( shoppingListener != null ) {
						Object atag = v.getTag();
						if ( atag != null && atag instanceof Integer ) {
							final int type = (int) atag;
							// Type 1 orders by ARS number; type 2 treats the click as selecting
							// the shown item itself.
							if ( type == 1 ) {
								shoppingListener.onOrderRequested( 0, arsNumber, productId );

								gaPath = "/autoorder/";
								if ( contentInfo != null ) {
									gaPath += contentInfo.getContentCode();
								}

							} else if( type == 2 ) {
								if ( contentInfo != null ) {
									shoppingListener.onShoppingItemSelected( (CNShoppingItem) contentInfo );
									gaPath = "/shoppingmall/" + ( (CNShoppingItem) contentInfo ).getChannelCode();
								}
							}

							// When gaPath stays empty, for example with a null content on type 2,
							// only the base prefix is tracked.
							CNShoppingInfoContainer.this.setUpGALog( gaPath );
						}
					}
					break;
				case R.id.ll_call_to_consultant:
					if ( shoppingListener != null ) {
						shoppingListener.onOrderRequested( 1, inquiryNumber, productId );
					}

					if ( contentInfo != null ) {
						// The consultant button is only made visible for channels, and only that
						// case is logged.
						if ( contentType == 1 ) {
								gaPath = "/callorder/" + ( (CNChannelInfo) contentInfo ).getContentCode();
								CNShoppingInfoContainer.this.setUpGALog( gaPath );
						}
					}
					break;
			}

			lastClickTime = currentTime;
		}
	};

	private ResultCallback<String> responseCallback = new ResultCallback<String>() {

		@Override
		public void onResult( int apiType, String response ) {
			// The parser is created on the first response and then reused; only API type 3 is
			// handled, which matches the request sent by requestShoppingInfo2.
			if ( shoppingParser == null ) {
				shoppingParser = new CNJsonParser();
			}

			switch ( apiType ) {
				case 3:
					shoppingParser.refineSmartShoppingAsync( response, parseCallback );
					break;
			}
		}
	};

	private CNJsonParser.CNParserListener parseCallback = new CNJsonParser.CNParserListener() {

		@Override
		public void onParsingComplete( Object data ) {

			Logger.debug(">> onParsingComplete()");

			// Data that is not a CNShoppingSchedule is ignored, while null data shows the no-info
			// text in place of the title.
			if ( data != null ) {
				if ( data instanceof CNShoppingSchedule ) {
					CNShoppingSchedule schedule = ( CNShoppingSchedule ) data;

					CNShoppingInfoContainer.this.setContentName( buildContentTitle( schedule ) );
					CNShoppingInfoContainer.this.showItems( schedule.getSubProductInfoList() );
					CNShoppingInfoContainer.this.setShoppingButtonVisiability( schedule );
					CNShoppingInfoContainer.this.arsNumber = schedule.getCallNumberARS();
					CNShoppingInfoContainer.this.inquiryNumber = schedule.getCallNumberInquiry();

					CNShoppingInfoContainer.this.shoppingSchedule = schedule;

				}
			} else {
				CNShoppingInfoContainer.this.setContentName( CNShoppingInfoContainer.this.context.getString( R.string.shopping_no_info ) );
			}
		}
	};

	private void requestShoppingInfo2( String channelCode ) {

		Logger.debug(">> requestShoppingInfo()");

		// The presenter is created once and reused for later requests; a null channel code sends
		// nothing, so the title keeps its layout default.
		if ( shoppingRequester == null ) {
			shoppingRequester = new CNSmartShoppingPresenter( context, responseCallback );
		}

		if ( channelCode != null ) {
			shoppingRequester.requestSmartShopping( 3, channelCode, null );
		}
	}

	/**
	 * Stays null until a schedule has been parsed, which only happens for channel content.
	 */
	public CNShoppingSchedule getShoppingLiveInfo() {
		return this.shoppingSchedule;
	}

	private void setUpGALog(String gaPath) {
		// The prefix follows contentType. For example, an auto order click on channel code C1
		// tracks "/tvingplayer/miniview/tv/autoorder/C1".
		String trackPath = this.contentType == 1
					? "/tvingplayer/miniview/tv"
					: "/tvingplayer/miniview/shoppingvod";
		trackPath += gaPath;

		AnalyticsTracker.track( trackPath );
	}
}
