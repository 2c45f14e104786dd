/*
 * A two-argument callback that posts a product-details list to the held MutableLiveData only when
 * the error code is null and the list is non-null. On an error or a null list, observers keep the
 * last posted value.
 */
package app.subscription;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionsLiveDataSetter extends Lambda implements Function2 {
    public final MutableLiveData<List<com.android.billingclient.api.ProductDetails>> $liveData;

    public SubscriptionsLiveDataSetter(MutableLiveData<List<com.android.billingclient.api.ProductDetails>> liveData) {
        super(2);
        this.$liveData = liveData;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Integer responseCode = (Integer) first;
        List detailsList = (List) second;
        if (responseCode == null && detailsList != null) {
            // postValue can be called from any thread, and observers receive the value on the main
            // thread.
            this.$liveData.postValue(detailsList);
        }

        return Unit.INSTANCE;
    }
}
