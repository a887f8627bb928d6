/*
 * A group of AlgorithmItems that is itself an AlgorithmItem, so groups can nest. Every constructor
 * stores the given list and points each child's parent back at this group, which gives the list
 * its two-way links. setItems only swaps the list and leaves parent links alone. Layout and
 * selection are controlled by flags: a divider index, multi-select (on by default) and scrolling
 * (off unless a constructor passes it).
 */
package com.dorratro.labcv.core.algorithm.model;

import java.util.List;

public class AlgorithmItemGroup extends AlgorithmItem {
    public List<AlgorithmItem> items;
    /**
     * -1 marks the index as unset; getDividerIndex turns it into 0 the first time it is read.
     */
    public int dividerIndex = -1;
    public boolean enableMultiSelect = true;
    public boolean scrollable;

    public AlgorithmItemGroup(List<AlgorithmItem> items) {
        super();
        this.items = items;
        // The list and its elements must be non-null, or this loop throws NullPointerException.
        for (AlgorithmItem item : items) {
            item.setParent(this);
        }
    }

    public AlgorithmItemGroup(List<AlgorithmItem> items, boolean scrollable) {
        super();
        this.items = items;
        this.scrollable = scrollable;
        for (AlgorithmItem item : items) {
            item.setParent(this);
        }
    }

    public AlgorithmItemGroup(List<AlgorithmItem> items, boolean scrollable, boolean enableMultiSelect) {
        super();
        this.items = items;
        for (AlgorithmItem item : items) {
            item.setParent(this);
        }
        // The flags are set after the loop; the loop only touches the children, so the order has
        // no effect.
        this.scrollable = scrollable;
        this.enableMultiSelect = enableMultiSelect;
    }

    public int getDividerIndex() {
        // Lazy default: an unset -1 becomes 0 and is stored. For example, setDividerIndex(-1)
        // followed by getDividerIndex() returns 0, and later reads also return 0.
        if (dividerIndex == -1) {
            dividerIndex = 0;
        }
        return dividerIndex;
    }

    public void setDividerIndex(int dividerIndex) {
        this.dividerIndex = dividerIndex;
    }

    public boolean isEnableMultiSelect() {
        return enableMultiSelect;
    }

    public void setEnableMultiSelect(boolean enableMultiSelect) {
        this.enableMultiSelect = enableMultiSelect;
    }

    public List<AlgorithmItem> getItems() {
        return items;
    }

    /**
     * The new items keep whatever parent they already had; call setParent on each one if the group
     * back-reference is needed.
     */
    public void setItems(List<AlgorithmItem> items) {
        this.items = items;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
