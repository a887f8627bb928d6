/* Stand-in for the iFlytek speech SDK (MSC, distributed as a manual jar + .so, served by no registry): engine initialisation result. */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
