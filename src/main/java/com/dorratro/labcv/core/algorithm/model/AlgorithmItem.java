/*
 * A selectable algorithm button that links an AlgorithmTaskKey to its display data inherited from
 * ButtonItem. It can also hold the task keys it depends on and a message resource id. Its parent
 * is the AlgorithmItemGroup that contains it. The need-point flag and the toast id use chaining
 * setters that return this, so they can be set in one expression after construction.
 */
package com.dorratro.labcv.core.algorithm.model;

import com.dorratro.labcv.core.algorithm.base.AlgorithmTaskKey;

import java.util.List;

public class AlgorithmItem extends ButtonItem {
    /**
     * Protected so subclasses can raise it; ChromaKeyingItem sets it whenever setUndefinedColor is
     * called.
     */
    protected boolean isNeedPoint = false;
    public AlgorithmTaskKey key;
    /**
     * Null unless the two-argument constructor or setDependency supplies it; the caller's list is
     * kept as the same reference, not copied.
     */
    public List<AlgorithmTaskKey> dependency;
    public int dependencyToastId;       // 当算法不可用时，需要toast展示的提示
    /**
     * Stays null until an AlgorithmItemGroup constructor or setParent assigns it.
     */
    public AlgorithmItemGroup parent;

    public AlgorithmItem() {
        super();
    }

    public AlgorithmItem(AlgorithmTaskKey key) {
        super();
        this.key = key;
    }

    public AlgorithmItem(AlgorithmTaskKey key, List<AlgorithmTaskKey> dependency) {
        super();
        this.dependency = dependency;
        this.key = key;
    }

    public boolean isNeedPoint() {
        return isNeedPoint;
    }

    public AlgorithmItem setNeedPoint(boolean needPoint) {
        isNeedPoint = needPoint;
        return this;
    }

    public AlgorithmTaskKey getKey() {
        return key;
    }

    public void setKey(AlgorithmTaskKey key) {
        this.key = key;
    }

    public List<AlgorithmTaskKey> getDependency() {
        return dependency;
    }

    public void setDependency(List<AlgorithmTaskKey> dependency) {
        this.dependency = dependency;
    }

    public int getDependencyToastId() {
        return dependencyToastId;
    }

    public AlgorithmItem setDependencyToastId(int dependencyToastId) {
        this.dependencyToastId = dependencyToastId;
        return this;
    }

    public AlgorithmItemGroup getParent() {
        return parent;
    }

    public void setParent(AlgorithmItemGroup parent) {
        this.parent = parent;
    }
}
