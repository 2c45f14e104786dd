package app.subscription;

import androidx.lifecycle.u_2;

import java.util.List;

import functions.Function2;
import runtime.Lambda;
import core.Unit;

/**
 * Publishes the list only when the code is null and the list is non-null. Errors leave the live
 * data unchanged.
 */
public final class SubscriptionsLiveDataSetter extends Lambda implements Function2 {
    public final u_2<List<com.android.billingclient.api.d_2>> $liveData;

    public SubscriptionsLiveDataSetter(u_2<List<com.android.billingclient.api.d_2>> liveData) {
        super(2);
        this.$liveData = liveData;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Integer responseCode = (Integer) first;
        List detailsList = (List) second;
        if (responseCode == null && detailsList != null) {
            this.$liveData.h(detailsList);
        }

        return Unit.INSTANCE;
    }
}
