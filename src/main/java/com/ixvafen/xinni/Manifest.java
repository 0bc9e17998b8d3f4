/*
 * Holds one custom permission name as a string constant that code can reference.
 */
package com.ixvafen.xinni;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.ixvafen.xinni.permission.JPUSH_MESSAGE";
    }
}
