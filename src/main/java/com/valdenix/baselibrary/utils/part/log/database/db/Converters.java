/*
 * Converts between plain strings and the BigText wrapper in both directions; a null on either side
 * maps to null, and any other value round-trips unchanged.
 */
package com.valdenix.baselibrary.utils.part.log.database.db;

public class Converters {
    public static class BigText {
        private String text;

        public BigText(String text) {
            this.text = text;
        }

        public String getText() {
            return this.text;
        }
    }

    public BigText toBigText(String text) {
        if (text == null)
            return null;

        return new BigText(text);
    }

    public String fromBigText(BigText bigText) {
        if (bigText == null)
            return null;

        return bigText.getText();
    }
}
