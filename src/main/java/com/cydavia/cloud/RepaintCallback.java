package com.cydavia.cloud;

/**
 * Asked to repaint the views that show the play queue when the queue changes.
 */
public interface RepaintCallback {
    void repaint();
}
