/*
 * A function that checks its Boolean argument for null and otherwise ignores it. It returns
 * whether the scroller's footerFrame is not selected, read from the binding at call time.
 */
package app.edit;

import com.cc.imagetopdf.jpgtopdf.imagepicker.base.FastScroller;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.binding.BaseLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class NotSelectedPredicate extends Lambda implements Function1 {

    public final FastScroller scroller;

    public NotSelectedPredicate(FastScroller scroller) {
        super(1);
        this.scroller = scroller;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Boolean) obj, "it");
        BaseLayoutBinding binding = this.scroller.binding;
        if (binding != null) {
            // XOR with true negates: a selected footer gives false and an unselected one gives
            // true.
            return (Object) (binding.footerFrame.isSelected() ^ true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
