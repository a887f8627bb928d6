/* Stand-in for Luban 1.x image compression (top.zibin:Luban is served by no registry): compression progress, on the main thread: onStart once, then one onSuccess/onError per image. */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
