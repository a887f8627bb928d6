/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.foundationsdk.component.di;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Dependency stores, one per owner (an activity), holding the modules added to it and one
 * instance per requested class; get creates that instance with its no-argument constructor.
 */
public class PLVDependManager {
    private static final PLVDependManager INSTANCE = new PLVDependManager();

    private final Map<Object, Store> stores = new WeakHashMap<>();
    private Store current = new Store();

    public static PLVDependManager getInstance() {
        return INSTANCE;
    }

    public synchronized PLVDependManager switchStore(Object owner) {
        Store store = stores.get(owner);
        if (store == null) {
            store = new Store();
            stores.put(owner, store);
        }
        current = store;
        return this;
    }

    public synchronized PLVDependManager addModule(PLVDependModule module) {
        if (module != null && !current.modules.contains(module)) {
            current.modules.add(module);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        Object instance = current.instances.get(type);
        if (instance == null) {
            try {
                instance = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + type.getName(), e);
            }
            current.instances.put(type, instance);
        }
        return (T) instance;
    }

    private static class Store {
        final List<PLVDependModule> modules = new ArrayList<>();
        final Map<Class<?>, Object> instances = new HashMap<>();
    }
}
