/*
 * Shows one program title as a clickable row that listens to its own taps and, on a tap, opens the
 * program's clip home through Navigator. setProgram fills both the shown title and the id that the
 * tap sends, so it has to run before a tap for PROGRAM_ID to hold a value. The bundle carries the
 * id, the title read back from the text view and, when the row's exposure has a name, a history
 * trail.
 */
package programlist;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

/** One program's title row of the clip home's program list; a tap opens that program's clip home. */
public class ClipProgramTitleView extends LinearLayout implements View.OnClickListener {

    private final ExposuresVo.Expose exposure;
    private final TextView titleText;
    private String programId;

    public ClipProgramTitleView(Context context, ExposuresVo.Expose exposure) {
        super(context);
        this.exposure = exposure;
        titleText = new TextView(context);
        addView(titleText);
        setOnClickListener(this);
    }

    public void setProgram(String title, String pickProgramId) {
        titleText.setText(title);
        programId = pickProgramId;
    }

    /** Lays the row out again after the screen's mode changed. */
    public void refreshLayout(boolean modeChanged) {
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("PROGRAM_ID", programId);
        bundle.putString("CLIP_TITLE", titleText.getText().toString());
        // The history entry is added only for a non-null exposure with a non-empty name; otherwise
        // the detail opens with no CLIP_HISTORY key at all.
        if (exposure != null && !TextUtils.isEmpty(exposure.expose_nm)) {
            bundle.putString("CLIP_HISTORY", "클립 홈 > " + exposure.expose_nm);
        }
        Navigator.openDetail(v.getContext(), "CLIP_PROGRAM_HOME", bundle);
    }
}
