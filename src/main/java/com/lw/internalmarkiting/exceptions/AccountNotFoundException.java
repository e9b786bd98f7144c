package com.lw.internalmarkiting.exceptions;

/**
 * Thrown when a package name belongs to no known publisher account.
 */
public class AccountNotFoundException extends RuntimeException {

    public AccountNotFoundException(String message) {
        super(message);
    }
}
