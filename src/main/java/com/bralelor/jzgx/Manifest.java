/*
 * Holds the push-messaging permission name as one string constant for code that needs it.
 */
package com.bralelor.jzgx;

/**
 * 权限
 */

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.bralelor.jzgx.permission.JPUSH_MESSAGE";
    }
}
