/*
 * Unchecked exception for a backend reply whose envelope code is not a success code: the
 * server's message, its code (401 means the login has expired) and the text to show the user.
 */
package com.valdenix.net.retorift;

public class ServerDefinedException extends RuntimeException {

    public final int code;
    public final String displayMessage;

    public ServerDefinedException(String message, int code, String displayMessage) {
        super(message);
        this.code = code;
        this.displayMessage = displayMessage;
    }
}
