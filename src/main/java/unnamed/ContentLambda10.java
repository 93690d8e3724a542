/*
 * Lazy-list item content that fills the item with a box painted in the theme background and shows
 * the content tabs inside it. Each call casts its four arguments to the item scope, index,
 * composer and change flags, then either emits the box node or skips the group. Both values of
 * kind run identical bodies. The sizes of the two lists decide whether each tab row is told it has
 * several entries.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentLambda10 implements ComposeFunction4 {
	/**
	 * Picks a switch branch; any value other than 0 takes the default branch, whose body matches
	 * case 0.
	 */
	public final int kind;
	public final PageRenderer content;
	public final Function1 labelFunction;
	public final ItemList3 firstList;
	public final ItemList3 secondList;

	public ContentLambda10(
			PageRenderer content,
			Function1 labelFunction,
			ItemList3 firstList,
			ItemList3 secondList,
			int kind) {
		this.kind = kind;
		this.content = content;
		this.labelFunction = labelFunction;
		this.firstList = firstList;
		this.secondList = secondList;
	}

	@Override
	public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
		int kind = this.kind;
		ComposeUiNodeFactory nodeFactory = NodeFactories.nodeFactory;
		Modifier.Companion emptyModifier = Modifier.Companion;
		List secondList = this.secondList;
		List firstList = this.firstList;
		switch (kind) {
			case 0: {
				androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
				((Integer) indexArg).getClass();
				Composer composer = (Composer) composerArg;
				int changed = (Integer) changedArg;
				scope.getClass();
				// The first argument is false only when bit 7 is set and bit 0 clear: changed 128
				// gives false, while 129 or 0 give true; the second argument passes bit 0.
				if (composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
					// Full-size modifier with the background color read from the current theme
					// colors local, drawn as a rectangle.
					Modifier modifier = BackgroundModifiers.background(
							SizeModifiers.fillMaxSize(emptyModifier, 1.0F),
							((ThemeColors) composer.consume(SharedConfig.localColors)).background,
							BackgroundModifiers.rectangleShape);
					LayoutPolicy policy = BoxPolicies.boxMeasurePolicy(AlignmentCompanion.topStart, false);
					int keyHash = Long.hashCode(composer.compoundKeyHash);
					CompositionLocalScope locals = composer.getCurrentCompositionLocalMap();
					Modifier materialized = ComposableSection.materializeModifier(composer, modifier);
					LayoutNodeCompanion.INSTANCE.getClass();
					// The node is opened here, created when the composer is inserting and reused
					// when recomposing; the set calls below update it and endNode closes it, so
					// they must stay between the two.
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(nodeFactory);
					} else {
						composer.useNode();
					}

					// Writes the measure policy, composition locals and key hash into the node,
					// applies the key hash, then writes the materialized modifier.
					ComposeLayoutKt.set(composer, policy, TypeSystemBridge.floatHolderC);
					ComposeLayoutKt.set(composer, locals, TypeSystemBridge.floatHolderB);
					ComposeLayoutKt.set(composer, keyHash, TypeSystemBridge.floatHolderD);
					ComposeLayoutKt.applyKeyHash(composer);
					ComposeLayoutKt.set(composer, materialized, TypeSystemBridge.floatHolderA);
					// A list counts as several only with two or more items, so sizes 0 and 1 both
					// give false.
					boolean hasSeveralFirst = firstList.size() >= 2;
					boolean hasSeveralSecond = secondList.size() >= 2;
					TvingUiHelper.ContentTabs(this.content, this.labelFunction, hasSeveralFirst, hasSeveralSecond, composer, 0);
					composer.endNode(true);
				} else {
					// When skipping, the previously composed content of this group is kept.
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			default: {
				androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
				((Integer) indexArg).getClass();
				Composer composer = (Composer) composerArg;
				int changed = (Integer) changedArg;
				scope.getClass();
				if (composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
					Modifier modifier = BackgroundModifiers.background(
							SizeModifiers.fillMaxSize(emptyModifier, 1.0F),
							((ThemeColors) composer.consume(SharedConfig.localColors)).background,
							BackgroundModifiers.rectangleShape);
					LayoutPolicy policy = BoxPolicies.boxMeasurePolicy(AlignmentCompanion.topStart, false);
					int keyHash = Long.hashCode(composer.compoundKeyHash);
					CompositionLocalScope locals = composer.getCurrentCompositionLocalMap();
					Modifier materialized = ComposableSection.materializeModifier(composer, modifier);
					LayoutNodeCompanion.INSTANCE.getClass();
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(nodeFactory);
					} else {
						composer.useNode();
					}

					ComposeLayoutKt.set(composer, policy, TypeSystemBridge.floatHolderC);
					ComposeLayoutKt.set(composer, locals, TypeSystemBridge.floatHolderB);
					ComposeLayoutKt.set(composer, keyHash, TypeSystemBridge.floatHolderD);
					ComposeLayoutKt.applyKeyHash(composer);
					ComposeLayoutKt.set(composer, materialized, TypeSystemBridge.floatHolderA);
					boolean hasSeveralFirst = firstList.size() >= 2;
					boolean hasSeveralSecond = secondList.size() >= 2;
					TvingUiHelper.ContentTabs(this.content, this.labelFunction, hasSeveralFirst, hasSeveralSecond, composer, 0);
					composer.endNode(true);
				} else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
		}
	}
}
