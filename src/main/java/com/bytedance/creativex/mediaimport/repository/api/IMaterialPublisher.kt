/*
 * Declares a grouped publisher with three roles: an iterator, an observable stream of results, and
 * commands to regroup or refresh everything.
 */
package com.bytedance.creativex.mediaimport.repository.api

import io.reactivex.Observable

interface IMaterialPublisher<DATA, REGROUP_PARAM> {
    fun iterator(): IGroupByIterator<DATA, REGROUP_PARAM>
    fun observable(): Observable<PublisherResult<DATA>>
    /**
     * The parameter type matches the iterator's REGROUP_PARAM, so regrouping takes the same kind
     * of strategy value the iterator uses.
     */
    fun regroup(regroupParam: REGROUP_PARAM)
    fun refreshAll()
}
