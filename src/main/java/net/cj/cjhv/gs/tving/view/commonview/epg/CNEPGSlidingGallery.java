/*
 * Gallery used as a horizontally scrolling hour or date picker. Gallery calls
 * getChildStaticTransformation for each child as it draws, and that call also swaps the child's
 * views so only the centered item shows its enlarged or selected form; viewType chooses the hour
 * or date layout. Which child counts as centered depends on the platform release: on 2.x releases
 * a position tag is compared with setSelectedPos, otherwise the child's own selected state is
 * used. Flings are slowed to a third of their speed, and each computeScroll pass calls the
 * ScrollChangeListener.
 */
package net.cj.cjhv.gs.tving.view.commonview.epg;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.Logger;

public class CNEPGSlidingGallery extends Gallery {

    public static interface ScrollChangeListener {
        public boolean onScrollStopped();
    }

    private int viewType;
    private ScrollChangeListener scrollChangeListener;
    /**
     * Static, so all instances share one Camera, and each constructor replaces it.
     */
    private static Camera camera;
    private Context context;

    /**
     * Stays -1 until setSelectedPos is called, and is read only on 2.x releases.
     */
    private int selectedPosition = -1; 

    public CNEPGSlidingGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        camera = new Camera();
    }

    public CNEPGSlidingGallery(Context context) {
        this(context, null);
        this.context = context;
        camera = new Camera();
    }

    public void setScrollChangeListner(ScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }
    public void setViewType(int type) {
        this.viewType = type;
    }

    public void setSelectedPos(int pos) {
    	this.selectedPosition = pos;
    }
    
    public int getCenterItemPostion() {
    	return super.getSelectedItemPosition();
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation transformation) {
        // Runs on every draw of a child, so the visibility swap follows the selection as it moves.
        if(viewType == TimeTableView.TYPE_HOUR) {
            settingChildHourView(child);
        } else {
            settingChildDateView(child);
        }

        // Horizontal center of the content area: a width of 720 with 20 px padding on each side
        // gives 680 / 2 + 20 = 360.
        final int rotationWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();

        final int rotationCenterX = child.getLeft() + child.getWidth() / 2;
        final int childWidth = child.getWidth();
        final int childHeight = child.getHeight();

        transformation.clear();
        transformation.setTransformationType(Transformation.TYPE_MATRIX);

        // Distance from the center in child widths: a child centered at 480 and 120 wide gives
        // |360 - 480| / 120 = 1.0.
        final float rotationRatio = Math.abs( ( (float)(rotationWidth - rotationCenterX) ) / childWidth );

        // save and restore keep each child's camera changes from carrying over to the next child.
        camera.save();
        final Matrix matrix = transformation.getMatrix();
        camera.translate(0, 0, 0);
        camera.getMatrix(matrix);

        final int offsetCentreX = childWidth / 2;
        final int offsetCentreY = childHeight / 2;
        // Moving the origin to the child's center and back makes the camera transform apply around
        // the child's middle, not its corner.
        matrix.preTranslate(-offsetCentreX, -offsetCentreY);
        matrix.postTranslate(offsetCentreX, offsetCentreY);
        camera.restore();

        // Returning true tells Gallery to apply the transformation.
        return true;
    }

    private void settingChildHourView(View child) {
        if(!isCenterItem(child)) {
            child.findViewById(R.id.tv_date).setVisibility(View.GONE);
            child.findViewById(R.id.ll_wrapper_seleted_hour).setVisibility(View.INVISIBLE);
            child.findViewById(R.id.tv_hour).setVisibility(View.VISIBLE);
        } else {
            child.findViewById(R.id.tv_date).setVisibility(View.VISIBLE);
            child.findViewById(R.id.ll_wrapper_seleted_hour).setVisibility(View.VISIBLE);
            child.findViewById(R.id.tv_hour).setVisibility(View.GONE);
        }
    }

    private void settingChildDateView(View child) {
        if(!isCenterItem(child)) {
            child.findViewById(R.id.tv_date).setVisibility(View.VISIBLE);
            child.findViewById(R.id.tv_date_big).setVisibility(View.GONE);
        } else {
            child.findViewById(R.id.tv_date).setVisibility(View.GONE);
            child.findViewById(R.id.tv_date_big).setVisibility(View.VISIBLE);
        }
    }

    private boolean isCenterItem(View child) {
        boolean isCenter;
        String sdkVersion = Build.VERSION.RELEASE;
        // A release such as "2.3.3" uses the position tag; "4.4" uses isSelected.
        if(!TextUtils.isEmpty(sdkVersion) && sdkVersion.startsWith("2.")) {
            String rootTagValue = String.valueOf(child.getTag(R.id.ll_root));
            int value = -1;
            if(!TextUtils.isEmpty(rootTagValue)) {
                value = Integer.valueOf(rootTagValue);
            }
            isCenter = (value == selectedPosition) ? true : false;
        } else {
            isCenter = child.isSelected();
        }
        return isCenter;
    }



    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Dividing by 3 turns a fling of 3000 px/s into 1000 px/s, so the gallery travels a
        // shorter distance.
        return super.onFling(e1, e2, velocityX / 3, velocityY / 3);
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        Logger.verbose("computeHorizontalScrollExtent()");
        return super.computeHorizontalScrollExtent();
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        Logger.info("computeHorizontalScrollOffset()");
        return super.computeHorizontalScrollOffset();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        Logger.verbose("computeHorizontalScrollRange()");
        return super.computeHorizontalScrollRange();
    }

    @Override
    public void computeScroll() {
        // Called on every scroll computation pass, before the superclass advances the scroll; the
        // listener's result is ignored.
        if(scrollChangeListener != null ) {
            scrollChangeListener.onScrollStopped();
        }
        super.computeScroll();
    }
}
