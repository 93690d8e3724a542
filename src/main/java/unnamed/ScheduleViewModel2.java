/*
 * Holds the weekly schedule screen's state and turns user input into coroutines in the supplied
 * scope. load records the requested URL and schedule, cancels any earlier load and starts a new
 * one; publishState combines the current batch, schedule and selected items into a new UI state.
 * Item taps and other requests are launched as separate coroutines, and one-off events and
 * commands travel through two shared flows that keep no replay.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableSharedFlow;
import java.util.LinkedHashSet;
import java.util.Set;
import unnamed.ScheduleRequest.OpenLink;

public final class ScheduleViewModel2 {
   public final DelegatingWrapper dispatcherHolder;
   public final ComponentHolder navigator;
   public ScheduleBatch currentState;
   public ItemId currentSchedule;
   /**
    * The in-flight load, cancelled whenever load is called again.
    */
   public kotlinx.coroutines.Job pendingJob;
   public final ReadOnlyValue uiState;

    /**
     * Digits-only form of the last date passed to applyScheduleDate, or null when none was given
     * or it is not exactly eight digits long.
     */
    public String normalizedDate;
   public final kotlinx.coroutines.flow.MutableStateFlow mutableUiState;
    public final LinkedHashSet selectedItems;

    public final CoroutineScopeCloser coroutineScope;
    public final ReadOnlyValue signedIn;
    public final MutableSharedFlow commandChannel;
    public final AuthStateFlow commandFlow;
    public String currentKey;
    public final ScheduleRepository repository;
    public final MutableSharedFlow eventChannel;
    public final AuthStateFlow eventFlow;

   public ScheduleViewModel2(final DelegatingWrapper dispatcherHolder, ScheduleRepository repository, ComponentHolder navigator, AuthStateManager authState, CoroutineScopeCloser coroutineScope) {
      super();
      this.dispatcherHolder = dispatcherHolder;
      this.repository = repository;
      this.navigator = navigator;
      this.coroutineScope = coroutineScope;
      this.mutableUiState = AppComposeUtils.wrapNullable(InitialUiState.INSTANCE);
      this.uiState = new ReadOnlyValue(this.mutableUiState);
      this.signedIn = new ReadOnlyValue(((SignInStateRefresher) authState).getSignedInFlow());
      // No replay and room for 16 buffered values; once the buffer is full, emitters suspend
      // rather than drop values. The command channel below is built the same way.
      MutableSharedFlow channel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 16, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
      this.eventChannel = channel;
      this.eventFlow = new AuthStateFlow(channel);
      channel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 16, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
      this.commandChannel = channel;
      this.commandFlow = new AuthStateFlow(channel);
      this.selectedItems = new LinkedHashSet();
   }

    public final void applyScheduleDate(ScheduleCardRef schedule, String dateString) {
        this.normalizedDate = null;
        if (dateString != null) {
            StringBuilder builder = new StringBuilder();
            char[] chars = dateString.toCharArray();
            int i = 0;

            // Keeps only digits: "12-34-5678" becomes "12345678" and is kept, while "1-2" becomes
            // "12" and is discarded as null.
            for (int length = chars.length; i < length; ++i) {
                char it = chars[i];
                if (Character.isDigit(it)) {
                    builder.append(it);
                }
            }

            // only a full eight-digit date is kept
            String result = builder.toString();
            this.normalizedDate = result.length() == 8 ? result : null;
        }

        // Always reloads without forcing, whether or not a date was parsed.
        this.load(schedule.getMoreApiUrl(), schedule.getType(), false);
    }

    public final void handleItem(DisplayableLink item, int index) {
        String key = item.getTargetUrl();
        // A null or blank target URL is ignored, so no task starts and no link opens.
        if (key != null && !StringUtils2.isBlank(key)) {
            ScheduleComponent component = new ScheduleComponent(this.currentSchedule, item, index);
            SuspendTaskLambda3 task = new SuspendTaskLambda3(this, component, null, 0);
            CoroutineLauncher.launch(this.coroutineScope, null, null, task, 3);
            // The link that opens carries the WEEKLY_SCHEDULE source page type; the task launched
            // above runs as its own coroutine, apart from this request.
            String navKey = ComposeUtils4.appendSourcePageType(key, "WEEKLY_SCHEDULE");
            this.launchRequest(new OpenLink(navKey));
        }
    }

    public final void publishState() {
        ScheduleBatch state = this.currentState;
        // Nothing is published until a batch has been stored in currentState.
        if (state == null) {
            return;
        }

        ItemId schedule = this.currentSchedule;
        Set items = this.selectedItems;

        kotlinx.collections.immutable.ImmutableSet immutableSet;
        if (items instanceof kotlinx.collections.immutable.ImmutableSet) {
            immutableSet = (kotlinx.collections.immutable.ImmutableSet) items;
        } else {
            immutableSet = null;
        }

        // A plain set is converted into a kotlinx.collections.immutable.ImmutableSet so the emitted state does not share the mutable
        // selection set.
        if (immutableSet == null) {
            immutableSet = kotlinx.collections.immutable.ExtensionsKt.persistentSetOf().addAll((java.util.Collection) items);
        }

        // Captures the schedule and selection as they are now; later changes to selectedItems
        // appear only after another publishState.
        ScheduleItemUpdate update = new ScheduleItemUpdate(schedule, state, immutableSet);
        this.mutableUiState.setValue(update);
    }

   public final void load(String moreApiUrl, ItemId schedule, boolean forceReload) {
      this.currentKey = moreApiUrl;
      this.currentSchedule = schedule;
      kotlinx.coroutines.Job job = this.pendingJob;
      // Cancelling before pendingJob is replaced means the earlier load is never left running
      // without a reference.
      if (job != null) {
         job.cancel(null);
      }
       SuspendTaskLambda2 task = new SuspendTaskLambda2(3, null, this, schedule, moreApiUrl, forceReload);
       this.pendingJob = CoroutineLauncher.launch(this.coroutineScope, null, null, task, 3);
   }

    public final void launchRequest(final ScheduleEvent request) {
        MultiCaseSuspendLambda block = new MultiCaseSuspendLambda(this, request, null, 29);
        CoroutineLauncher.launch(this.coroutineScope, null, null, block, 3);
    }
}
