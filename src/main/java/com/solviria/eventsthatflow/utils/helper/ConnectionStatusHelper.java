/*
 * Holds int codes for connection states and string names for connection roles, plus a check that a
 * state code means connected.
 */
package com.solviria.eventsthatflow.utils.helper;

/**
 * Maintains a list of application wide constants about connections
 */
public class ConnectionStatusHelper {

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private ConnectionStatusHelper() {
    }

    /**
     * Connection status types
     */
    public static final int NOT_CONNECTED = 0;

    /**
     * Each state is one more than the one before, so NOT_CONNECTED is 0, CONNECTED is 1 and
     * CONNECTING is 2.
     */
    public static final int CONNECTED = (NOT_CONNECTED + 1);

    public static final int CONNECTING = (CONNECTED + 1);

    /**
     * Only CONNECTED returns true, so CONNECTING (2) and NOT_CONNECTED (0) both give false.
     */
    public static boolean isConnected(int connectionStatus) {
        return connectionStatus == ConnectionStatusHelper.CONNECTED;
    }

    /**
     * Connection role types
     */
    public static class ConnectionTypes {

        public static final String CONNECTED = "Connected";
        public static final String CONNECTION_REQUESTED = "ConnectionRequested";
        public static final String FOLLOW = "Follow";
        public static final String HOST = "Host";
    }

}
