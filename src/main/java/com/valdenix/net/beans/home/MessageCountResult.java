/*
 * A count or badge text (unread messages, dynamic badge sources).
 */
package com.valdenix.net.beans.home;

import com.valdenix.net.beans.BaseResult;

public class MessageCountResult extends BaseResult {
    public String datas;
}
