/*
 * Marks an adapter whose rows can carry sticky section headers.
 */
package com.ss.android.ugc.tools.view.widget.adapter.stickyheader

import androidx.recyclerview.widget.RecyclerView

interface StickyRecyclerHeadersAdapter<VH : RecyclerView.ViewHolder>
