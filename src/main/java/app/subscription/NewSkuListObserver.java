/*
 * Hands each product list emitted to this observer to the subscriptionViewModel of a
 * SubscriptionActivity_new through setProductDetails.
 */
package app.subscription;

import androidx.lifecycle.Observer;

import app.billing.SubscriptionBilling;
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity_new;

import java.util.List;

public final class NewSkuListObserver implements Observer {
    public final SubscriptionActivity_new activity;

    public NewSkuListObserver(SubscriptionActivity_new activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Raw List: the element type is not checked here.
        List list = (List) obj;
        SubscriptionActivity_new activity = this.activity;
        SubscriptionBilling viewModel = activity.subscriptionViewModel;
        viewModel.setProductDetails(list);
    }
}
