package net.cj.cjhv.gs.tving.view.kids.main;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.AnalyticsHelper;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;

/**
 * 보여줄 컨텐츠가 없을 경우에 대한 뷰 처리 담당 클래스
 *
 */
public class CNKidsMainEmptyLayout extends LinearLayout implements View.OnClickListener {

    // 시청 기록 - tv 리스트가 없을 경우
    public static int WATCHING_HISTORY_TV_STATE = 1;
    // 시청 기록 - 동영상 리스트가 없을 경우
    public static int WATCHING_HISTORY_VIDEO_STATE = 2;
    // 마마TV가 없을 경우
    public static int MAMA_TV_STATE = 0;


    private CNKidsMainActivity mainActivity = null;
    private TextView descText = null;
    private Button goButton = null;
    private ImageView iconImage = null;
    // 비어있을 경우의 종류
    private int emptyType = -1;
    // 로그인 필요 여부
    private boolean loginRequired = false;
    public CNKidsMainEmptyLayout(Context context) {
        super(context);

        initViews();
    }

    public CNKidsMainEmptyLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
    }

    public CNKidsMainEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    /**
     * 각 화면의 구성하는 뷰를 초기화한다.
     */
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(super.getContext());
        inflater.inflate(R.layout.kids_layout_main_empty, this,true);

        iconImage = (ImageView)findViewById(R.id.image_icon);
        descText = (TextView) findViewById(R.id.text_desc);
        goButton = (Button)findViewById(R.id.button_go_to);
        goButton.setOnClickListener(this);
    }

    /**
     * 레이아웃에 연결된 액티비티를 설정한다. 버튼 클릭 시 화면 이동 처리 등을 수행하는데 사용된다.
     *
     * @param activity KIDS 메인 액티비티
     */
    public void setMainActivity(CNKidsMainActivity activity) {
        mainActivity = activity;
    }

    /**
     *비로그인 상태에서 로그인이 필요한 항목이라면 true
     */
    private boolean isLoginNeeded()
    {
        // True only when the state needs login and the user is not logged in.
        return loginRequired && LoginManager.isLoggedIn() == false;
    }


    /**
     * 컨텐츠 없음 상태를 지정한다.
     *
     * @param type 컨텐츠 없음 상태 타입
     */
    public void setEmptyState(int type,boolean loginRequired) {
        // Only stores the values; refreshView must be called to update the views.
        this.emptyType = type;
        this.loginRequired = loginRequired;
    }


    /**
     * 컨텐츠 없음 상태에 따라 뷰를 갱신한다.
     */
    public void refreshView() {

        // Login status is read at the time of the refresh, so the view must be refreshed again
        // after a login for the text to change.
        if(emptyType == MAMA_TV_STATE)
        {
            iconImage.setImageResource(R.drawable.icon_mamatv_empty);
            // 로그인 되어있지 않은 상태에서는 안내 문구와 버튼의 값이 달라집니다.
            if(isLoginNeeded())
            {
                descText.setText(R.string.kids_empty_mama_tv_login_description);
                goButton.setText(R.string.kids_login);

            }
            else {
                descText.setText(R.string.kids_empty_mama_tv_description);
                goButton.setText(R.string.kids_empty_mama_tv_goto);
            }
        }
        else if(emptyType == WATCHING_HISTORY_TV_STATE)
        {
            iconImage.setImageResource(R.drawable.icon_watchinghistory_empty);
            // 로그인 되어있지 않은 상태에서는 안내 문구와 버튼의 값이 달라집니다.
            if(isLoginNeeded())
            {
                descText.setText(R.string.kids_empty_watching_history_tv_login_description);
                goButton.setText(R.string.kids_login);

            }
            else {
                descText.setText(R.string.kids_empty_watching_history_tv_description);
                goButton.setText(R.string.kids_empty_watching_history_tv_goto);
            }
        }
        else if(emptyType == WATCHING_HISTORY_VIDEO_STATE)
        {
            // 로그인 되어있지 않은 상태에서는 안내 문구와 버튼의 값이 달라집니다.
            iconImage.setImageResource(R.drawable.icon_watchinghistory_empty);
            if(isLoginNeeded())
            {
                descText.setText(R.string.kids_empty_watching_history_video_login_description);
                goButton.setText(R.string.kids_login);

            }
            else {
                descText.setText(R.string.kids_empty_watching_history_video_description);
                goButton.setText(R.string.kids_empty_watching_history_video_goto);
            }
        }
    }

    @Override
    public void onClick(View v) {

        // HINT: 보여줄 컨텐츠가 없을 때 ,버튼 클릭.
        final int viewId = v.getId();
        if(viewId == R.id.button_go_to) {
            if(isLoginNeeded()) // 컨텐츠 없음 화면에서 클릭 시 로그인 화면으로 이동한다.
            {
                if(mainActivity != null) {
                    // After login, the login screen is given this activity's class name to return
                    // to. The result arrives with request code 100.
                    final Intent intent = new Intent(mainActivity, CNLoginActivity.class);
                    intent.putExtra("RedirectActivity", CNKidsMainActivity.class.getName());
                    mainActivity.startActivityForResult(intent, 100);
                    AnalyticsHelper.getInstance().trackClick();
                }
            }
            else {// 컨텐츠 없음 상태에 맞는 탭으로 이동한다.
                // Without an attached activity, clicks do nothing and are not tracked.
                if(mainActivity != null)
                {
                    if(emptyType== MAMA_TV_STATE) {
                        // MAMA TV and the video history both go to tab 1; the TV history goes to
                        // tab 0.
                        mainActivity.selectTab(1);
                    }
                    else if(emptyType == WATCHING_HISTORY_TV_STATE) { // 시청기록(TV)이 비어있을 때
                        mainActivity.selectTab(0);
                    }
                    else if(emptyType == WATCHING_HISTORY_VIDEO_STATE) // 시청기록(동영상)이 비어있을 때
                    {
                        mainActivity.selectTab(1);
                    }
                    AnalyticsHelper.getInstance().trackClick();

                }
            }
        }
    }
}
