package com.cc.imagetopdf.jpgtopdf.activities

import app.shared.MergeTask
import kotlinx.coroutines.CoroutineScope

/**
 * Passes args unchanged; any exception from merge reaches the caller.
 */
suspend fun createMergedPdf(mergeTask: MergeTask, args : Array<String>) {
    mergeTask.merge(args)
}

/** createMergedPdf as a coroutine body, for MergePdfClickListener to launch from Java. */
class MergeFilesCoroutine(
    private val mergeTask: MergeTask,
    private val args: Array<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        createMergedPdf(mergeTask, args)
    }
}
