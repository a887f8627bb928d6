/*
 * Pages material items out of a local database cursor for a media import list. fetch checks the
 * incoming MaterialCursor, gets a parser for the query, and then maps each cursor the provider
 * emits through parsePage. parsePage reads up to count rows from the stored position and returns
 * the advanced MaterialCursor with the parsed items. Paging ends, with hasNext false, when the
 * provider emits nothing or hands back a closed cursor.
 */
package com.bytedance.creativex.mediaimport.repository.internal.fetcher

import android.database.Cursor
import com.bytedance.creativex.mediaimport.repository.api.ICursorParser
import com.bytedance.creativex.mediaimport.repository.api.ICursorParserProvider
import com.bytedance.creativex.mediaimport.repository.api.ICursorProvider
import com.bytedance.creativex.mediaimport.repository.api.IMaterialFetcher
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialCursor
import com.bytedance.creativex.mediaimport.repository.api.QueryParam
import io.reactivex.Observable

class DefaultMaterialItemLocalFetcher constructor(
        private val cursorProvider: ICursorProvider,
        private val cursorParserProvider: ICursorParserProvider<IMaterialItem>,
        private val queryParam: QueryParam
) : IMaterialFetcher<IMaterialItem, MaterialCursor> {

    override fun fetch(
            count: Int,
            currentCursor: MaterialCursor
    ): Observable<Pair<MaterialCursor, List<IMaterialItem>>> {
        // An exhausted cursor is returned unchanged with no items, so no database cursor is
        // requested.
        if (currentCursor.hasNext.not()) {
            return Observable.just(currentCursor to emptyList())
        }
        val parser = cursorParserProvider.provideParser(queryParam)
        return cursorProvider.provideCursor(queryParam)
                .map { parsePage(currentCursor, parser, count, it) }
                .defaultIfEmpty(MaterialCursor(currentCursor.position, false) to emptyList())
    }

    companion object {

        private fun parsePage(
                currentCursor: MaterialCursor,
                cursorParser: ICursorParser<IMaterialItem>,
                count: Int,
                actualCursor: Cursor
        ): Pair<MaterialCursor, List<IMaterialItem>> {
            if (actualCursor.isClosed) {
                return MaterialCursor(currentCursor.position, false) to emptyList()
            }
            val lastPosition = currentCursor.position
            val parsedResult = cursorParser.parseData(actualCursor, count, lastPosition)
            val items = parsedResult.first as List<IMaterialItem>
            val countSteps = parsedResult.second
            // The position advances by the steps the parser reports, not by the number of items.
            // For example, position 40 plus 25 steps gives 65, and hasNext stays true on this
            // path.
            return MaterialCursor(lastPosition + countSteps, true) to items
        }
    }
}
