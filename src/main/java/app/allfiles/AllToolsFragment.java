/*
 * Shows the screen of PDF tools. onCreateView inflates the layout, checks every required child
 * view and packs the views into a FragmentAllToolsBinding. It then clears the shared AppState
 * selection, starts loading ads and gives each tool row its own click listener. updateToolIcons
 * switches the split, PDF-to-image and signature icons and the premium badge between free and pro
 * artwork according to AppUtils.isPremium(). It runs both at creation and on every onResume, so a
 * subscription change made elsewhere shows when the user comes back. onResume also opens
 * SplitActivity once if pendingSplitLaunch is set and the user is now premium. Any method that
 * reads binding needs onCreateView to have run first.
 */
package app.allfiles;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.ads2.AdInitializer;
import app.binding.FragmentAllToolsBinding;
import app.shared.AppState;
import app.subscription.AppUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.ActionClickListener2;
import com.cc.imagetopdf.jpgtopdf.activities.ActionClickListener3;
import com.cc.imagetopdf.jpgtopdf.activities.ActivityClickHandler;
import com.cc.imagetopdf.jpgtopdf.activities.ActivityClickListener;
import com.cc.imagetopdf.jpgtopdf.activities.ActivityClickListener2;
import com.cc.imagetopdf.jpgtopdf.activities.ScreenClickListener;
import com.cc.imagetopdf.jpgtopdf.activities.ShareClickListener;
import com.cc.imagetopdf.jpgtopdf.activities.SplitActivity;
import com.cc.imagetopdf.jpgtopdf.activities.ViewClickDispatcher;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AllToolsFragment extends Fragment {
    /**
     * Holds the views found in onCreateView and is null until then. Every read below checks it and
     * throws UninitializedPropertyAccessException naming "binding" if it is still null, so
     * updateToolIcons cannot run before the view exists.
     */
    public FragmentAllToolsBinding binding;
    /**
     * The image Uris last handed to UriListHandler. UriListHandler stores the list here just
     * before starting SwapImageActivity; the field is null until that first happens.
     */
    public List<? extends Uri> selectedUris;
    /**
     * When true, the next onResume that finds a premium user starts SplitActivity and resets this
     * to false. A non-premium resume leaves it set, so the launch waits until the user becomes
     * premium.
     */
    public boolean pendingSplitLaunch;
    /**
     * Used as the int for the premium badge's ToolClickListener and for the GenericCallback given
     * to the ad loader; merge passes 1 to ToolClickListener instead.
     */
    public static final int INITIAL_INDEX = 0;

    /**
     * Chooses the tool artwork from the current subscription state. It must run after binding is
     * assigned, because each step re-reads the field and throws if it is null.
     */
    public final void updateToolIcons() {
        FragmentAllToolsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The badge listener is attached on every call, before the branch, so both premium and
        // free states end up with the same listener, replacing any earlier one.
        binding.premiumIc.setOnClickListener(new ToolClickListener(this, INITIAL_INDEX));
        Context context = AppState.appContext;
        // Premium users get the plain icons. The badge is set INVISIBLE (4), so it still takes its
        // space in the layout, and ftv is set GONE (8), so it takes none.
        if (AppUtils.isPremium()) {
            FragmentAllToolsBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.splitIc.setImageResource(R.drawable.ic_split);
            FragmentAllToolsBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.pdftoimgIc.setImageResource(R.drawable.ic_pdftoimg);
            FragmentAllToolsBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding4.signatureIc.setImageResource(R.drawable.signature_ic);
            FragmentAllToolsBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding5.premiumIc.setVisibility(4);
            FragmentAllToolsBinding binding6 = this.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding6.ftv.setVisibility(8);
        } else {
            FragmentAllToolsBinding binding7 = this.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding7.splitIc.setImageResource(R.drawable.splitpro_ic);
            FragmentAllToolsBinding binding8 = this.binding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding8.signatureIc.setImageResource(R.drawable.signature_ic_pro);
            FragmentAllToolsBinding binding9 = this.binding;
            if (binding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding9.pdftoimgIc.setImageResource(R.drawable.pdftoimgpro_ic);
            FragmentAllToolsBinding binding10 = this.binding;
            if (binding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding10.premiumIc.setVisibility(0);
        }
    }

    /**
     * Logs a Firebase Analytics event with an empty parameter Bundle, but only when
     * ConnectivityManager reports an active network that is connected. An offline call returns
     * without logging anything.
     */
    public final void trackEventIfOnline(Context context, String eventName) {
        try {
            Object systemService = context.getSystemService("connectivity");
            // If the connectivity service lookup returns anything other than a
            // ConnectivityManager, the network info is taken as null and no event is sent.
            NetworkInfo activeNetworkInfo = systemService instanceof ConnectivityManager ? ((ConnectivityManager) systemService).getActiveNetworkInfo() : null;
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(context)");
                firebaseAnalytics.logEvent(eventName, new Bundle());
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Builds the binding by hand. The required children are looked up one after another, and id is
     * set before each lookup. If a lookup returns null, control falls out of the nested ifs with
     * id still naming that view, and the exception at the end reports it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_all_tools, container, false);
        int id = R.id.adpass;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.adpass);
        if (linearLayout != null) {
            id = R.id.eSign;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.eSign);
            if (linearLayout2 != null) {
                id = R.id.ftv;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.ftv);
                if (textView != null) {
                    id = R.id.imgtopdf;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.imgtopdf);
                    if (linearLayout3 != null) {
                        id = R.id.ivCrown;
                        // The two crown animations, premium_ic1 and toolbar must be present for
                        // creation to succeed, but they are not passed into the binding
                        // constructor.
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.ivCrown);
                        if (lottieAnimationView != null) {
                            id = R.id.ivCrown1;
                            LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.ivCrown1);
                            if (lottieAnimationView2 != null) {
                                id = R.id.merge;
                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.merge);
                                if (linearLayout4 != null) {
                                    id = R.id.pdftoimg;
                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.pdftoimg);
                                    if (linearLayout5 != null) {
                                        id = R.id.pdftoimg_ic;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.pdftoimg_ic);
                                        if (imageView != null) {
                                            id = R.id.premium_ic;
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.premium_ic);
                                            if (relativeLayout != null) {
                                                id = R.id.premium_ic1;
                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.premium_ic1);
                                                if (relativeLayout2 != null) {
                                                    id = R.id.printpdf;
                                                    LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.printpdf);
                                                    if (linearLayout6 != null) {
                                                        id = R.id.rearange;
                                                        LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.rearange);
                                                        if (linearLayout7 != null) {
                                                            id = R.id.removepass;
                                                            LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.removepass);
                                                            if (linearLayout8 != null) {
                                                                id = R.id.signature_ic;
                                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.signature_ic);
                                                                if (imageView2 != null) {
                                                                    id = R.id.split;
                                                                    LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.split);
                                                                    if (linearLayout9 != null) {
                                                                        id = R.id.split_ic;
                                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.split_ic);
                                                                        if (imageView3 != null) {
                                                                            id = R.id.toolbar;
                                                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                                                            if (relativeLayout3 != null) {
                                                                                // Must be assigned before updateToolIcons and the
                                                                                // listener wiring below, because both read binding
                                                                                // and throw while it is null.
                                                                                this.binding = new FragmentAllToolsBinding((LinearLayout) inflate, linearLayout, linearLayout2, textView, linearLayout3, linearLayout4, linearLayout5, imageView, relativeLayout, linearLayout6, linearLayout7, linearLayout8, imageView2, linearLayout9, imageView3);
                                                                                // Empties the shared text and the selection list in
                                                                                // AppState, so tool flows started from this screen
                                                                                // begin with no leftover shared state.
                                                                                AppState.currentText = "";
                                                                                AppState.selectedItems.clear();
                                                                                updateToolIcons();
                                                                                // Starts ad loading for the hosting activity with
                                                                                // one ad unit id and a GenericCallback built with
                                                                                // INITIAL_INDEX. This happens after the icons are
                                                                                // set, so it does not hold up the tool layout.
                                                                                new AdInitializer(requireActivity(), new String[]{"ca-app-pub-0000000000000000/0000000000"}, new GenericCallback(INITIAL_INDEX)).loadAds();
                                                                                FragmentAllToolsBinding binding = this.binding;
                                                                                if (binding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                // Each tool row gets a listener built from a numeric
                                                                                // code and this fragment. The listener classes are
                                                                                // passed the fragment itself, so they can act on it,
                                                                                // for example to start an activity from it.
                                                                                binding.adpass.setOnClickListener(new ActivityClickListener2(7, this));
                                                                                FragmentAllToolsBinding binding2 = this.binding;
                                                                                if (binding2 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                binding2.rearange.setOnClickListener(new ShareClickListener(8, this));
                                                                                FragmentAllToolsBinding binding3 = this.binding;
                                                                                if (binding3 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                binding3.removepass.setOnClickListener(new ViewClickDispatcher(11, this));
                                                                                FragmentAllToolsBinding binding4 = this.binding;
                                                                                if (binding4 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                binding4.eSign.setOnClickListener(new ScreenClickListener(9, this));
                                                                                FragmentAllToolsBinding binding5 = this.binding;
                                                                                if (binding5 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                binding5.imgtopdf.setOnClickListener(new ActionClickListener3(8, this));
                                                                                FragmentAllToolsBinding binding6 = this.binding;
                                                                                if (binding6 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                binding6.printpdf.setOnClickListener(new ActivityClickListener(7, this));
                                                                                FragmentAllToolsBinding binding7 = this.binding;
                                                                                if (binding7 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                binding7.pdftoimg.setOnClickListener(new ActivityClickHandler(9, this));
                                                                                FragmentAllToolsBinding binding8 = this.binding;
                                                                                if (binding8 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                binding8.split.setOnClickListener(new ActionClickListener2(9, this));
                                                                                FragmentAllToolsBinding binding9 = this.binding;
                                                                                if (binding9 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                // Merge uses ToolClickListener, the same class as
                                                                                // the premium badge, but passes 1 where the badge
                                                                                // passes INITIAL_INDEX (0).
                                                                                binding9.merge.setOnClickListener(new ToolClickListener(this, 1));
                                                                                FragmentAllToolsBinding binding10 = this.binding;
                                                                                if (binding10 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                // The root returned is the inflated layout itself.
                                                                                // It was inflated with attachToRoot false, so the
                                                                                // fragment framework attaches it to the container.
                                                                                LinearLayout linearLayout10 = binding10.rootView;
                                                                                Intrinsics.checkNotNullExpressionValue(linearLayout10, "binding.root");
                                                                                return linearLayout10;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if eSign is missing, id still
        // holds R.id.eSign and the message ends with that resource's name.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared selection is cleared on every return to the foreground, not only when the
        // view is created.
        AppState.selectedItems.clear();
        String tag = "DevPDFTEST";
        Log.d(tag, "onResume: allTOOL");
        Context context = AppState.appContext;
        if (AppUtils.isPremium()) {
            // Both checks are needed. The flag alone does not open SplitActivity for a free user;
            // it stays pending until a resume where isPremium() is true.
            if (this.pendingSplitLaunch) {
                startActivity(new Intent(requireContext(), (Class<?>) SplitActivity.class));
                // Reset right after starting, so later resumes do not open SplitActivity again.
                this.pendingSplitLaunch = false;
            }
        }
        // Refreshes the icons on each resume, so a purchase or expiry that happened on another
        // screen shows as soon as this one returns.
        updateToolIcons();
    }
}
