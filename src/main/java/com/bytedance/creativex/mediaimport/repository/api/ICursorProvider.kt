/*
 * Supplies, as an Observable, the cursor for a given query parameter.
 */
package com.bytedance.creativex.mediaimport.repository.api

import android.database.Cursor

import io.reactivex.Observable

interface ICursorProvider {
    fun provideCursor(queryParam: QueryParam): Observable<Cursor>
}
