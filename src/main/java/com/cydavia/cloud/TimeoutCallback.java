package com.cydavia.cloud;

/**
 * Notified when a progressive download stalls and reading it times out.
 */
public interface TimeoutCallback {
    void timeout();
}
