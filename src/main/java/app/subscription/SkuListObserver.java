/*
 * Passes each product list emitted to this observer into the SubscriptionActivity's viewModel via
 * setProductDetails.
 */
package app.subscription;

import androidx.lifecycle.Observer;

import app.billing.SubscriptionBilling;
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity;

import java.util.List;

public final class SkuListObserver implements Observer {
    public final SubscriptionActivity activity;

    public SkuListObserver(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Raw List: the element type is not checked here.
        List list = (List) obj;
        SubscriptionActivity activity = this.activity;
        SubscriptionBilling viewModel = activity.viewModel;
        viewModel.setProductDetails(list);
    }
}
