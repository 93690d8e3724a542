/*
 * Notice strip for the full-screen player that inflates layout_tving_notice_view into itself with
 * user name, time and message fields, starting with the Facebook and Twitter icons gone. Its
 * delete button reports to the registered IViewMessageReceiver, and hide slides the view out and
 * makes it gone; any message to the internal handler, or deactivation, triggers that hide.
 * Detaching from the window drops the receiver.
 */
package net.cj.cjhv.gs.tving.view.player.full;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralromex.logger.TvingLog;

import net.cj.cjhv.gs.tving.interfaces.IViewMessageReceiver;

import net.cj.cjhv.gs.tving.R;

public class CNFullPlayerTvingTalkNotice extends RelativeLayout {
    private IViewMessageReceiver messageReceiver;
    private ImageButton deleteButton;
    private ImageView twitterIcon;
    private ImageView facebookIcon;
    private TextView userName;
    private TextView timeView;
    private TextView message;

    private boolean activated;

    private Animation slideInAnimation;
    private Animation slideOutAnimation;

    /**
     * Any message posted here hides the notice, whatever its contents, so a delayed post acts as
     * an auto-hide timer; it runs on the looper of the thread that built the view.
     */
    private Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            CNFullPlayerTvingTalkNotice.this.hide();
        }
    };

    public CNFullPlayerTvingTalkNotice(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init2(context);
    }

    private void init2(Context context) {
        TvingLog.d(">> init()");

        View.inflate(context, R.layout.layout_tving_notice_view, this);

        this.deleteButton = (ImageButton)findViewById(R.id.talk_notice_btn_delete);
        this.userName = (TextView)findViewById(R.id.tv_user_name);
        this.message = (TextView)findViewById(R.id.tv_message);
        this.facebookIcon = (ImageView)findViewById(R.id.iv_facebook);
        this.twitterIcon = (ImageView)findViewById(R.id.iv_twitter);
        this.timeView = (TextView)findViewById(R.id.tv_time);

        this.facebookIcon.setVisibility(GONE);
        this.twitterIcon.setVisibility(GONE);

        this.deleteButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (CNFullPlayerTvingTalkNotice.this.messageReceiver != null) {
                    // Sends code 1311 with null data; a tap does nothing when no receiver is set
                    // or after detach has cleared it.
                    CNFullPlayerTvingTalkNotice.this.messageReceiver.onMessageFromView(1311, null);
                }
            }
        });

        try {
            // A load failure is only logged, so construction still completes.
            this.slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_in_up_2_down);
            this.slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_in_down_2_up);
        } catch (Exception e) {
            TvingLog.e(e.getMessage());
        }
    }

    public void hide() {
        // isShown is false when this view or an ancestor is not visible or it is not attached, so
        // hiding an already hidden notice does nothing.
        if (isShown()) {
            this.startAnimation(this.slideOutAnimation);
            this.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        TvingLog.d(">> onDetachedFromWindow()");

        // Cleared so a detached view does not hold the receiver and later taps are ignored.
        this.messageReceiver = null;

        super.onDetachedFromWindow();
    }

    public void setActivation(boolean activation) {
        activated = activation;

        if (!activation) {
            if (isShown()) {
                hide();
            }
        }
    }

    public void setViewMessageReceiver(IViewMessageReceiver receiver) {
        this.messageReceiver = receiver;
    }
}
