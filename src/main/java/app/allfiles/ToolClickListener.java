/*
 * Handles two tool buttons chosen by type. Type 0 logs a premium-button event and opens the
 * subscription screen. Any other value logs a merge event, sets AppState.selectedTool to "merge"
 * and opens the merge screen.
 */
package app.allfiles;

import android.content.Intent;
import android.view.View;

import app.shared.AppState;

import com.cc.imagetopdf.jpgtopdf.activities.MergeFileActivity;
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity_new;

public final class ToolClickListener implements View.OnClickListener {
    public final AllToolsFragment fragment;

    /**
     * Any value other than 0 falls to the default branch, the merge tool.
     */
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                int initialIndex = AllToolsFragment.INITIAL_INDEX;
                fragment.trackEventIfOnline(fragment.requireContext(), "tool-prem-btnclk");
                fragment.startActivity(new Intent(fragment.requireContext(), SubscriptionActivity_new.class));
                break;

            default:
                initialIndex = AllToolsFragment.INITIAL_INDEX;
                fragment.trackEventIfOnline(fragment.requireContext(), "M_tols_mrgpdf");
                // Set before the merge activity is started.
                AppState.selectedTool = "merge";
                fragment.startActivity(new Intent(fragment.requireContext(), MergeFileActivity.class));
                break;

        }



    }

    public ToolClickListener(AllToolsFragment fragment, int type) {
            this.type=type;
        this.fragment = fragment;
    }
}
