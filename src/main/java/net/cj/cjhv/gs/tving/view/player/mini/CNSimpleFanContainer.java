/*
 * A compact panel with a content name and a fan button, whose views are inflated and wired in the
 * constructor. The root and the fan button share one click listener with an 800 ms debounce. A
 * root click is forwarded to FanListener, while a fan click flips the button's selected state only
 * when the listener allows it. The owner sets the state from outside through setFanSelected and
 * setContentName.
 */
package net.cj.cjhv.gs.tving.view.player.mini;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;

class CNSimpleFanContainer extends LinearLayout {

	interface FanListener {
		void onRootClicked();
		boolean canToggleFan();
	}

	private Button fanButton;

	private TextView contentNameView;

	private long lastClickTime;

	private FanListener listener;

	public void setFanListener( final FanListener l ) {
		this.listener = l;
	}

	public CNSimpleFanContainer(Context context) {
		this( context, null );
	}

	public CNSimpleFanContainer( Context context, AttributeSet attrs ) {
		super( context, attrs );

		inflate( context, R.layout.layout_simple_fan_container, this );

		fanButton = (Button) findViewById( R.id.btn_fan );

		contentNameView = (TextView) findViewById( R.id.tv_content_name );

		findViewById( R.id.ll_root ).setOnClickListener( clickListener );

		fanButton.setOnClickListener( clickListener );
	}

	void setFanSelected( final boolean isFanSelected ) {
		fanButton.setSelected( isFanSelected );
	}

	void setContentName( final String contentName ) {
		this.contentNameView.setText( contentName );
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick( View v ) {

			long currentTime = System.currentTimeMillis();
			// lastClickTime is shared, so a root click also blocks a fan click within 800 ms, and
			// the other way round.
			if ( currentTime - lastClickTime < 800 ) {
				return;
			}

			final int viewId = v.getId();
			switch( viewId ) {
				case R.id.ll_root:
					if ( listener != null ) {
						listener.onRootClicked();
					}
					break;
				case R.id.btn_fan:
					// Without a listener the fan button never toggles, and the new state is not
					// reported back.
					if ( listener != null && listener.canToggleFan() ) {
						v.setSelected( !v.isSelected() );
					}
					break;
			}

			lastClickTime = currentTime;
		}
	};
}
