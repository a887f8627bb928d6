/*
 * A single shared instance that carries a public, mutable imei field.
 */
package com.valdenix.baselibrary.utils;

public class GlobalVariableManager {

    public String imei;

    public static class GlobalVariableHolder{
        /**
         * Created on first access to the holder class; the JVM runs class initialization once,
         * even if threads race.
         */
        public static final GlobalVariableManager instance = new GlobalVariableManager();
        public static GlobalVariableManager getInstance() {
            return instance;
        }
    }

    public static GlobalVariableManager getInstance()
    {
        return GlobalVariableHolder.getInstance();
    }

}
