/*
 * Stand-in for LWUIT-IO's NetworkEvent: a progress event of the network queue, carrying its ConnectionRequest.
 */
package com.sun.lwuit.io;

import com.sun.lwuit.events.ActionEvent;

public class NetworkEvent extends ActionEvent {
    public static final int PROGRESS_TYPE_INITIALIZING = 1;
    public static final int PROGRESS_TYPE_OUTPUT = 2;
    public static final int PROGRESS_TYPE_INPUT = 3;
    public static final int PROGRESS_TYPE_COMPLETED = 4;

    private final ConnectionRequest request;
    private final int progressType;
    private final int progressPercentage;

    public NetworkEvent(ConnectionRequest request, int progressType, int progressPercentage) {
        super(request);
        this.request = request;
        this.progressType = progressType;
        this.progressPercentage = progressPercentage;
    }

    public ConnectionRequest getConnectionRequest() {
        return request;
    }

    public int getProgressType() {
        return progressType;
    }

    /** 0-100, or -1 when the length is unknown. */
    public int getProgressPercentage() {
        return progressPercentage;
    }
}
