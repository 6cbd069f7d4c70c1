package com.solviria.eventsthatflow;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "mobile.appUDnIDUnMCq";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 6909;
    public static final String VERSION_NAME = "2.5.000";
    public static final Boolean IS_RELEASE = true;
}
