/*
 * Chainable builder contract: each setter, clear, reset and disable method returns a
 * RequestBuilder so that calls can chain, and build() ends the chain by producing a Descriptor.
 */
package unnamed;

import java.util.List;

public interface RequestBuilder {
RequestBuilder clearAll();

RequestBuilder setSource(SourceSpec source);

RequestBuilder setSpan(ContentType span);

RequestBuilder setFrame(FrameSpec frame);

RequestBuilder reset();

RequestBuilder setStyle(StyleSpec style);

RequestBuilder setOptions(List options);

RequestBuilder clearFilters();

RequestBuilder setSort(ReceiverParameter sort);

RequestBuilder setDepth(int depth);

RequestBuilder clearCache();

RequestBuilder setLayout(Handler2 layout);

RequestBuilder clearSelection();

RequestBuilder disable();

RequestBuilder setLimit(int limit);

RequestBuilder setTarget(TargetSpec target);

Descriptor build();
}
