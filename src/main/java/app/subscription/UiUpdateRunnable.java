package app.subscription;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity;

import java.util.ArrayList;
import java.util.Map;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

/**
 * One runnable type carries three jobs chosen by kind. The expected types of first and second
 * depend on kind, and a mismatch throws ClassCastException.
 */
public final class UiUpdateRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public UiUpdateRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                // Shows each plan's price, then preselects the monthly plan
                ArrayList list = (ArrayList) first;
                SubscriptionActivity activity = (SubscriptionActivity) second;
                // Positions are fixed: 0 is monthly, 1 weekly and 2 yearly. A shorter list leaves
                // the remaining texts unchanged.
                if (list.size() > 0) {
                    FreeTrialPlan monthlyPlan = (FreeTrialPlan) list.get(0);
                    TextView view = activity.monthlyPlanBottomText;
                    view.setText(monthlyPlan.getFormattedPrice());
                    Log.d("OrwenPremiumsUB", "setMonthlyView: ".concat(monthlyPlan.getFormattedPrice()));
                }
                if (1 < list.size()) {
                    FreeTrialPlan weeklyPlan = (FreeTrialPlan) list.get(1);
                    TextView view = activity.weeklyPlanBottomText;
                    view.setText(weeklyPlan.getFormattedPrice());
                }
                if (2 < list.size()) {
                    FreeTrialPlan yearlyPlan = (FreeTrialPlan) list.get(2);
                    TextView view = activity.yearlyPlanBottomText;
                    view.setText(yearlyPlan.getFormattedPrice());
                }
                // Runs even for an empty list, so the monthly plan is always selected.
                View layout = activity.monthlyLayout;
                layout.performClick();
                return;
            }
            case 1: {
                Map.Entry entry = (Map.Entry) first;
                Event event = (Event) second;
                ((EventHandler) entry.getKey()).handle(event);
                return;
            }
            case 2: {
                // Not built: library code that R8 merged into this class; its classes are not served here (see README).
                /*
                Runnable runnable = (Runnable) first;
                sa.i.b_2 completer = (sa.i.b_2) second;
                // An Exception from the runnable is passed to o on the completer's this$0 instead
                // of escaping. An Error still propagates.
                try {
                    runnable.run();
                } catch (Exception e) {
                    ((i$a) completer).this$0.o(e);
                }
                */
                return;
            }
            default:
                // Any unknown kind throws NullPointerException.
                throw null;
        }
    }
}
