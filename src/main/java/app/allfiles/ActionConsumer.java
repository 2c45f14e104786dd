/*
 * Hands each incoming value to one of four behaviours chosen by kind, so a single ValueConsumer
 * class can serve several callbacks. Kinds 0 and 1 forward the value to the function or result
 * callback held in target. Kind 2 caches an impression list in an ImpressionStore. Any other kind
 * treats the value as a fetch response: it collects the campaign ids it holds, then starts a
 * FlatMapTask over the store's loaded impressions.
 */
package app.allfiles;

import async.MaybeValue;

import campaign.Campaign;

import com.google.protobuf.x_2;

import common.ViewFinder;

import enums.EnumSupport;

import impressions.FetchResult;
import impressions.ImpressionList;

import java.util.HashSet;

import kotlin.jvm.functions.Function1;

import lambdas.SwitchLambda;

import messaging.CampaignStream;
import messaging.ImpressionStore;

import operators.DefaultedMaybe;
import operators.FlatMapTask;

import reactive.ValueConsumer;

import tasks.ResultCallback;

public final class ActionConsumer implements ValueConsumer {
    /**
     * Picks the branch in accept: 0, 1 and 2 have their own cases, and every other value falls to
     * the default case.
     */
    public final int kind;
    /**
     * Its runtime type must match kind, because each case casts it; a mismatch throws
     * ClassCastException in accept.
     */
    public final Object target;

    @Override
    public final void accept( Object t) {
        switch (this.kind) {
            case 0:
                Function1 callback = (Function1) this.target;
                int initialIndex = AllToolsFragment.INITIAL_INDEX;
                callback.invoke(t);
                return;
            case 1:
                ResultCallback resultCallback = (ResultCallback) this.target;
                resultCallback.onResult(t);
                return;
            case 2:
                ImpressionStore impressionStore = (ImpressionStore) this.target;
                ImpressionList impressions = (ImpressionList) t;
                ImpressionList defaultImpressions = ImpressionStore.DEFAULT_IMPRESSIONS;

                // Replaces whatever was cached before, and t must be an ImpressionList or the cast
                // above throws.
                impressionStore.cached = MaybeValue.of(impressions);
                return;
            default:

                CampaignStream stream = (CampaignStream) this.target;
                FetchResult response = (FetchResult) t;
                ImpressionStore store = stream.impressionStore;
                // A set, so campaigns that share an id add it once: two campaigns both carrying id
                // "a" leave one entry.
                HashSet impressionsToClear = new HashSet();

                for (Campaign campaign : (x_2.c_2<Campaign>) response.getCampaigns()) {
                    // The id comes from the alt payload when EnumSupport.same finds the payload
                    // kind equal to 1, and from the main payload otherwise.
                    String campaignId = EnumSupport.same(campaign.getPayloadKind(), 1) ? campaign.getAltPayload().getId() : campaign.getMainPayload().getId();
                    impressionsToClear.add(campaignId);
                }

                ViewFinder.log("Potential impressions to clear: " + impressionsToClear.toString());

                // DEFAULT_IMPRESSIONS is passed as the fallback for the stored-impressions load.
                DefaultedMaybe source = store.load().orDefault(ImpressionStore.DEFAULT_IMPRESSIONS);
                SwitchLambda action = new SwitchLambda(store, 3, impressionsToClear);
                // The task gets the loaded source together with the SwitchLambda, which holds the
                // store, the value 3 and the id set, and is then started.
                new FlatMapTask<>(source, action).start();
                return;
        }
    }

    public ActionConsumer(int kind, Object target) {
        this.kind = kind; this.target = target;
    }
}
