/*
 * ViewModel factory that builds classes assignable to ApplicationViewModel through their
 * one-argument Application constructor and sends every other class to the superclass's no-argument
 * path. The application comes from the constructor or, when that is null, from the creation extras
 * under applicationKey. create(cls, extras) defers to create(cls) whenever a constructor
 * application exists. Reflection failures are logged and produce null.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.ViewModel;
import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class AndroidViewModelFactory extends InstanceFactory {
    public static AndroidViewModelFactory instance;
    /**
     * Key that create(cls, extras) uses to look up the Application in the extras map.
     */
    public static final ExtrasKey applicationKey = new ExtrasKey();
    public final Application application;

    public AndroidViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final ViewModel create(Class cls) {
        cls.getClass();
        Application application = this.application;
        if (application != null) {
            return createWithApplication(cls, application);
        }
        ErrorUtils.raise("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        return null;
    }

    @Override
    public final ViewModel create(Class cls, ExtrasHolder extras) {
        cls.getClass();
        // An application given to the constructor takes priority over anything in the extras.
        if (this.application != null) {
            return create(cls);
        }
        Application application = (Application) extras.values.get(applicationKey);
        if (application != null) {
            return createWithApplication(cls, application);
        }
        // Application-typed models cannot be built without an application, so this fails; plain
        // models fall through to the no-argument path.
        if (ApplicationViewModel.class.isAssignableFrom(cls)) {
            LogHelper.fail("CreationExtras must have an application by `APPLICATION_KEY`");
            return null;
        }
        return ActionLookup.create(cls);
    }

    public final ViewModel createWithApplication(Class cls, Application application) {
        // For example, a plain model class goes to the inherited no-argument create. An
        // application model needs a public (Application) constructor, or the NoSuchMethodException
        // is logged.
        if (!ApplicationViewModel.class.isAssignableFrom(cls)) {
            return super.create(cls);
        }
        try {
            Object newInstance = cls.getConstructor(Application.class).newInstance(application);
            newInstance.getClass();
            return (ViewModel) newInstance;
        } catch (InstantiationException e) {
            RequireState.log(HashUtils.describe(cls, "Cannot create an instance of "), e);
            return null;
        } catch (NoSuchMethodException e2) {
            RequireState.log(HashUtils.describe(cls, "Cannot create an instance of "), e2);
            return null;
        } catch (InvocationTargetException e3) {
            RequireState.log(HashUtils.describe(cls, "Cannot create an instance of "), e3);
            return null;
        } catch (IllegalAccessException e4) {
            RequireState.log(HashUtils.describe(cls, "Cannot create an instance of "), e4);
            return null;
        }
    }
}
