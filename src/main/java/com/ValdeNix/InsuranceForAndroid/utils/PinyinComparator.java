/*
 * Orders SortModel entries by pinyin, with "@" entries first and "#" entries last.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import com.ValdeNix.InsuranceForAndroid.bean.SortModel;

import java.util.Comparator;

/***
 * @Description: 按照字母表的排序规则
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        // Checked before pinyin: "@" on the left or "#" on the right returns -1; entries with
        // the same sort letter are ordered by pinyin.
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return o1.getSortPinyin().compareTo(o2.getSortPinyin());
        } else if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortPinyin().compareTo(o2.getSortPinyin());
        }
    }
}
