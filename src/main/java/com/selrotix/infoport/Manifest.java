/*
 * Holds the app's custom permission name as a string constant.
 */
package com.selrotix.infoport;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String infoports="getui.permission.GetuiService.com.selrotix.infoports";
    }
}
