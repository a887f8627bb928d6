/*
 * A greeting card template or draft to edit.
 */
package com.valdenix.net.beans.greet;

import com.valdenix.net.beans.BaseResult;

public class GreetTemplateResult extends BaseResult {
    public GreetTemplateBean datas;
}
