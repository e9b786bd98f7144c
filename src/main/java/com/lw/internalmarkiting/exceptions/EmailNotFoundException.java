package com.lw.internalmarkiting.exceptions;

/**
 * Thrown when a publisher account has no known contact email.
 */
public class EmailNotFoundException extends RuntimeException {

    public EmailNotFoundException(String message) {
        super(message);
    }
}
