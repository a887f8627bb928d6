/*
 * Builds JediViewModelProvider instances for an activity or any ViewModelStoreOwner, always with
 * NewInstanceFactory. The factory creates a model through its no-argument constructor, then, for a
 * JediViewModel, applies the binding it gets from the model's binding factory and calls
 * initialize. Binding happens before initialize on every newly created JediViewModel.
 */
package com.bytedance.jedi.arch;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStores;

/**
 * Utilities methods for Jedi ViewModel.
 */
public class JediViewModelProviders {

    /**
     * Creates a {@link JediViewModelProvider}, which
     * retains ViewModel objects while a scope of given {@code activity} is alive.
     * <p>
     * The created JediViewModels are associated with the given scope and will be retained
     * as long as the scope is alive (e.g. if it is an Activity, until it is
     * finished or process is killed).
     * <p>
     * The ViewModels are created through their empty constructor.
     *
     * @param activity an activity, in whose scope ViewModels should be retained
     * @return a JediViewModelProvider instance
     */
    public static JediViewModelProvider of(@NonNull FragmentActivity activity) {
        Application application = activity.getApplication();
        // An activity has no Application before it is attached, so requesting a provider that
        // early fails here.
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }

        ViewModelProvider.Factory factory = new NewInstanceFactory();

        return new JediViewModelProvider(ViewModelStores.of(activity), factory);
    }

    /**
     * Creates a {@link JediViewModelProvider}, which
     * retains JediViewModel objects while a scope of given {@code owner} is alive. More detailed
     * explanation is in {@link #of(FragmentActivity)}
     *
     * @param owner a ViewModelStoreOwner, in whose scope JediViewModels should be retained
     * @return a JediViewModelProvider instance
     */
    public static JediViewModelProvider of(@NonNull ViewModelStoreOwner owner) {
        // Unlike the activity variant, this skips the Application check and uses the owner's store
        // directly.
        return new JediViewModelProvider(owner, new NewInstanceFactory());
    }

    public static class NewInstanceFactory implements ViewModelProvider.Factory {

        /**
         * Returns its argument unchanged; create passes it to initialize as a function of the
         * state.
         */
        public static Object identity(Object state) {
            return state;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            try {
                // Needs an accessible no-argument constructor, or one of the reflection exceptions
                // below is thrown.
                T viewModel = modelClass.newInstance();
                if (viewModel instanceof JediViewModel) {
                    JediViewModel jediViewModel = (JediViewModel) viewModel;
                    MiddlewareBinding binding = jediViewModel.getBindingFactory().create((Class) modelClass);
                    // A null binding is skipped, and initialize still runs.
                    if (binding != null) {
                        binding.binding(jediViewModel);
                    }
                    jediViewModel.initialize(state -> identity(state));
                }
                return viewModel;
            } catch (InstantiationException e) {
                // Reflection failures are rethrown unchecked with the class named, so create never
                // returns null.
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

}
