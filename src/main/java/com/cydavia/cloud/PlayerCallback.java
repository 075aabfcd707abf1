/*
 * Receives player notifications: playback started, paused and finished.
 */
package com.cydavia.cloud;

public interface PlayerCallback {
    void started();
    void paused();
    void finished();
}
