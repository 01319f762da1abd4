/*
 * Exposes the name of one custom permission as a compile-time constant.
 */
package com.evrinia.apps;

public final class Manifest {
    public static final class permission {
        public static final String DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION = "com.evrinia.apps.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
    }
}
