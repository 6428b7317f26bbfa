/*
 * Holds one compile-time string constant that names the app's custom JPUSH_MESSAGE permission.
 */
package com.galvelor.fashionablegirl;

public final class PermissionConstants {
    public static final class JpushPermission {
        public static final String messagePermission = "com.galvelor.fashionablegirl.permission.JPUSH_MESSAGE";
    }
}
