/*
 * One item of a component child: its style and its action.
 */
package com.valdenix.net.beans.home;

import java.io.Serializable;

public class ModelBean implements Serializable {
    public AttrBean attr;
    public AuthBean auth;
}
