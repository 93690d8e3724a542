/*
 * Keeps a view's transition tags and plain transform properties in step with an animation,
 * reacting to its cancel, end, pause and resume events. The constructor takes the view, a
 * ViewTransformState holding translation, scale and rotation values, a MatrixAnimationState whose
 * matrix is read on pause, a final matrix and two flags. On pause, the held matrix is copied into
 * the shared transform matrix, tagged on the view, and the captured properties are applied. On
 * resume, those properties go back to identity. On end, the tags are set or cleared depending on
 * the cancel state and both flags, and then the animation matrix is removed and the properties are
 * applied again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Matrix;
import android.view.View;

import androidx.transition.ChangeTransform;

import java.util.WeakHashMap;

import net.cj.cjhv.gs.tving.R;

public final class ChangeTransformListener extends AnimatorListenerAdapter {
    public final boolean animateParent;
    public final ViewTransformState endValues;
    /**
     * Set only by onAnimationCancel. When true, onAnimationEnd skips the tag branch entirely and
     * only resets the matrix and properties.
     */
    public boolean isCanceled;
    public final MatrixAnimationState startValues;
    /**
     * Scratch matrix shared by pause and end. Each copies into it and stores this same instance
     * under transition_transform, so a later copy also changes the value tagged earlier.
     */
    public final Matrix transform = new Matrix();
    public final boolean animateTransform;
    public final View view;
    public final Matrix finalMatrix;

    public ChangeTransformListener(View view, ViewTransformState animator, MatrixAnimationState endMatrix, Matrix parentMatrix, boolean fit, boolean startMatrix) {
        this.animateTransform = fit;
        this.animateParent = startMatrix;
        this.view = view;
        this.endValues = animator;
        this.startValues = endMatrix;
        this.finalMatrix = parentMatrix;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
        this.isCanceled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        ViewTransformState values = this.endValues;
        View view = this.view;
        if (!this.isCanceled) {
            // Both flags must be true for the final matrix to be kept as a tag. If either is
            // false, both transform tags are cleared instead.
            if (this.animateTransform && this.animateParent) {
                Matrix matrix = this.transform;
                matrix.set(this.finalMatrix);
                view.setTag(R.id.transition_transform, matrix);
                String[] properties = ChangeTransform.I;
                view.setTranslationX(values.translationX);
                view.setTranslationY(values.translationY);
                WeakHashMap viewMap = ViewCompat.viewMap;
                view.setTranslationZ(values.translationZ);
                view.setScaleX(values.scaleX);
                view.setScaleY(values.scaleY);
                view.setRotationX(values.rotationX);
                view.setRotationY(values.rotationY);
                view.setRotation(values.rotationZ);
            } else {
                view.setTag(R.id.transition_transform, null);
                view.setTag(R.id.parent_matrix, null);
            }
        }
        // Runs after every end, cancelled or not. In the both-flags branch, the properties below
        // are written a second time with the same values.
        AnimatorHelper.impl.setAnimationMatrix(view, null);
        String[] properties = ChangeTransform.I;
        view.setTranslationX(values.translationX);
        view.setTranslationY(values.translationY);
        WeakHashMap viewMap = ViewCompat.viewMap;
        view.setTranslationZ(values.translationZ);
        view.setScaleX(values.scaleX);
        view.setScaleY(values.scaleY);
        view.setRotationX(values.rotationX);
        view.setRotationY(values.rotationY);
        view.setRotation(values.rotationZ);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationPause(Animator animation) {
        Matrix matrix = this.transform;
        MatrixAnimationState animator = this.startValues;
        Matrix matrix2 = animator.matrix;
        // Matrix.set copies the values, so the stored tag does not follow later changes to
        // startValues.matrix.
        matrix.set(matrix2);
        View view = this.view;
        view.setTag(R.id.transition_transform, matrix);
        ViewTransformState values = this.endValues;
        String[] properties = ChangeTransform.I;
        view.setTranslationX(values.translationX);
        view.setTranslationY(values.translationY);
        WeakHashMap viewMap = ViewCompat.viewMap;
        view.setTranslationZ(values.translationZ);
        view.setScaleX(values.scaleX);
        view.setScaleY(values.scaleY);
        view.setRotationX(values.rotationX);
        view.setRotationY(values.rotationY);
        view.setRotation(values.rotationZ);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationResume(Animator animation) {
        String[] properties = ChangeTransform.I;
        View view = this.view;
        // Resume sets every property that pause wrote back to its identity value: translation and
        // rotation become 0, scale becomes 1.
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        WeakHashMap viewMap = ViewCompat.viewMap;
        view.setTranslationZ(0.0f);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.setRotationX(0.0f);
        view.setRotationY(0.0f);
        view.setRotation(0.0f);
    }
}
