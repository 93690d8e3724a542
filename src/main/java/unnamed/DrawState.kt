/*
 * Holds a layer's mutable drawing and transform properties together with a bit mask of which ones
 * have changed. Each setter writes its field only when the new value differs, and then ORs that
 * property's own bit into changedFlags. Writing a public @JvmField directly bypasses that
 * tracking. reset() puts every tracked property back to its starting value and then clears the
 * mask. Density queries go to whatever delegate is set when the call is made.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

public class DrawState : Density {
    @JvmField var alpha: Float = 1f
    @JvmField var scaleX: Float = 1f
    @JvmField var scaleY: Float = 1f
    @JvmField var translationX: Float = 0f
    @JvmField var translationY: Float = 0f
    @JvmField var shadowElevation: Float = 0f
    @JvmField var rotationX: Float = 0f
    @JvmField var rotationY: Float = 0f
    @JvmField var rotationZ: Float = 0f
    @JvmField var cameraDistance: Float = 8f
    @JvmField var transformOrigin: Long = PackedOffset.DEFAULT
    @JvmField var shape: Shape = BackgroundKt.DEFAULT_SHAPE
    @JvmField var clip: Boolean = false
    @JvmField var renderEffect: RenderEffect? = null
    @JvmField var colorFilter: ColorFilterHolder? = null
    /**
     * The starting value 3 is what reset() restores, and it sets bit 0x80000 only when the current
     * value differs.
     */
    @JvmField var drawFlags: Int = 3
    @JvmField var compositingStrategy: Int = 0
    @JvmField var blend: BlendOption = BlendOption.DEFAULT
    /**
     * reset() never touches delegate or layoutDirection, so both keep their values across resets.
     */
    @JvmField var delegate: Density = Densities.defaultDensity()
    @JvmField var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    // Bit set of the properties changed since the last reset.
    @JvmField var changedFlags: Int = 0
    /**
     * translation and pivot are packed Long values, and their setters compare them with
     * Color2.areEqual rather than plain ==.
     */
    @JvmField var translation: Long = LayerDefaults.COLOR
    @JvmField var pivot: Long = LayerDefaults.COLOR
    @JvmField var size: Long = 9205357640488583168L

    /**
     * Most properties go through their setters, while cameraDistance, colorFilter, drawFlags,
     * compositingStrategy and blend are handled inline with their own bits (0x800, 0x40000,
     * 0x80000, 0x8000, 0x100000). The closing assignment then discards every bit set along the
     * way, so after reset changedFlags is always 0, however many values were restored.
     */
    public fun reset() {
        setScaleX(1f)
        setScaleY(1f)
        setAlpha(1f)
        setTranslationX(0f)
        setTranslationY(0f)
        setShadowElevation(0f)
        setTranslation(LayerDefaults.COLOR)
        setPivot(LayerDefaults.COLOR)
        setRotationX(0f)
        setRotationY(0f)
        setRotationZ(0f)
        if (cameraDistance != 8f) {
            changedFlags = changedFlags or 0x800
            cameraDistance = 8f
        }
        setTransformOrigin(PackedOffset.DEFAULT)
        setShape(BackgroundKt.DEFAULT_SHAPE)
        setClip(false)
        setRenderEffect(null)
        if (colorFilter != null) {
            changedFlags = changedFlags or 0x40000
            colorFilter = null
        }

        if (drawFlags != 3) {
            changedFlags = changedFlags or 0x80000
            drawFlags = 3
        }

        if (compositingStrategy != 0) {
            changedFlags = changedFlags or 0x8000
            compositingStrategy = 0
        }

        if (blend != BlendOption.DEFAULT) {
            changedFlags = changedFlags or 0x100000
            blend = BlendOption.DEFAULT
        }
        // size and contentCode are restored with no bit set for either.
        size = 9205357640488583168L
        contentCode = null
        changedFlags = 0
    }

    /**
     * Example: on a fresh instance, setAlpha(0.5f) then setScaleX(2f) leaves changedFlags at 0x4
     * or 0x1 = 0x5. Calling setAlpha(0.5f) again returns early and leaves it at 0x5.
     */
    public fun setAlpha(value: Float) {
        // Float == is a numeric comparison, so 0f and -0f count as equal and set no bit, while NaN
        // never equals itself and so always sets the bit.
        if (alpha == value) return
        changedFlags = changedFlags or 0x4
        alpha = value
    }

    public fun setScaleX(value: Float) {
        if (scaleX == value) return
        changedFlags = changedFlags or 0x1
        scaleX = value
    }

    public fun setScaleY(value: Float) {
        if (scaleY == value) return
        changedFlags = changedFlags or 0x2
        scaleY = value
    }

    public fun setTranslationX(value: Float) {
        if (translationX == value) return
        changedFlags = changedFlags or 0x8
        translationX = value
    }

    public fun setTranslationY(value: Float) {
        if (translationY == value) return
        changedFlags = changedFlags or 0x10
        translationY = value
    }

    public fun setShadowElevation(value: Float) {
        if (shadowElevation == value) return
        changedFlags = changedFlags or 0x20
        shadowElevation = value
    }

    public fun setRotationX(value: Float) {
        if (rotationX == value) return
        changedFlags = changedFlags or 0x100
        rotationX = value
    }

    public fun setRotationY(value: Float) {
        if (rotationY == value) return
        changedFlags = changedFlags or 0x200
        rotationY = value
    }

    public fun setRotationZ(value: Float) {
        if (rotationZ == value) return
        changedFlags = changedFlags or 0x400
        rotationZ = value
    }

    /**
     * Uses the shape's equals, so a different instance that compares equal leaves both the field
     * and the bit unchanged.
     */
    public fun setShape(value: Shape) {
        if (shape != value) {
            changedFlags = changedFlags or 0x2000
            shape = value
        }
    }

    public fun setClip(value: Boolean) {
        if (clip != value) {
            changedFlags = changedFlags or 0x4000
            clip = value
        }
    }

    public fun setRenderEffect(value: RenderEffect?) {
        if (renderEffect != value) {
            changedFlags = changedFlags or 0x20000
            renderEffect = value
        }
    }

    public fun setTranslation(value: Long) {
        if (!Color2.areEqual(translation, value)) {
            changedFlags = changedFlags or 0x40
            translation = value
        }
    }

    public fun setPivot(value: Long) {
        if (!Color2.areEqual(pivot, value)) {
            changedFlags = changedFlags or 0x80
            pivot = value
        }
    }

    /**
     * Compared with PackedOffset.areEqual; the bit 0x1000 is set only when that reports a
     * difference.
     */
    public fun setTransformOrigin(value: Long) {
        if (!PackedOffset.areEqual(transformOrigin, value)) {
            changedFlags = changedFlags or 0x1000
            transformOrigin = value
        }
    }

    /**
     * density() and fontScale() read the delegate on every call, so replacing delegate changes
     * their results at once.
     */
    override fun density(): Float {
        return delegate.density()
    }

    override fun fontScale(): Float {
        return delegate.fontScale()
    }

    /**
     * Unlike the fields above, this is an ordinary property with no change bit, and reset() sets
     * it back to null.
     */
    public var contentCode: ContentCodeUtils? = null
}
