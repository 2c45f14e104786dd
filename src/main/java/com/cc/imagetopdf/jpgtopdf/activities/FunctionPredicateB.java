/*
 * Wraps a Kotlin Function1 returning Boolean as a java.util.function.Predicate whose test returns
 * that result. It has four kind branches: 0, 1, 2 and a default for any other value. Only kind 0
 * reads SaveSplitFileActivity.CLASS_INIT first; all four otherwise null-check the function and
 * unbox its result.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionPredicateB implements Predicate {
    public final int kind;
    /**
     * Rejected with an exception on each test call if null.
     */
    public final Function1 function;

    public FunctionPredicateB(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.function;
                // Reading the static field makes sure the class is initialized
                int i = SaveSplitFileActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // A result that is not a Boolean throws ClassCastException, and a null result
                // throws NullPointerException on unboxing; the same holds in every branch.
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 1:
                Function1 secondFunction = this.function;
                Intrinsics.checkNotNullParameter(secondFunction, "$tmp0");
                return ((Boolean) secondFunction.invoke(obj)).booleanValue();
            case 2:
                Function1 thirdFunction = this.function;
                Intrinsics.checkNotNullParameter(thirdFunction, "$tmp0");
                return ((Boolean) thirdFunction.invoke(obj)).booleanValue();
            default:
                Function1 fourthFunction = this.function;
                Intrinsics.checkNotNullParameter(fourthFunction, "$tmp0");
                return ((Boolean) fourthFunction.invoke(obj)).booleanValue();
        }
    }
}
