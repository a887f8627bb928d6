/*
 * Share data of a greeting card.
 */
package com.valdenix.net.beans.greet;

import com.valdenix.net.beans.BaseResult;

/**
 * What a shared greeting card carries: its title, greeting words, a small picture address and the
 * address the share opens.
 */
public class GreetShareInfoResult extends BaseResult {
    public DatasBean datas;
    public static class DatasBean {
        public String title;
        public String greetWord;
        public String pictureSmallUrl;
        public String shareUrl;
    }
}
