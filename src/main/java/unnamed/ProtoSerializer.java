/*
 * Singleton DataSerializer for StoredProto. The default instance is computed once at class load.
 * Reading parses the stream and turns a parse failure into ProtoCorruptionException. Writing sizes
 * a CodedOutput buffer from the message, passes it to the binder for the message's schema, and
 * flushes what remains buffered.
 */
package unnamed;

import java.io.FileInputStream;
import java.util.logging.Logger;

import kotlin.Unit;

public final class ProtoSerializer implements DataSerializer {

	public static final ProtoSerializer INSTANCE = new ProtoSerializer();
	public static final StoredProto DEFAULT_INSTANCE;

	static {
		StoredProto defaultInstance = StoredProto.defaultInstance();
		defaultInstance.getClass();
		DEFAULT_INSTANCE = defaultInstance;
	}

	@Override
	public Object getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public Object readFrom(FileInputStream fileInputStream) throws ProtoCorruptionException {
		try {
			// lets the checked parse exception be caught below
			if (false) {
				throw (InvalidProtoException) null;
			}
			return StoredProto.parseFrom(fileInputStream);
		} catch (InvalidProtoException e) {
			throw new ProtoCorruptionException("Cannot read proto.", e);
		}
	}

	@Override
	public Unit writeTo(Object obj, OutputSink output) {
		LiteMessage message = (StoredProto) obj;
		message.getClass();
		int size = message.computeSize(null);
		Logger logger = CodedOutput.logger;
		// The buffer is capped at 4096 bytes: a 10,000-byte message uses 4096, while a 300-byte
		// one uses 300.
		if (size > 4096) {
			size = 4096;
		}
		CodedOutput codedOutput = new CodedOutput(output, size);
		SchemaRegistry registry = SchemaRegistry.instance;
		registry.getClass();
		ItemBinder binder = registry.schemaFor(message.getClass());
		AppFunctionContext handler = codedOutput.writer;
		if (handler == null) {
			handler = new AppFunctionContext(codedOutput);
		}
		binder.applyModifier(message, handler);
		// Flushes only when bytes are still buffered.
		if (codedOutput.position > 0) {
			codedOutput.flush();
		}
		return Unit.INSTANCE;
	}
}
