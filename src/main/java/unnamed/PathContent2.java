/*
 * Supplies the Path of one animated shape, rebuilt from a ShapeAnimation and cached until
 * something marks it stale. The constructor registers the animation with the layer and listens to
 * it. setContents collects trim paths and shape modifiers from sibling content. getPath rebuilds
 * the cached path when needed, applies the trim paths and returns it.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class PathContent2 implements PathProvider, Task2, NamedNode {
    public boolean isPathValid;
    public final String name;
    public final boolean hidden;
    public final TaskQueueHolder drawable;
    public final ShapeAnimation shapeAnimation;
    public final Path path = new Path();
    public final CategoryList trimPaths = new CategoryList();

    public PathContent2(TaskQueueHolder taskQueueHolder, AnimationLayer layer, ShapePathModel model) {
        this.name = model.name;
        this.hidden = model.hidden;
        this.drawable = taskQueueHolder;
        this.shapeAnimation = new ShapeAnimation((List) model.shape.payload);
        layer.addAnimation(this.shapeAnimation);
        this.shapeAnimation.addUpdateListener(this);
    }

    @Override
    public final void run() {
        // Marks the cached path stale and asks the drawable to redraw, so the next getPath
        // rebuilds instead of reusing old geometry.
        this.isPathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        ArrayList list3 = null;
        int i = 0;
        while (i < list.size()) {
            ContentNode content = (ContentNode) list.get(i);
            // Only trim nodes of type 1 are applied here. ModifierNodes go to the animation as
            // shapeModifiers, which is set to null when none are present.
            if ((content instanceof TrimPathNode) && ((TrimPathNode) content).type == 1) {
                CategoryList categoryList = this.trimPaths;
                TrimPathNode trimPath = (TrimPathNode) content;
                categoryList.categories.add(trimPath);
                trimPath.addListener(this);
            } else if (content instanceof ModifierNode) {
                if (list3 == null) {
                    list3 = new ArrayList();
                }
                ModifierNode modifier = (ModifierNode) content;
                modifier.animation.addUpdateListener(this);
                list3.add(modifier);
            }
            i++;
        }
        this.shapeAnimation.shapeModifiers = list3;
    }

    @Override
    public final void addValueCallback(ValueCallback callback, Object obj) {
        if (obj == PropertyKeys.PATH) {
            this.shapeAnimation.setValueCallback(callback);
        }
    }

    @Override
    public final void resolveKeyPath(KeyPathRef keyPath, int i, ArrayList arrayList, KeyPathRef currentPartialKeyPath) {
        GeometryUtils.collectMatchingPaths(keyPath, i, arrayList, currentPartialKeyPath, this);
    }

    @Override
    public final Path getPath() {
        boolean valid = this.isPathValid;
        BaseAnimation animation = this.shapeAnimation;
        Path path = this.path;
        // The cached path is reused only while it is valid and the animation has no value
        // callback; otherwise it is rebuilt.
        if (valid && animation.valueCallback == null) {
            return path;
        }
        path.reset();
        // A hidden shape yields an empty path that still counts as valid.
        if (this.hidden) {
            this.isPathValid = true;
            return path;
        }
        Path path2 = (Path) animation.getValue();
        // With no animated value, the path stays reset and the valid flag stays false, so the next
        // call tries again.
        if (path2 == null) {
            return path;
        }
        path.set(path2);
        // The fill type is forced to EVEN_ODD before trimming, whatever fill type the animated
        // path carried.
        path.setFillType(Path.FillType.EVEN_ODD);
        this.trimPaths.drawPath(path);
        this.isPathValid = true;
        return path;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
