/*
 * Holds one process-wide enabled flag. The flag lives in a lazily created singleton, and
 * getInstance is synchronized so that concurrent first calls share one object.
 */
package com.torlavia.rhinodata_flutter_app;

public class PushFlags {
    private static PushFlags instance;
    boolean enabled;
    private PushFlags() {
    }

    public synchronized static PushFlags getInstance() {
        if (instance == null) {
            instance = new PushFlags();
        }
        return instance;
    }

}
