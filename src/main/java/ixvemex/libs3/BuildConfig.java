package ixvemex.libs3;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
