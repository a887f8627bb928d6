/*
 * Envelope of the digital-person service: a success flag and a message.
 */
package com.valdenix.net.beans.dm;

public class DmBaseResult {
    public boolean success;
    public String message;
}
