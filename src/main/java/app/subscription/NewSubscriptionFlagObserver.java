/*
 * Starts product observation on a SubscriptionActivity_new once the observed flag turns true.
 */
package app.subscription;

import androidx.lifecycle.Observer;

import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity_new;

public final class NewSubscriptionFlagObserver implements Observer {
    public final SubscriptionActivity_new activity;

    public NewSubscriptionFlagObserver(SubscriptionActivity_new activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value would throw NullPointerException on unboxing; false does nothing.
        boolean booleanValue = (Boolean) obj;
        SubscriptionActivity_new activity = this.activity;
        if (booleanValue) {
            activity.observeProducts();
        }
    }
}
