/*
 * Orders files by last-modified time, oldest first; a missing file reads as 0 and sorts first.
 */
package com.cc.imagetopdf.jpgtopdf.activities

import java.io.File

class ModifiedTimeComparator : Comparator<File> {
    override fun compare(o1: File, o2: File): Int {
        return o1.lastModified().compareTo(o2.lastModified())
    }
}
