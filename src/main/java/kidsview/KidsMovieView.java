package kidsview;

import android.content.Context;

import net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent.KidsHomeSectionView;
import net.cj.cjhv.gs.tving.view.scaleup.vo.KidsVO;

/** Kids mode's movie tab: the kids movies (KMOV), titled with the screen's path. */
public class KidsMovieView extends KidsHomeSectionView<KidsVO> {

    public KidsMovieView(Context context, String title) {
        super(context, KidsTabs.expose("KMOV", title));
    }

    /** Asks for the movies again (after the kids settings change). */
    public void reloadMovies() {
        load();
    }

    @Override
    protected Class<KidsVO> itemType() {
        return KidsVO.class;
    }

    @Override
    protected String titleOf(KidsVO item) {
        return item.name == null ? null : item.name.ko;
    }
}
