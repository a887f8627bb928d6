/*
 * Adds extensions that wrap a material iterator or a group-by iterator in a fixed iterator. Each
 * wrapper is built from an indexer and the receiver itself, so the fixed iterator reads from the
 * same underlying iterator. For each iterator kind there are two overloads. One builds the indexer
 * from an initial step and an increment step. The other accepts a ready indexer.
 */
@file:JvmName("IMaterialIteratorKt")

package com.bytedance.creativex.mediaimport.repository.api

import com.bytedance.creativex.mediaimport.repository.internal.iterablesource.DefaultGroupByFixedIterator
import com.bytedance.creativex.mediaimport.repository.internal.iterablesource.DefaultMaterialFixedIterator
import com.bytedance.creativex.mediaimport.repository.internal.main.DefaultMaterialIteratorIndexer

/**
 * Both steps default to 500 and are passed unchanged to DefaultMaterialIteratorIndexer.
 */
fun <DATA> IMaterialIterator<DATA>.toFixedIterator(
    initialStep: Int = 500,
    incrementStep: Int = 500
): IMaterialFixedIterator<DATA> = DefaultMaterialFixedIterator(
    indexer = DefaultMaterialIteratorIndexer(initialStep, incrementStep),
    delegate = this
)

/**
 * When no indexer is given, this overload uses DefaultMaterialIteratorIndexer with that class's
 * own default arguments.
 */
fun <DATA> IMaterialIterator<DATA>.toFixedIterator(
    indexer: IMaterialIteratorIndexer = DefaultMaterialIteratorIndexer()
): IMaterialFixedIterator<DATA> = DefaultMaterialFixedIterator(indexer, this)

/**
 * Follows the same step defaults as the material overload, but returns an IGroupByFixedIterator
 * that keeps the receiver's regroup parameter type.
 */
fun <DATA, REGROUP_PARAM> IGroupByIterator<DATA, REGROUP_PARAM>.toFixedIterator(
    initialStep: Int = 500,
    incrementStep: Int = 500
): IGroupByFixedIterator<DATA, REGROUP_PARAM> = DefaultGroupByFixedIterator(
    indexer = DefaultMaterialIteratorIndexer(initialStep, incrementStep),
    delegate = this
)

fun <DATA, REGROUP_PARAM> IGroupByIterator<DATA, REGROUP_PARAM>.toFixedIterator(
    indexer: IMaterialIteratorIndexer = DefaultMaterialIteratorIndexer()
): IGroupByFixedIterator<DATA, REGROUP_PARAM> = DefaultGroupByFixedIterator(indexer, this)
