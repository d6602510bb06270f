/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant.
 */
package com.my.answers;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.my.answers.permission.C2D_MESSAGE";
    }
}
