/*
 * Static helpers that forward to platform calls: one sets a JobInfo.Builder's maximum
 * content-trigger delay in milliseconds, and two remove from a list every element matching a
 * predicate.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.job.JobInfo;

import java.util.ArrayList;
import java.util.function.Predicate;

public final class JobListHelpersKt {
    public static void setContentTriggerMaxDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentMaxDelay(delay);
    }

    public static void removeMatching(ArrayList list, Predicate predicate) {
        list.removeIf(predicate);
    }

    public static void removeMatchingDocuments(ArrayList list, app.pdf.password.FunctionPredicateB predicate) {
        list.removeIf(predicate);
    }
}
