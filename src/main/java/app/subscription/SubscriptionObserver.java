/*
 * One Observer class serving two activities, picked by kind. Kind 0 expects a SubscriptionActivity
 * owner and a Boolean value, and calls observePlans on true. Any other kind expects a
 * SubscriptionActivity_new owner and a List value. It forwards that list, as built by
 * SubscriptionBilling.buildSkuList, to the view model's listener, but only when AppUtils reports
 * billing ready and a listener is set.
 */
package app.subscription;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import app.billing.SubscriptionBilling;
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity;
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity_new;

import java.util.List;

public final class SubscriptionObserver implements Observer {
    /**
     * Must match the owner's real type, or the casts below throw ClassCastException.
     */
    public final int kind;
    public final AppCompatActivity owner;

    public SubscriptionObserver(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        AppCompatActivity owner = this.owner;
        switch (kind) {
            case 0: {
                SubscriptionActivity activity = (SubscriptionActivity) owner;
                // A null value would throw NullPointerException on unboxing; false does nothing.
                boolean booleanValue = (Boolean) obj;
                if (booleanValue) {
                    activity.observePlans();
                }
                return;
            }
            default: {
                SubscriptionActivity_new activityNew = (SubscriptionActivity_new) owner;
                List list = (List) obj;
                SubscriptionBilling viewModel = activityNew.subscriptionViewModel;
                // If billing is not ready the list is dropped, not queued for later.
                if (AppUtils.isBillingReady()) {
                    SubscriptionBilling.SubscriptionListener listener = viewModel.listener;
                    // With no listener attached, the loaded list is ignored.
                    if (listener != null) {
                        listener.onSkuListLoaded(SubscriptionBilling.buildSkuList(list));
                    }
                }
                return;
            }
        }
    }
}
