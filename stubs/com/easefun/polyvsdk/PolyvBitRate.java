/* Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk), which no registry serves whole: only the members this app calls. */
package com.easefun.polyvsdk;

/** Definitions a video can be played or downloaded in; ziDong lets the player choose. */
public enum PolyvBitRate {
    ziDong(0), liuChang(1), gaoQing(2), chaoQing(3);

    private final int num;

    PolyvBitRate(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    /** The highest definition a video with dfNum definitions has (ziDong when it has none). */
    public static PolyvBitRate getMaxBitRate(int dfNum) {
        PolyvBitRate best = ziDong;
        for (PolyvBitRate rate : values()) {
            if (rate.num <= dfNum && rate.num > best.num) {
                best = rate;
            }
        }
        return best;
    }
}
