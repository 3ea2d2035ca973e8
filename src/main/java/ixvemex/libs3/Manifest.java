/*
 * Holds one custom permission name as a compile-time string constant for code to reference.
 */
package ixvemex.libs3;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="lorsavia.ru.permission.C2D_MESSAGE";
    }
}
