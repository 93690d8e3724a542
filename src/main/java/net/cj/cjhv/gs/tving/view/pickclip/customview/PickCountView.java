/*
 * A text view that shows a clip's pick count and the age of its registration date. It observes the
 * shared DataLoader while attached. setPickCleData pulls any cached flag and count for the clip
 * and renders the text, and update() re-renders when a notice for the same clip id arrives. The
 * age is measured from a yyyyMMddHHmmss date to the current time and shown in seconds, minutes,
 * hours or days, or as a plain date once a week has passed.
 */
package net.cj.cjhv.gs.tving.view.pickclip.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

import net.cj.cjhv.gs.tving.common.data.CNPickClipInfo;
import net.cj.cjhv.gs.tving.view.pickclip.data.DataLoader;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ApiCallback;

public class PickCountView extends AppCompatTextView implements Observer, ApiCallback
{
    private CNPickClipInfo pickData;

    public PickCountView(Context context) {
        super(context);
        initView(context, null);
    }

    public PickCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PickCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs)
    {
        // Registered at construction, re-added on attach and removed on detach.
        DataLoader.getInstance().addObserver(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        DataLoader.getInstance().addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        DataLoader.getInstance().deleteObserver(this);
        super.onDetachedFromWindow();
    }


    public CNPickClipInfo getPickCleData() {
        return pickData;
    }


    public void setPickCleData(CNPickClipInfo data)
    {
        pickData = data;

        // Clip info is required because the text uses its registration date; without it nothing is
        // rendered and the old text stays.
        if (pickData != null && pickData.getClip_info() != null) {

            if (DataLoader.getInstance().hasPickClip(pickData)) {
                CNPickClipInfo item = DataLoader.getInstance().getPickClip(getPickClipId());
                pickData.setMy_pick_clip_Yn(item.isMy_pick_clip_Yn());
                pickData.setPick_cnt(item.getPick_cnt());
            }

            // The age comes from the registration date here.
            updateCountText(pickData.getPick_cnt(), pickData.getClip_info().getRegdate());
        }
    }


    // PickCountView getPickClipId
    // PickClip ID를 리턴한다.
    public String getPickClipId() {
        return pickData == null ? null : pickData.getPick_clip_id();
    }

    // PickCountView updateCountText
    // PickCount View의 픽 텍스트를 갱신한다.
    private void updateCountText(int nCount, String regDate)
    {
        if (pickData != null) {
            // Writes the values back into pickData; both callers pass values already taken from
            // it.
            pickData.setPick_cnt(nCount);

            if (pickData.getClip_info() != null) {
                pickData.getClip_info().setRegdate(regDate);
            }
        }

        StringBuilder builder = new StringBuilder();
        builder.append("PICK");
        builder.append(" ");
        // Grouped thousands, e.g. 1234 becomes "1,234".
        builder.append(new DecimalFormat("#,###").format(nCount));
        builder.append(" ");

        String elapsedStr = "";

        try {
            // A null or unparseable date throws and is caught below, leaving the text as "PICK n "
            // with no age.
            Date date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).parse(regDate);
            long startTime = date.getTime();
            long endTime = Calendar.getInstance().getTimeInMillis();
            long elapsedTime = endTime - startTime;

            // The buckets use whole-unit division: 150000 ms is at least 60000 and below 3600000,
            // so it shows 150000/60000 = 2 minutes. A date in the future gives a negative elapsed
            // time and lands in the seconds bucket.
            if (elapsedTime < 60000L) {
                int nUnitTime = (int)(elapsedTime/1000L);
                elapsedStr = String.format(Locale.KOREA, "%d 초전", nUnitTime);
            } else if (elapsedTime < 3600000L) {
                int nUnitTime = (int)(elapsedTime/60000L);
                elapsedStr = String.format(Locale.KOREA, "%d 분전", nUnitTime);
            } else if (elapsedTime < 86400000L) {
                int nUnitTime = (int)(elapsedTime/3600000L);
                elapsedStr = String.format(Locale.KOREA, "%d 시간전", nUnitTime);
            } else if (elapsedTime < 604800000L) {
                int nUnitTime = (int)(elapsedTime/86400000L);
                elapsedStr = String.format(Locale.KOREA, "%d 일전", nUnitTime);
            }  else {
                // A week (604800000 ms) or more shows the registration date itself as yyyy.MM.dd.
                elapsedStr = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(date);
            }

            if (!TextUtils.isEmpty(elapsedStr)) {
                builder.append("·");
                builder.append(" ");
                builder.append(elapsedStr);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        setText(builder);
    }


    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof CNPickClipInfo) {
            CNPickClipInfo item = (CNPickClipInfo) arg;

            String pick_clip_id = item.getPick_clip_id();

            // pickData is non-null here, since a null pickData gives a null id and the match
            // fails.
            if (!TextUtils.isEmpty(pick_clip_id) && pick_clip_id.equalsIgnoreCase(getPickClipId())) {

                if (pickData.getClip_info() != null) {
                    pickData.setPick_cnt(item.getPick_cnt());

                    int nCount = pickData.getPick_cnt();

                    // A negative count is stored but not rendered, so the previous text stays.
                    if (nCount >= 0) {
                        updateCountText(nCount, pickData.getClip_info().getRegdate());
                    }
                }
            }
        }
    }
}
