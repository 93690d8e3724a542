/*
 * Compose restart callback that, when invoked with a composer, renders ActionLayouts again with
 * the captured arguments and returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeAction implements Function2 {
  public final Modifier state;
  public final long token;
  public final MediaSourceFactory modifier;
  public final Function2 content;
  public final ActionContent scope;
  public final int flags;
  public final int changedFlags;

  public RecomposeAction(Modifier state, long bgColor, MediaSourceFactory modifier, Function2 content, ActionContent scope, int flags, int changedFlags) {
    super();
    this.state = state;
    this.token = bgColor;
    this.modifier = modifier;
    this.content = content;
    this.scope = scope;
    this.flags = flags;
    this.changedFlags = changedFlags;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    ComposeUtils comp = (ComposeUtils) composer;
    // The second invoke argument is ignored. The captured flags get bit 1 set and pass through
    // interleaveBits, while changedFlags passes unchanged.
    ActionLayouts.render(this.state, this.token, this.modifier, this.content, this.scope, comp, ComposeUtils2.interleaveBits(this.flags | 1), this.changedFlags);
    return Unit.INSTANCE;
  }

}
