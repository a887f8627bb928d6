/*
 * Base contract for a preference store: it exposes its ISharePreferences and offers commit,
 * clear-all and remove-by-key.
 */
package com.velrovio.screen.utils.cache.base;

public interface IPreference {

    /**
     * @return 操作SharedPreferences的接口
     */
    ISharePreferences getPreferences();

    /**
     * 提交数据
     */
    void commit();

    /**
     * 清空SharedPreferences所有数据
     */
    void clear();


    /**
     * 删除指定key值数据
     *
     * @param key 键
     */
    void remove(String key);
}
