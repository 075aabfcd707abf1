package com.cydavia.cloud.exception;

import java.io.IOException;

/**
 * Thrown when reading a progressive stream waits too long for data. It is an IOException, so it
 * can leave InputStream.read; it carries the message of the given cause.
 */
public class TimeoutException extends IOException {
    public TimeoutException(IOException cause) {
        super(cause == null ? null : cause.getMessage());
    }
}
