/*
 * Merges the paths of earlier drawing contents into one Path, as a MergePathsSpec directs.
 * absorbContent takes the PathSource entries that come before this object in a content list and
 * removes them from that list. getPath then either appends all of their paths or combines the
 * first against the rest with a Path.Op chosen by the spec's mode. A group content contributes
 * each child path transformed by the group's current matrix. The three Path fields are reused on
 * every call, so the next getPath overwrites the Path it returned before.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class MergedPathContent implements PathSource, ContentAbsorber {
    public final Path firstPath = new Path();
    public final Path remainingPath = new Path();
    public final Path resultPath = new Path();
    public final ArrayList contents = new ArrayList();
    public final MergePathsSpec mergeData;

    public MergedPathContent(MergePathsSpec mergeData) {
        this.mergeData = mergeData;
    }

    public final void combinePaths(Path.Op op) {
        // Both scratch paths are cleared first, because addPath keeps adding across calls.
        this.remainingPath.reset();
        this.firstPath.reset();

        // There must be at least one content, because get(0) below throws
        // IndexOutOfBoundsException on an empty list.
        ArrayList contents2 = this.contents;

        // all contents after the first one are collected into remainingPath
        for (int index = contents2.size() - 1; index >= 1; index--) {
            PathSource content = (PathSource) contents2.get(index);
            if (content instanceof ContentGroupNode) {
                ContentGroupNode group = (ContentGroupNode) content;
                ArrayList paths = (ArrayList) group.getPathList();
                for (int pathIndex = paths.size() - 1; pathIndex >= 0; pathIndex--) {
                    Path path = ((PathSource) paths.get(pathIndex)).getPath();
                    Matrix matrix = group.matrix;
                    TransformAnimation transformAnimation = group.transformAnimation;
                    // The group's animated transform takes precedence. Without one, the group's
                    // own matrix is reset to identity, so the child paths are added untransformed.
                    if (transformAnimation != null) {
                        matrix = transformAnimation.getMatrix();
                    } else {
                        matrix.reset();
                    }
                    path.transform(matrix);
                    this.remainingPath.addPath(path);
                }
            } else {
                this.remainingPath.addPath(content.getPath());
            }
        }

        PathSource first = (PathSource) contents2.get(0);
        if (first instanceof ContentGroupNode) {
            ContentGroupNode group = (ContentGroupNode) first;
            List paths = group.getPathList();
            for (int pathIndex = 0; pathIndex < ((ArrayList) paths).size(); pathIndex++) {
                Path path = ((PathSource) ((ArrayList) paths).get(pathIndex)).getPath();
                Matrix matrix = group.matrix;
                TransformAnimation transformAnimation = group.transformAnimation;
                if (transformAnimation != null) {
                    matrix = transformAnimation.getMatrix();
                } else {
                    matrix.reset();
                }
                path.transform(matrix);
                this.firstPath.addPath(path);
            }
        } else {
            // Path.set copies the first content's path, so firstPath does not share that Path
            // object.
            this.firstPath.set(first.getPath());
        }

        // The result is firstPath op remainingPath. For REVERSE_DIFFERENCE that means
        // remainingPath minus firstPath: the later contents with the first one cut away.
        this.resultPath.op(this.firstPath, this.remainingPath, op);
    }

    @Override
    public final void setContents(List list, List list2) {
        int i = 0;
        while (i < this.contents.size()) {
            ((PathSource) this.contents.get(i)).setContents(list, list2);
            i++;
        }
    }

    @Override
    public final void absorbContent(ListIterator listIterator) {
        DrawContent content;
        // First moves the iterator back to this object. The loop body is empty because previous()
        // itself does the moving.
        while (listIterator.hasPrevious() && listIterator.previous() != this) {
        }
        // Then each PathSource before this object is moved into contents, nearest first, and
        // removed from the caller's list. Contents that are not paths stay in the list.
        while (listIterator.hasPrevious()) {
            content = (DrawContent) listIterator.previous();
            if (content instanceof PathSource) {

                this.contents.add((PathSource) content);

                listIterator.remove();
            }
        }
    }

    @Override
    public final Path getPath() {
        this.resultPath.reset();
        ArrayList contents3 = this.contents;
        if (!this.mergeData.hidden) {
            // Mode ordinal 0 appends each content path as it is. Ordinals 1 to 4 map to UNION,
            // REVERSE_DIFFERENCE, INTERSECT and XOR. A hidden spec, or any other ordinal, returns
            // an empty path.
            int i2 = EnumOrdinals.ordinal(this.mergeData.mode);
            if (i2 == 0) {
                for (int i4 = 0; i4 < contents3.size(); i4++) {
                    this.resultPath.addPath(((PathSource) contents3.get(i4)).getPath());
                }
            } else {

                if (i2 == 1) {

                    combinePaths(Path.Op.UNION);
                } else {

                    if (i2 == 2) {

                        combinePaths(Path.Op.REVERSE_DIFFERENCE);
                    } else {

                        if (i2 == 3) {

                            combinePaths(Path.Op.INTERSECT);
                        } else {

                            if (i2 == 4) {

                                combinePaths(Path.Op.XOR);
                            }
                        }
                    }
                }
            }
        }
        return resultPath;
    }
}
