/*
 * The user's studio card.
 */
package com.valdenix.net.beans.poster;

import com.valdenix.net.beans.BaseResult;

public class StudioInfoResult extends BaseResult {
    public StudioInfoBean datas;
}
