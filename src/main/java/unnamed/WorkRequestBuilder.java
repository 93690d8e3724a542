/*
 * Backs several builders whose id, workSpec and stack fields take a different meaning for each
 * constructor, recorded in type. With type 3 it builds work requests: buildRequest checks the spec
 * and fills or trims its tag. It then replaces id and workSpec under a new UUID, so the next
 * request starts from the same settings. With type 0 it is a value stack: the current value sits
 * in workSpec, saved values in stack, and the start value in id. Type 1 indexes primitive
 * factories by class, and type 2 holds three given objects.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import androidx.work.WorkInfo;

public abstract class WorkRequestBuilder implements Canvas3 {
    /**
     * Set by the constructor that was used: 0 for the stack, 1 for the factory map, 2 for holders,
     * 3 for a work request. Only toString reads it here.
     */
    public final int type;

    public Object id;
    public Object workSpec;
    public final Object stack;

    /**
     * Starts with a random UUID and a spec that names the worker class. The class's full name
     * becomes the only entry in stack.
     */
    public WorkRequestBuilder(Class workerClass) {
        this.type = 3;
        UUID randomUUID = UUID.randomUUID();
        this.id = randomUUID;
        String uuid = this.id.toString();
        String name = workerClass.getName();
        // The last argument marks which parameters take their default values
        this.workSpec = new RequestKey(uuid, null, name, null, null, null, 0L, 0L, 0L, null, 0, null, 0L, 0L, 0L, 0L,
                false, null, 0, 0L, 0, 0, null, null, 33554426);
        String tagName = workerClass.getName();
        this.stack = SetFactory.setOf(new String[]{tagName});
    }

    public abstract WorkRequest createRequest();

    /**
     * createRequest runs first, so the subclass sees the current id and spec; both are replaced
     * only afterwards. Returns null when an expedited spec fails a check.
     */
    public WorkRequest buildRequest() {
        WorkRequest createdRequest = createRequest();
        Constraints constraints = ((RequestKey) this.workSpec).constraints;
        // True if the constraints ask for any content URI trigger, battery not low, charging or
        // device idle. For example, requiresCharging alone makes it true.
        boolean hasUnsupportedConstraints = !(((Collection) constraints.contentUriTriggers).isEmpty()
                && !constraints.requiresBatteryNotLow && !constraints.requiresCharging
                && !constraints.requiresDeviceIdle);
        RequestKey workSpec = (RequestKey) this.workSpec;
        // An expedited spec may carry neither such constraints nor a positive initial delay.
        // Either case is reported and no request is returned.
        if (workSpec.expedited) {
            if (hasUnsupportedConstraints) {
                EnumValidator.report("Expedited jobs only support network and storage constraints");
                return null;
            }
            if (workSpec.initialDelay > 0L) {
                EnumValidator.report("Expedited jobs cannot be delayed");
                return null;
            }
        }
        // A missing tag becomes the text after the last dot of the worker class name:
        // a.b.SyncWorker gives SyncWorker, and a name with no dot is used whole. Any tag longer
        // than 127 characters is cut to its first 127.
        String tag = workSpec.tag;
        if (tag == null) {
            List parts = StringSplitter.split(workSpec.workerClassName, new String[]{"."}, 0, 6);
            String simpleName;
            if (parts.size() == 1) {
                simpleName = (String) parts.get(0);
            } else {
                simpleName = (String) ListHelper.last(parts);
            }
            workSpec.tag = simpleName.length() > 127 ? StringOpsKt.takeString(127, simpleName) : simpleName;
        } else if (tag.length() > 127) {
            ((RequestKey) this.workSpec).tag = StringOpsKt.takeString(127, tag);
        }
        // The spec is rebuilt under a fresh UUID. New StringDataMap and Constraints objects are
        // made from the old ones, and every other field read here is passed on, so the next call
        // produces a request with a different id.
        UUID randomUUID = UUID.randomUUID();
        this.id = randomUUID;
        Object unset = RequestKey.UNSET;
        String uuid = randomUUID.toString();
        RequestKey request = (RequestKey) this.workSpec;
        String workerClassName = request.workerClassName;
        WorkInfo.State state = request.state;
        String inputMergerClassName = request.inputMergerClassName;
        Object emptyData = StringDataMap.EMPTY;
        StringDataMap input = request.input;
        StringDataMap inputCopy = new StringDataMap(input);
        StringDataMap output = request.output;
        StringDataMap outputCopy = new StringDataMap(output);
        long initialDelay = request.initialDelay;
        long intervalDuration = request.intervalDuration;
        long flexDuration = request.flexDuration;
        Object noConstraints = Constraints.NONE;
        Constraints other = request.constraints;
        Constraints constraintsCopy = new Constraints(other);
        int runAttemptCount = request.runAttemptCount;
        EasingType backoffPolicy = request.backoffPolicy;
        long backoffDelay = request.backoffDelay;
        long lastEnqueueTime = request.lastEnqueueTime;
        long generation = request.generation;
        long stopReason = request.stopReason;
        boolean expedited = request.expedited;
        WorkRequestQuotaPolicy outOfQuotaPolicy = request.outOfQuotaPolicy;
        int periodCount = request.periodCount;
        long nextScheduleTime = request.nextScheduleTime;
        int priority = request.priority;
        int iterations = request.iterations;
        String tagCopy = request.tag;
        Boolean forceUpdate = request.forceUpdate;
        this.workSpec = new RequestKey(uuid, state, workerClassName, inputMergerClassName, inputCopy, outputCopy,
                initialDelay, intervalDuration, flexDuration, constraintsCopy, runAttemptCount, backoffPolicy,
                backoffDelay, lastEnqueueTime, generation, stopReason, expedited, outOfQuotaPolicy, periodCount,
                nextScheduleTime, priority, iterations, tagCopy, forceUpdate, 524288);
        return createdRequest;
    }

    /**
     * Empties stack and makes the start value in id current again, then runs the subclass's
     * onReset.
     */
    public void reset() {
        ((ArrayList) this.stack).clear();
        this.workSpec = this.id;
        onReset();
    }

    public abstract void onReset();

    /**
     * Saves the current value on stack and makes obj current. pop undoes the latest push.
     */
    @Override
    public void push(Object obj) {
        ((ArrayList) this.stack).add(this.workSpec);
        this.workSpec = obj;
    }

    @Override
    public void pop() {
        ArrayList arrayList = (ArrayList) this.stack;
        // On an empty stack this calls remove(-1), which throws IndexOutOfBoundsException. So each
        // pop needs a matching earlier push.
        this.workSpec = arrayList.remove(arrayList.size() - 1);
    }

    public int getKind() {
        return 1;
    }

    public abstract Settings getSettings();

    public abstract ConditionTarget getInfo();

    public abstract AnalyticsEvent getParams();

    public abstract String getName();

    @Override
    public Object peek() {
        return this.workSpec;
    }

    @Override
    public String toString() {
        // Type 2 prints the simple class name followed by getInfo(). Every other type uses
        // Object's default.
        switch (this.type) {
            case 2:
                return getClass().getSimpleName() + ": " + getInfo();
            default:
                return super.toString();
        }
    }

    /**
     * Stores the three holders as given, without checks.
     */
    public WorkRequestBuilder(IdHolder idHolder, WorkSpecHolder workSpecHolder, StackHolder stackHolder) {
        this.type = 2;
        this.id = idHolder;
        this.workSpec = workSpecHolder;
        this.stack = stackHolder;
    }

    /**
     * Maps each factory's primitiveClass to that factory, and a repeated class is reported and
     * construction throws. stack keeps the first factory's class, or Void.class for an empty
     * array. workSpec holds the read-only map.
     */
    public WorkRequestBuilder(Class keyClass, PrimitiveFactory[] factories) {
        this.type = 1;
        this.id = keyClass;
        HashMap hashMap = new HashMap();
        for (PrimitiveFactory primitiveFactory : factories) {
            if (!hashMap.containsKey(primitiveFactory.primitiveClass)) {
                hashMap.put(primitiveFactory.primitiveClass, primitiveFactory);
            } else {
                EnumValidator.report(StringBuilderHelper.describe(primitiveFactory.primitiveClass, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
                throw null;
            }
        }
        if (factories.length > 0) {
            this.stack = factories[0].primitiveClass;
        } else {
            this.stack = Void.class;
        }
        this.workSpec = Collections.unmodifiableMap(hashMap);
    }

    /**
     * Both id and workSpec start at initial, so reset returns the stack to this value.
     */
    public WorkRequestBuilder(Object initial) {
        this.type = 0;
        this.id = initial;
        this.stack = new ArrayList();
        this.workSpec = initial;
    }

    public abstract KeyData deserialize(SerializedKey serializedKey) throws KeyParseException;

    public abstract void validate(KeyData keyData) throws GeneralSecurityException;
}
