/*
 * Adapts an Android Paint to integer-coded style values and long-encoded colours. It also keeps
 * the last colour filter, shader and path effect set through it. Colour and blend mode use
 * Api29Helper on API 29 and later, and fall back to int ARGB colours and PorterDuff transfer modes
 * below that. Stroke caps, joins and style map small integer codes to Paint enums.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;

public final class PaintWrapper {

    public final Paint paint;
    public ColorFilterHolder colorFilter;
    public Shader shader;
    public PathEffectWrapper pathEffect;

    public PaintWrapper(Paint paint) {

        this.paint = paint;
        // The constructor sets 3, the same value as the field initializer, so setBlendMode(3) on a
        // new wrapper leaves the Paint untouched.
        this.blendMode = 3;
    }

    public int blendMode = 3;

    public final long getColor() {
        if (Build.VERSION.SDK_INT >= 29) {
            return Api29Helper.INSTANCE.getColor(this.paint);
        } else {
            int color = this.paint.getColor();
            return ChannelCards.toLongColor(color);
        }
    }

    /**
     * Codes: 1 round, 2 square, and 0 for butt or any other cap, matching setStrokeCap.
     */
    public final int getStrokeCap() {
        Paint.Cap cap = this.paint.getStrokeCap();
        if (cap == Paint.Cap.ROUND) {
            return 1;
        } else {
            return cap == Paint.Cap.SQUARE ? 2 : 0;
        }
    }

    /**
     * Codes: 1 round, 2 bevel, and 0 for miter or any other join, matching setStrokeJoin.
     */
    public final int getStrokeJoin() {
        Paint.Join join = this.paint.getStrokeJoin();
        if (join == Paint.Join.BEVEL) {
            return 2;
        } else {
            return join == Paint.Join.ROUND ? 1 : 0;
        }
    }

    public final void setAlpha(float opacity) {
        // Scales an opacity of 0 to 1 up to 0 to 255 and rounds to the nearest integer, with ties
        // going to the even value: 0.5 gives 127.5, which rounds to 128.
        float fVar = opacity * 255.0f;
        double rint = Math.rint(fVar);
        this.paint.setAlpha((int) (float) rint);
    }

    public final void setBlendMode(int blendMode) {
        // The Paint is only updated when the code differs from the cached one. Because the cache
        // is the only record kept, a transfer mode set on the Paint directly goes unnoticed here.
        if (this.blendMode != blendMode) {
            this.blendMode = blendMode;
            if (Build.VERSION.SDK_INT >= 29) {
                Api29Helper.INSTANCE.setBlendMode(this.paint, this.blendMode);
            } else {
                this.paint.setXfermode(new PorterDuffXfermode(ActivityLauncher.toPorterDuffMode(this.blendMode)));
            }
        }
    }

    /**
     * On API 29 and later the long colour goes to Api29Helper as it is. Older versions first
     * convert it to a 32-bit ARGB int.
     */
    public final void setColor(long j) {
        if (Build.VERSION.SDK_INT >= 29) {
            Api29Helper.INSTANCE.setColor(this.paint, j);
        } else {
            int color = ChannelCards.toArgb(j);
            this.paint.setColor(color);
        }
    }

    public final void setColorFilter(ColorFilterHolder colorFilterHolder) {
        ColorFilter colorFilter = null;
        // The holder is stored even when it is null, and a null holder clears the Paint's filter.
        this.colorFilter = colorFilterHolder;
        if (colorFilterHolder != null) {
            colorFilter = colorFilterHolder.colorFilter;
        }
        this.paint.setColorFilter(colorFilter);
    }

    public final void setFilterBitmap(int filterQuality) {
        Paint paint = this.paint;
        // Any quality other than 0 turns bitmap filtering on.
        paint.setFilterBitmap(!(filterQuality == 0));
    }

    public final void setPathEffect(PathEffectWrapper pathEffect) {
        DashPathEffect pathEffect2 = null;
        if (pathEffect != null) {
            pathEffect2 = pathEffect.effect;
        }

        this.paint.setPathEffect(pathEffect2);
        // A null wrapper clears the Paint's path effect and is stored as null.
        this.pathEffect = pathEffect;
    }

    public final void setShader(Shader shader) {
        this.shader = shader;
        this.paint.setShader(shader);
    }

    public final void setStrokeCap(int cap) {

        Paint.Cap cap2;

        // Unknown codes fall back to BUTT, just as 0 does.
        if (cap == 2) {
            cap2 = Paint.Cap.SQUARE;
        } else if (cap == 1) {
            cap2 = Paint.Cap.ROUND;
        } else {
            cap2 = cap == 0 ? Paint.Cap.BUTT : Paint.Cap.BUTT;
        }

        this.paint.setStrokeCap(cap2);
    }

    public final void setStrokeJoin(int join) {


        Paint.Join join2;

        // Unknown codes fall back to MITER, just as 0 does.
        if (join == 0) {
            join2 = Paint.Join.MITER;
        } else if (join == 2) {
            join2 = Paint.Join.BEVEL;
        } else {
            join2 = join == 1 ? Paint.Join.ROUND : Paint.Join.MITER;
        }

        this.paint.setStrokeJoin(join2);
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.paint.setStrokeWidth(strokeWidth);
    }

    public final void setStyle(int paintingStyle) {
        Paint.Style style;

        // Only 1 selects stroke; every other value fills.
        if (paintingStyle == 1) {
            style = Paint.Style.STROKE;
        } else {
            style = Paint.Style.FILL;
        }

        this.paint.setStyle(style);
    }
}
