/*
 * Wraps an AndroidX ViewModelProvider so that only JediViewModel types can be requested, keeping
 * its store and factory. Both constructors end with the same store and factory pair, and every
 * lookup goes through the keyed get.
 */
package com.bytedance.jedi.arch;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class JediViewModelProvider {

    public final ViewModelProvider viewModelProvider;

    public JediViewModelProvider(@NonNull ViewModelStoreOwner owner,
                                 @NonNull ViewModelProvider.Factory factory) {
        // Takes the owner's store, so models live as long as that owner keeps it.
        this(owner.getViewModelStore(), factory);
    }

    public JediViewModelProvider(@NonNull ViewModelStore store, @NonNull ViewModelProvider.Factory factory) {
        viewModelProvider = new ViewModelProvider(store, factory);
    }

    /**
     * Returns an existing ViewModel or creates a new one in the scope (usually, a fragment or
     * an activity), associated with this {@code JediViewModelProvider}.
     * <p>
     * The created ViewModel is associated with the given scope and will be retained
     * as long as the scope is alive (e.g. if it is an activity, until it is
     * finished or process is killed).
     *
     * @param modelClass The class of the ViewModel to create an instance of it if it is not
     *                   present.
     * @param <T>        The type parameter for the ViewModel.
     * @return A ViewModel that is an instance of the given type {@code T}.
     */
    @MainThread
    @NonNull
    public <T extends JediViewModel> T get(@NonNull Class<T> modelClass) {
        // Local and anonymous classes have no canonical name, so they are rejected before any
        // lookup.
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException(
                    "Local and anonymous classes can not be ViewModels");
        }
        // The class's binary name is the key, so repeated calls with one class return the same
        // stored instance.
        return get(modelClass.getName(), modelClass);
    }

    /**
     * Returns an existing ViewModel or creates a new one in the scope (usually, a fragment or
     * an activity), associated with this {@code JediViewModelProvider}.
     * <p>
     * The created ViewModel is associated with the given scope and will be retained
     * as long as the scope is alive (e.g. if it is an activity, until it is
     * finished or process is killed).
     *
     * @param key        The key to use to identify the ViewModel.
     * @param modelClass The class of the ViewModel to create an instance of it if it is not
     *                   present.
     * @param <T>        The type parameter for the ViewModel.
     * @return A ViewModel that is an instance of the given type {@code T}.
     */
    @MainThread
    @NonNull
    public <T extends JediViewModel> T get(@NonNull String key, @NonNull Class<T> modelClass) {
        // The store is searched by key, and the factory is called only when no matching instance
        // is stored.
        return viewModelProvider.get(key, modelClass);
    }

}
