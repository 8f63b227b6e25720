/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package free.lycatop_up.mobile.data;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="free.lycatop_up.mobile.data.permission.C2D_MESSAGE";
    }
}
