/*
 * Holds two version strings in one process-wide instance, created through a static holder class;
 * the fields are plain public and unsynchronized and are shared by all callers.
 */
package com.valdenix.baselibrary.utils;

public class BaseMemorySaveManager {
    public String indexPageVersion;
    public String centerPageVersion;

    public static class BaseMemerySaveHolder {
        public static final BaseMemorySaveManager instance = new BaseMemorySaveManager();

        public static BaseMemorySaveManager getInstance() {
            return instance;
        }

    }

    public static BaseMemorySaveManager getInstance() {
        return BaseMemerySaveHolder.getInstance();
    }
}
