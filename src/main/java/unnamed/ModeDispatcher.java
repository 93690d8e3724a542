/*
 * Composable lambda that draws one of four pieces of content chosen by mode, passing each the same
 * modifier, callback and flag; the composer comes in as the first argument and the changed value
 * is not read.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModeDispatcher implements Function2 {
    public final int mode;
    public final boolean flag;
    public final Function0 block;
    public final Modifier flowSource;

	/**
	 * This constructor always sets mode 3, which falls to the default branch; its int argument is
	 * not stored.
	 */
	public ModeDispatcher(boolean flag, Function0 updater, Modifier flowSource, int i) {
		mode = 3;
		this.flag = flag;
		block = updater;
		this.flowSource = flowSource;
	}

	@Override
	public final Object invoke(Object composerObj, Object changed) {
		int mode = this.mode;
		Composer composer = (Composer) composerObj;
		// mode selects which content is drawn
		switch (mode) {
			case 0:
				ContentHelperExt.drawDivider(SpotsBuilderKt.interleaveBits(49), composer, this.flowSource, block, flag);
				return Unit.INSTANCE;
			case 1:
				ItemLayoutRenderer.drawDownloadFooter(SpotsBuilderKt.interleaveBits(1), composer, this.flowSource, block, flag);
				return Unit.INSTANCE;
			case 2:
				ComposeEffects.drawEffect(SpotsBuilderKt.interleaveBits(49), composer, this.flowSource, block, flag);
				return Unit.INSTANCE;
			default:
				ComposeViewUtils.LikeButton(SpotsBuilderKt.interleaveBits(1), composer, this.flowSource, block, flag);
				return Unit.INSTANCE;

		}
	}

	/**
	 * Mode 0, 1 or 2 picks its own branch; any other value reaches the default.
	 */
	public ModeDispatcher(boolean flag, Modifier flowSource, Function0 block, int i, int mode) {
		this.mode = mode;
		this.flag = flag;
		this.flowSource = flowSource;
		this.block = block;
	}
}
