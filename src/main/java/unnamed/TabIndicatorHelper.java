/*
 * Moves a tab indicator drawable between two tabs by interpolating their bounds by scroll
 * progress, keeping the drawable's own top and bottom. Tab bounds come either from a tab view's
 * centred content area or from the whole view. The class also works as a PairFactory that builds
 * two linked node chains with neighbouring numbers and releases them if creation fails, and
 * toString depends on tabIndex.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.io.IOException;

import kotlin.jvm.internal.Reflection;
import kotlin.text.CharsKt;

public class TabIndicatorHelper implements PairFactory {
    /**
     * Used only by toString, where value 2 selects the key-style output.
     */
    public final int tabIndex;

    public TabIndicatorHelper(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    /**
     * 진행도에 따라 두 탭 사이에서 인디케이터의 좌우 위치를 조정
     * @param tabs
     * @param startTab
     * @param endTab
     * @param progress
     * @param tabIcon
     */
    public void updateIndicatorBounds(
        TabLayout tabs,   // 탭 레이아웃 
        View startTab,    // 시작 탭 
        View endTab,      // 종료 탭
        float progress,   // 진행 도
        Drawable tabIcon  // 위치 조정할 아이콘 객체
    ) {
        // A null tab gives an empty rectangle, so its edges start or end at 0.
        RectF startBounds = calculateTabBounds(tabs, startTab);
        RectF endBounds = calculateTabBounds(tabs, endTab);
        // Only the left and right edges move, each interpolated by progress from the start tab to
        // the end tab; the RectF values are cut to int first.
        int left = LerpUtils.lerp((int) startBounds.left, progress, (int) endBounds.left);
        int right = LerpUtils.lerp((int) startBounds.right, progress, (int) endBounds.right);
        // The current top and bottom of the drawable are kept, so changes to the vertical position
        // come only from elsewhere.
        Rect tabIconBound = tabIcon.getBounds();
        int top = tabIconBound.top;
        int bottom = tabIconBound.bottom;
        tabIcon.setBounds(left, top, right, bottom);
    }

    public static RectF calculateTabBounds(TabLayout tabs, View tabView) {
        if (tabView == null)
            return new RectF();
        // When tabs.E is false and the view is a TabItemView, the content area is used instead of
        // the whole view.
        if (!tabs.E && tabView instanceof TabItemView) {
            TabItemView tabItemView = (TabItemView) tabView;
            int contentWidth = tabItemView.getContentWidth();
            int contentHeight = tabItemView.getContentHeight();
            // The width never goes below 24dp; for example, if that comes to 48px and the content
            // is 30px wide, a tab from 100 to 200 gives left 126 and right 174.
            int minWidth = (int) DisplayUtils.dpToPx(tabItemView.getContext(), 24);
            if (contentWidth < minWidth) {
                contentWidth = minWidth;
            }
            // Integer division rounds the centre down, for example (201 + 100) / 2 = 150.
            int centerX = (tabItemView.getRight() + tabItemView.getLeft()) / 2;
            int centerY = (tabItemView.getBottom() + tabItemView.getTop()) / 2;
            int width = contentWidth / 2;
            int height = contentHeight / 2;
            return new RectF(centerX - width, centerY - height, width + centerX, centerX / 2 + centerY);
        } else {
            // Otherwise the whole view's own layout edges are used.
            return new RectF(tabView.getLeft(), tabView.getTop(), tabView.getRight(), tabView.getBottom());
        }
    }

    /**
     * The first chain always gets source 0. The partner number is one higher when the first
     * chain's number is even and one lower when it is odd, and the chain with the even number is
     * returned with pair pointing to the other.
     */
    @Override
    public TabPair createPair(int tabIndex) throws IndicatorException {
        NodeChain limiterNode = new NodeChain();
        NodeChain tab = new NodeChain();
        try {
            TabNode slot;
            TabNode source;
            slot = MediaItemKey.createRtpSource(0);
            limiterNode.nodes.add(slot);
            // The number is read after slot 0 is added, so it includes that node.
            int newTabCount = limiterNode.getNumber();
            // Example: number 4 gives partner 5 and returns limiterNode; number 5 gives partner 4
            // and returns tab.
            boolean hasSourceNode = (newTabCount % 2) == 0;
            if (hasSourceNode) {
                source = MediaItemKey.createRtpSource(newTabCount + 1);
            } else {
                source = MediaItemKey.createRtpSource(newTabCount - 1);
            }
            tab.nodes.add(source);
            if (hasSourceNode) {
                limiterNode.pair = tab;
                return limiterNode;
            }
            tab.pair = limiterNode;
            return tab;
        }
        catch (IOException createSlotException) {
            // IOException 발생 시 생성 노드 리소스 반환
            ScrollModifiers.releaseChain(limiterNode);
            ScrollModifiers.releaseChain(tab);
            // Both chains are released first, then the original exception is rethrown, so callers
            // still see the failure.
            throw createSlotException;
        }
    }

    /**
     * Returns a new EndPairFactory on every call.
     */
    @Override
    public PairFactory createEmpty() {
        return new EndPairFactory();
    }

    @Override
    public String toString() {
        switch (tabIndex) {
            default:
                return super.toString();
            // Gives CreationExtras.Key@ followed by the hash code in hex and the simple name of
            // String in angle brackets.
            case 2:
                String hexHash = Integer.toString(hashCode(), CharsKt.checkRadix(16));
                return "CreationExtras.Key@" + hexHash + '<'
                        + Reflection.getOrCreateKotlinClass(String.class).getSimpleName() + '>';
        }
    }
}
