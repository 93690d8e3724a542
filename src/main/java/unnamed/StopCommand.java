/*
 * Element named "stop" that has no children: getChildren returns the empty list, and addChild
 * ignores its argument.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class StopCommand extends ElementBase implements ElementContainer {
	public Float cachedScale;

	@Override
	public final String getNodeName() {
		return "stop";
	}

	@Override
	public final List getChildren() {
		List children = Collections.EMPTY_LIST;
		return children;
	}

	@Override
	public final void addChild(TextNode element) {
	}
}
