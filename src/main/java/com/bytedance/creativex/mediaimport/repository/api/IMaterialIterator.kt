/*
 * Narrows ICukaieRawDataIterator to material data, with Unit as its second type argument.
 */
package com.bytedance.creativex.mediaimport.repository.api

import com.ss.android.ugc.tools.repository.api.ICukaieRawDataIterator

interface IMaterialIterator<DATA> : ICukaieRawDataIterator<DATA, Unit>
