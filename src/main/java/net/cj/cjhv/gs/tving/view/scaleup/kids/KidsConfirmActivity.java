/*
 * Gates an action behind a multiplication quiz: onCreate shows two random factors, and the shared
 * keypad listener fills two answer digit slots in order, calling checkAnswer as soon as the second
 * digit lands. A correct answer either returns RESULT_OK to the caller or, when the launching
 * intent flagged timeOver, opens timer settings and later relays that screen's result through
 * onActivityResult. A wrong answer shows an error text and clears both slots. Orientation changes
 * re-run the scale and description margin logic.
 */
package net.cj.cjhv.gs.tving.view.scaleup.kids;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;

import net.cj.cjhv.gs.tving.analytics.GaTracker;
import util.LogUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

public class KidsConfirmActivity extends BaseScaleupActivity {

    TextView questionOneView;
    TextView questionTwoView;
    TextView answerOneView;
    TextView answerTwoView;
    ImageView eraseButton;
    TextView descView;
    /**
     * Read once from the "timeOver" intent extra (default false); it decides whether a correct
     * answer opens timer settings or closes with RESULT_OK.
     */
    boolean timeOver;
    /**
     * Used only by trackScreen as an optional prefix for the tracked page name.
     */
    private String historyTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scaleup_activity_kids_confirm);
        questionOneView = (TextView) this.findViewById(R.id.kidsConfirmQuestion1);
        questionTwoView = (TextView) this.findViewById(R.id.kidsConfirmQuestion2);
        answerOneView = (TextView) this.findViewById(R.id.kidsConfirmAnswer1);
        answerTwoView = (TextView) this.findViewById(R.id.kidsConfirmAnswer2);
        eraseButton = (ImageView) this.findViewById(R.id.kidsConfirmErase);
        descView = (TextView) this.findViewById(R.id.kidsConfirmDesc);
        Random random = new Random();
        // nextInt(6) + 4 yields 4 to 9, so the product is 16 to 81 and always has exactly two
        // digits, which matches the two answer slots.
        questionOneView.setText(String.valueOf(random.nextInt(6) + 4));
        questionTwoView.setText(String.valueOf(random.nextInt(6) + 4));

        this.findViewById(R.id.kidsConfirmKeypad0).setOnClickListener(keypadClickListener);
        this.findViewById(R.id.kidsConfirmKeypad1).setOnClickListener(keypadClickListener);
        this.findViewById(R.id.kidsConfirmKeypad2).setOnClickListener(keypadClickListener);
        this.findViewById(R.id.kidsConfirmKeypad3).setOnClickListener(keypadClickListener);
        this.findViewById(R.id.kidsConfirmKeypad4).setOnClickListener(keypadClickListener);
        this.findViewById(R.id.kidsConfirmKeypad5).setOnClickListener(keypadClickListener);
        this.findViewById(R.id.kidsConfirmKeypad6).setOnClickListener(keypadClickListener);
        this.findViewById(R.id.kidsConfirmKeypad7).setOnClickListener(keypadClickListener);
        this.findViewById(R.id.kidsConfirmKeypad8).setOnClickListener(keypadClickListener);
        this.findViewById(R.id.kidsConfirmKeypad9).setOnClickListener(keypadClickListener);
        // Clears both digits at once, not just the last one, so the user restarts the whole
        // answer.
        eraseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eraseButton.setVisibility(View.GONE);
                answerOneView.setText("");
                answerTwoView.setText("");
            }
        });
        timeOver = getIntent().getBooleanExtra("timeOver", false);

        this.findViewById(R.id.kidsConfirmBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final View rootView = findViewById(R.id.layout_root);
        ViewUtils.applyScale(rootView);

        // Sets the margin for the starting orientation; later changes are handled in
        // onConfigurationChanged.
        this.updateDescMargin(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);

        this.trackScreen();
    }



    @Override
    public void onScreenTitle(String screenTitle) {
    }

    @Override
    public void onResume() {
        super.onResume();
        this.refreshScreenState();
    }

    /**
     * Runs only once both slots hold a digit, so none of the parses sees empty text. Example: 7
     * and 8 with digits "5" and "6" gives 5 * 10 + 6 = 56, which equals 56 and passes.
     */
    private void checkAnswer() {
        int question1 = Integer.parseInt(questionOneView.getText().toString());
        int question2 = Integer.parseInt(questionTwoView.getText().toString());
        // the two answer digits are read as tens and units
        if (question1 * question2 == Integer.parseInt(answerOneView.getText().toString()) * 10 + Integer.parseInt(answerTwoView.getText().toString())) {
            // On success with timeOver set, this activity stays open and waits in onActivityResult
            // for the timer screen's result.
            if (timeOver) {
                KidsSettingTimerActivity.startTimerSettings(this, false, true);
            } else {
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else {
            // Resets both slots and hides the erase button so the next keypad press starts again
            // at the first digit.
            descView.setText("정답이 올바르지 않습니다. 다시 한 번 입력해 주세요.");
            answerOneView.setText("");
            answerTwoView.setText("");
            eraseButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by all ten digit keys; it copies the pressed key's text into the first empty answer
     * slot.
     */
    private View.OnClickListener keypadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (TextUtils.isEmpty(answerOneView.getText())) {
                answerOneView.setText(((TextView) v).getText());
            } else if (TextUtils.isEmpty(answerTwoView.getText())) {
                answerTwoView.setText(((TextView) v).getText());
                checkAnswer();
                // Returns so the erase button is not shown again after checkAnswer has already
                // reset or finished the screen.
                return;
            }
            // Reached after the first digit, or when both slots are already filled, in which case
            // the press changes no text.
            eraseButton.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onLayoutChanged(boolean isPortrait) {
        View rootView = findViewById(R.id.layout_root);
        ViewUtils.applyScale(rootView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 10003 is handled: its result code is passed straight to this activity's
        // caller before closing; other codes are ignored.
        switch (requestCode){
            case 10003: {
                setResult(resultCode);
                finish();
                break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.updateDescMargin(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    /**
     * Uses 54 dp in portrait and 34 dp in landscape, converted to pixels and multiplied by the app
     * scale ratio; for example 54 dp at density 2.0 is 108 px before scaling. Does nothing if
     * descView is not yet bound.
     */
    private void updateDescMargin(boolean isPortrait) {
        if (descView != null) {
            ViewGroup.MarginLayoutParams descViewParams = (ViewGroup.MarginLayoutParams) descView.getLayoutParams();
            if (isPortrait) {
                descViewParams.topMargin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54, CNApplication.getDisplayMetrics()) * ViewUtils.getScaleRatio());
            } else {
                descViewParams.topMargin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34, CNApplication.getDisplayMetrics()) * ViewUtils.getScaleRatio());
            }
        }
    }

    /**
     * Builds the page name, prefixed with historyTitle and a separator when that title is set,
     * then sends it as a screen view and appends it to the app's screen history.
     */
    private void trackScreen() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(this.historyTitle)) {
            builder.append(this.historyTitle);
            builder.append(" > 키즈 확인 모드");
        } else {
            builder.append("키즈 확인 모드");
        }
        String trackPage = builder.toString();

        // GA
        GaTracker.sendScreenView(trackPage);
        CNApplication.getScreenHistory().add(trackPage);

        LogUtils.debug("ga log : " + trackPage);
    }
}
