/*
 * Function0 that fetches a value from the channel's scope through Scopes.get, cast to
 * ScopedComponent when kind is 0 and to MergeableRange for any other kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ServiceProvider implements Function0 {

	public final int kind;
	public final EventChannel channel;

	public ServiceProvider(EventChannel event, int i) {
		this.kind = i;
		this.channel = event;
	}

	@Override
	public final Object invoke() {
		int i = this.kind;
		ScopeOwner helper = this.channel;
		switch (i) {
			default:
				return (MergeableRange) Scopes.get(helper.getScope());
			case 0:
				return (ScopedComponent) Scopes.get(helper.getScope());
		}
	}
}
