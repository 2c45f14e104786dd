package com.cc.imagetopdf.jpgtopdf.activities

import app.shared.MergeTask

/**
 * Passes args unchanged; any exception from merge reaches the caller.
 */
suspend fun createMergedPdf(mergeTask: MergeTask, args : Array<String>) {
    mergeTask.merge(args)
}
