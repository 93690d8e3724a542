/*
 * Creates view models according to kind. Kind 0 treats the argument as a Context, finds the
 * component through it, and builds a ViewModelImpl from that component and the creation extras.
 * Any other kind treats the argument as a ContentRepositoryImpl. It builds dependencies that
 * include a SavedStateHandle taken from the extras, and maps 69 names to providers. It then takes
 * the model from a provider, or from an assisted factory combined with a creation callback. Each
 * model built on that path gets a closeable that runs a main-thread check when the model's
 * closeables are closed.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.ViewModel;
import android.content.Context;

import java.io.Closeable;

import kotlin.jvm.functions.Function1;

public final class ViewModelFactory2 implements ViewModelProvider.Factory {
    /**
     * Selects the branch in create; 0 is the only value with its own case.
     */
    public final int kind;
    /**
     * A Context for kind 0 and a ContentRepositoryImpl for any other kind; any other type fails
     * the cast inside create.
     */
    public final Object argument;

    public ViewModelFactory2(Object obj, int i) {
        this.kind = i;
        this.argument = obj;
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras creationExtras) {
        int kind = this.kind;
        Object obj = this.argument;
        ViewModel clsProvide = null;
        switch (kind) {
            case 0:
                ExtrasHolder extrasHolder = new ExtrasHolder(creationExtras, 7);
                // Resolves the entry point from the Context and reads its component field; the new
                // ScopedModule wraps that component.
                CoreComponent coreComponent = ((CoreComponent) (EntryPointComponent) ComponentLocator.fromContext((Context) obj, EntryPointComponent.class)).component;
                ScopedModule scopedModule = new ScopedModule(coreComponent);
                return new ViewModelImpl(scopedModule, extrasHolder);
            default:
                // One guard is created per model; its check is attached as a closeable after the
                // model is built.
                MainThreadGuard mainThreadGuard = new MainThreadGuard();
                ContentRepositoryImpl facadeEntryPoint = (ContentRepositoryImpl) obj;
                SavedStateHandle savedStateHandle = ScrollModifiers.createSavedStateHandle(creationExtras);
                // Dependencies for this model: the repository's dependency and extra, plus a
                // SavedStateHandle read from these creation extras.
                ViewModelDeps viewModelDeps = new ViewModelDeps((CoreComponent) facadeEntryPoint.dependency, (ScopedModule) facadeEntryPoint.extra, savedStateHandle);
                ViewModelDeps deps = (ViewModelDeps) (ModuleEntryPoint) ComposeEffects.entryPoint(ModuleEntryPoint.class, viewModelDeps);
                // Throws NullPointerException if the entry-point lookup returned null, before any
                // provider is read.
                deps.getClass();
                // The expected size of 69 matches the 69 put calls below.
                FlowLifecycleUtils.checkNonnegative(69, "expectedSize");
                CandidateList candidateList = new CandidateList(69);
                candidateList.put("dy0", deps.dy0Provider);
                candidateList.put("r11", deps.r11Provider);
                candidateList.put("es1", deps.es1Provider);
                candidateList.put("as2", deps.as2Provider);
                candidateList.put("jt2", deps.jt2Provider);
                candidateList.put("yt2", deps.yt2Provider);
                candidateList.put("eu2", deps.eu2Provider);
                candidateList.put("iu2", deps.iu2Provider);
                candidateList.put("lu2", deps.lu2Provider);
                candidateList.put("lv2", deps.lv2Provider);
                candidateList.put("co3", deps.co3Provider);
                candidateList.put("dt3", deps.dt3Provider);
                candidateList.put("p94", deps.p94Provider);
                candidateList.put("vf4", deps.vf4Provider);
                candidateList.put("as4", deps.as4Provider);
                candidateList.put("on5", deps.on5Provider);
                candidateList.put("qq5", deps.qq5Provider);
                candidateList.put("ur5", deps.ur5Provider);
                candidateList.put("av5", deps.av5Provider);
                candidateList.put("ov5", deps.ov5Provider);
                candidateList.put("ed6", deps.ed6Provider);
                candidateList.put("nk7", deps.nk7Provider);
                candidateList.put("so7", deps.so7Provider);
                candidateList.put("bs7", deps.bs7Provider);
                candidateList.put("av7", deps.av7Provider);
                candidateList.put("a68", deps.a68Provider);
                candidateList.put("jo8", deps.jo8Provider);
                candidateList.put("pw8", deps.pw8Provider);
                candidateList.put("az8", deps.az8Provider);
                candidateList.put("f79", deps.f79Provider);
                candidateList.put("la9", deps.la9Provider);
                candidateList.put("ab9", deps.ab9Provider);
                candidateList.put("qb9", deps.qb9Provider);
                candidateList.put("oc9", deps.oc9Provider);
                candidateList.put("tc9", deps.tc9Provider);
                candidateList.put("cd9", deps.cd9Provider);
                candidateList.put("bf9", deps.bf9Provider);
                candidateList.put("wf9", deps.wf9Provider);
                candidateList.put("gg9", deps.gg9Provider);
                candidateList.put("mg9", deps.mg9Provider);
                candidateList.put("no9", deps.no9Provider);
                candidateList.put("po9", deps.po9Provider);
                candidateList.put("bt9", deps.bt9Provider);
                candidateList.put("n3a", deps.n3aProvider);
                candidateList.put("z3a", deps.z3aProvider);
                candidateList.put("jpa", deps.jpaProvider);
                candidateList.put("yva", deps.yvaProvider);
                candidateList.put("cwa", deps.cwaProvider);
                candidateList.put("i7b", deps.i7bProvider);
                candidateList.put("geb", deps.gebProvider);
                candidateList.put("zlb", deps.zlbProvider);
                candidateList.put("mpc", deps.mpcProvider);
                candidateList.put("awc", deps.awcProvider);
                candidateList.put("uxc", deps.uxcProvider);
                candidateList.put("agd", deps.agdProvider);
                candidateList.put("wld", deps.wldProvider);
                candidateList.put("omd", deps.omdProvider);
                candidateList.put("jpd", deps.jpdProvider);
                candidateList.put("bwd", deps.bwdProvider);
                candidateList.put("w8e", deps.w8eProvider);
                candidateList.put("dae", deps.daeProvider);
                candidateList.put("mbe", deps.mbeProvider);
                candidateList.put("gqe", deps.gqeProvider);
                candidateList.put("u9f", deps.u9fProvider);
                candidateList.put("xjf", deps.xjfProvider);
                candidateList.put("fnf", deps.fnfProvider);
                candidateList.put("uof", deps.uofProvider);
                candidateList.put("dog", deps.dogProvider);
                candidateList.put("jsg", deps.jsgProvider);
                // The map is keyed by the short names used above, while the lookup below uses
                // modelClass.getName(). A provider is found only when that name equals one of
                // these keys exactly.
                MapBase providers = candidateList.build(true);
                if (modelClass != null) {
                    javax.inject.Provider baseMarker = (javax.inject.Provider) providers.get(modelClass.getName());
                    ViewModelKey viewModelKey = ViewModelCallbackKeys.creationCallbackKey;
                    // The creation callback the caller placed in CreationExtras, or null when none
                    // was put there.
                    Function1 function1 = (Function1) creationExtras.map.get(viewModelKey);
                    ((ModuleEntryPoint) ComposeEffects.entryPoint(ModuleEntryPoint.class, viewModelDeps)).getClass();
                    // The assisted factory registered for this exact class, or null.
                    Object obj2 = MapBase.assistedFactories.get(modelClass);
                    // Without an assisted factory, a plain provider is required and a creation
                    // callback counts as an error.
                    if (obj2 == null) {
                        if (function1 == null) {
                            if (baseMarker != null) {
                                // Example: no assisted factory, no callback and a provider under
                                // the class name, so the provider's get() supplies the model.
                                clsProvide = (ViewModel) baseMarker.get();
                            } else {
                                // Reports the missing binding; if the helper returns instead of
                                // throwing, create returns null.
                                EnumValidator.failWithParts("Expected the @HiltViewModel-annotated class ", modelClass.getName(), " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                                return clsProvide;
                            }
                        } else {
                            EnumValidator.failWithParts("Found creation callback but class ", modelClass.getName(), " does not have an assisted factory specified in @HiltViewModel.");
                            return clsProvide;
                        }
                    } else if (baseMarker != null) {
                        GuardedAdapter.throwAssertion("Found the @HiltViewModel-annotated class ", modelClass.getName(), " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                        return clsProvide;
                    } else if (function1 == null) {
                        EnumValidator.failWithParts("Found @HiltViewModel-annotated class ", modelClass.getName(), " using @AssistedInject but no creation callback was provided in CreationExtras.");
                        return clsProvide;
                    } else {
                        // Both the assisted factory and the callback exist, so the callback
                        // receives the factory and returns the model.
                        clsProvide = (ViewModel) function1.invoke(obj2);
                    }
                    // Runs only after a model was obtained. The method reference calls
                    // verifyMainThreadIdle when the model's closeables are closed.
                    clsProvide.addCloseable((Closeable) mainThreadGuard::verifyMainThreadIdle);
                } else {
                    // A null modelClass cannot be looked up; the failure is reported, and null is
                    // returned if the helper returns.
                    EnumValidator.fail("Key must be a class");
                }
                return clsProvide;
        }
    }
}
