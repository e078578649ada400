/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package se.obralio.rockstad.app;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="se.obralio.rockstad.app.permission.C2D_MESSAGE";
    }
}
