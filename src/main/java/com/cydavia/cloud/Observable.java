/*
 * Receives a start notice, integer value changes and a stop notice.
 */
package com.cydavia.cloud;

public interface Observable {
    void start();
    void valueChanged(int value);
    void stop();
}
