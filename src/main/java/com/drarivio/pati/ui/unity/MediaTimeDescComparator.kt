/*
 * Sorts MediaBean items newest first: times 5 and 9 compare as -5 and -9, so 9 comes first.
 */
package com.drarivio.pati.ui.unity

import com.drarivio.pati.model.MediaBean
import kotlin.comparisons.compareValues

class MediaTimeDescComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(-(o1 as MediaBean).time, -(o2 as MediaBean).time)
    }
}
