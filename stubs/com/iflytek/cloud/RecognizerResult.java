/* Stand-in for the iFlytek speech SDK (MSC, distributed as a manual jar + .so, served by no registry): one recognition result as the engine's JSON text. */
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
