/* Stand-in for the JsBridge library (com.github.lzyzsd:jsbridge is served by no registry): native handler of a call from the page. */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
