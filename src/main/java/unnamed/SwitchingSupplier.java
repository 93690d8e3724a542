package unnamed;

import androidx.compose.foundation.ScrollState;
import com.braze.models.inappmessage.MessageButton;
import com.ralromex.account.my.device.MySettingDeviceActivity;
import com.ralromex.account.my.setting.MySettingActivity;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 that stands for many providers and default factories, picked by caseIndex. Case
 * numbers must stay in step with the places that construct it.
 */
public final class SwitchingSupplier implements Function0 {
    public final int caseIndex;

    public SwitchingSupplier(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases that throw are defaults for locals that must be provided; reading one with no
        // provider fails with that message.
        switch (this.caseIndex) {
            case 0:
                {
                    // Reading the static field makes its class initialize first; the case itself
                    // always returns null.
                    DynamicLocal mapper = SeekConfig.mapper;
                    return null;
                }
            case 1:
                throw new IllegalStateException("LocalAuthGateNavigator 가 제공되지 않았습니다.");
            case 2:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new Color2(Color2.DEFAULT), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                return new SnapshotStateHolder();
            case 4:
                return new ListBuffer(16);
            case 5:
                return new ObjectCache();
            case 6:
                return new ObjectPool();
            case 7:
                return new StateRecord();
            case 8:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 9:
                throw new IllegalStateException("Unexpected access to LocalNavAnimatedContentScope. You should only access LocalNavAnimatedContentScope inside a NavEntry passed to NavDisplay. AnimatedContentScope in OverlayScenes are no-op.");
            case 10:
                throw new IllegalStateException("LocalTabReselectHolder 가 제공되지 않았습니다.");
            case 11:
                throw new IllegalStateException("LocalCurrentTopRouteHolder 가 제공되지 않았습니다.");
            case 12:
                throw new IllegalStateException("LocalCurrentMenuStateHolder 가 제공되지 않았습니다.");
            case 13:
                {
                    DynamicLocal mapper = AdMapperRegistry.mapper;
                    return null;
                }
            case 14:
                {
                    StaticLocal local = ConfigLocals.LOCAL;
                    return ConfigHolder4.instance;
                }
            case 15:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 16:
                throw new IllegalStateException("LocalVolumeManager 가 제공되지 않았습니다.");
            case 17:
                return new ScrollState(0);
            case 18:
                return new LayoutNodeCompanion2(2);
            case 19:
                {
                    StaticLocal local = LocalFlags.DEFAULT_LOCAL;
                    return Boolean.FALSE;
                }
            case 20:
                return StaticProvider.instance;
            case 21:
                return MessageButton.d();
            case 22:
                return MessageButton.e();
            case 23:
                return MessageButton.c();
            case 24:
                // A new random UUID on every call, so the result is never cached here.
                return UUID.randomUUID();
            case 25:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 26:
                // Cases 26 and 27 only write the flag and return Unit.
                FlagStore.setFlag(true);
                return Unit.INSTANCE;
            case 27:
                FlagStore.setFlag(false);
                return Unit.INSTANCE;
            case 28:
                {
                    int defaultResult = MySettingActivity.DEFAULT_RESULT;
                    return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                }
            // Every index above 28 falls through to here.
            default:
                {
                    int defaultResult = MySettingDeviceActivity.DEFAULT_VALUE;
                    return Unit.INSTANCE;
                }
        }
    }
}
