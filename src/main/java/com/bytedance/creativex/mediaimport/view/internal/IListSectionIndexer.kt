/*
 * Supplies section text for a list as an RxJava stream of CharSequence values.
 */
package com.bytedance.creativex.mediaimport.view.internal

import io.reactivex.Observable

interface IListSectionIndexer {

    fun observeSectionText(): Observable<CharSequence>
}
