// Library copy (served: androidx.compose.animation:animation-core): members R8 merged into SeekDragHandler; kept out of the build.
// The constructor of kind 1 and its `when (kind)` branch are animation-core's animate() internals (build the
// AnimationScope (DismissibleItem), run its first frame, publish it through the late-init ref); nothing in the app builds them.

// Moved here from SeekDragHandler.kt.
    constructor(
        firstArg: Ref.ObjectRef<Any?>,
        secondArg: Any?,
        thirdArg: ScrollAnimation,
        fourthArg: SeekVector,
        fifthArg: SegmentState,
        offsetBase: Float,
        sixthArg: (Any?) -> Any?
    ) {
        kind = 1
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.fifthArg = fifthArg
        this.offsetBase = offsetBase
        this.sixthArg = sixthArg
    }


            else -> {
                val ref = firstArg as Ref.ObjectRef<Any?>
                val mScrollState = thirdArg as ScrollAnimation
                val mSeekPos = fourthArg as SeekVector
                val segmentIndex = fifthArg as SegmentState
                val onChangeSkip = sixthArg as (Any?) -> Any?
                val mSeekAble = o as Long

                // Size and target are read before building the item so one animation step sees a
                // consistent snapshot.
                val sizePx = mScrollState.converter()
                val mCurSec = mScrollState.targetValue()
                val callback = SegmentCallback(1, segmentIndex)
                val model = DismissibleItem(
                    secondArg,
                    sizePx,
                    mSeekPos,
                    mSeekAble,
                    mCurSec,
                    mSeekAble,
                    callback
                )
                AnimationFrames.advance(
                    model,
                    mSeekAble,
                    this.offsetBase,
                    mScrollState,
                    segmentIndex,
                    onChangeSkip,
                )
                // The new item is published through the shared ref only after the frame advance
                // has run.
                ref.element = model
                return Unit
            }
