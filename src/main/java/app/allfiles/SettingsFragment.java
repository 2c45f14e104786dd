/*
 * Builds the settings screen. onCreateView inflates the layout, confirms that every expected child
 * view exists, wraps the kept views in a SettingsBinding, sets the version label and attaches
 * click listeners to the settings rows. setupViews shows or hides the premium entry according to
 * AppUtils.isPremium(); it runs both at creation and on every onResume, so the premium state is
 * read again whenever the fragment returns to the foreground. Any configuration change delivered
 * here recreates the whole activity rather than letting the fragment adapt in place. Separately,
 * logConnectionEvent sends a Firebase Analytics event, but only while a network connection is
 * active.
 */
package app.allfiles;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.binding.SettingsBinding;
import app.shared.AppState;
import app.subscription.AppUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.ActionClickListener3;
import com.cc.imagetopdf.jpgtopdf.activities.ActivityClickListener;
import com.cc.imagetopdf.jpgtopdf.activities.ActivityClickListener2;
import com.cc.imagetopdf.jpgtopdf.activities.DispatchClickListener;
import com.cc.imagetopdf.jpgtopdf.activities.ScreenClickListener;
import com.cc.imagetopdf.jpgtopdf.activities.ShareClickListener;
import com.cc.imagetopdf.jpgtopdf.activities.ViewClickDispatcher;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;
    /** Read by the merged listeners (an R8 class-init marker); no meaning of its own. */
    public static final int INIT_MARKER = 0;
    /**
     * Assigned in onCreateView and never cleared in this class. Every reader null-checks it and
     * throws UninitializedPropertyAccessException naming binding, so calling setupViews before the
     * view exists fails at once instead of doing nothing.
     */
    public SettingsBinding binding;

    /**
     * Applies the premium-dependent UI and sets the premium row's click handler. Running it again
     * just replaces that single listener and applies the visibility again, so onResume can call it
     * any number of times.
     */
    public final void setupViews() {
        SettingsBinding settingsBinding = this.binding;
        if (settingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The integer handed to DispatchClickListener along with this fragment, like those given
        // to the listeners in onCreateView, is passed through unchanged; what it selects is
        // decided inside those listener classes.
        settingsBinding.premiumIc.setOnClickListener(new DispatchClickListener(9, this));
        Context appContext = AppState.appContext;
        View premiumView;
        int visibility;
        // For premium users, ftv is removed from layout with GONE, while premium_ic becomes
        // INVISIBLE, which hides it but keeps its space so surrounding views keep their positions.
        if (AppUtils.isPremium()) {
            SettingsBinding settingsBinding3 = this.binding;
            if (settingsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            settingsBinding3.ftv.setVisibility(View.GONE);
            SettingsBinding settingsBinding4 = this.binding;
            if (settingsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            premiumView = settingsBinding4.premiumIc;
            visibility = View.INVISIBLE;
        } else {
            SettingsBinding settingsBinding2 = this.binding;
            if (settingsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            premiumView = settingsBinding2.premiumIc;
            visibility = View.VISIBLE;
        }
        premiumView.setVisibility(visibility);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // Rejects a null configuration and reports it under the name newConfig.
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        // Whenever this callback fires, the host activity is recreated, which rebuilds this
        // fragment so onCreateView runs again with resources for the new configuration instead of
        // the current views being adjusted.
        requireActivity().recreate();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_setting, viewGroup, false);
        // i always holds the id being checked, so on the first missing view the nested ifs fall
        // through to the throw at the end with that id. For example, if rel_share is absent, every
        // lookup through rel_rateus succeeds, i is left as R.id.rel_share, and the message ends
        // with a name such as package:id/rel_share.
        int i = R.id.fav_ic;
        // fav_ic, feedback_ic, ivCrown, ivCrown1, morapp_ic, premium_ic1, privacy_ic, rate_ic,
        // rel_version, share_ic, toolbar and version_ic are only checked for presence; none of
        // them is kept in the binding.
        if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
            i = R.id.feedback_ic;
            if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                i = R.id.ftv;
                // ftv is kept, as are premium_ic, rel_fav, rel_feedback, rel_morapp, rel_privacy,
                // rel_rateus, rel_share and version_tv.
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView != null) {
                    i = R.id.ivCrown;
                    // Each lookup is cast to the class the layout is expected to use, so a view
                    // with the right id but a different class throws ClassCastException here
                    // rather than the missing-view error.
                    if (((LottieAnimationView) ViewBindings.findChildViewById(inflate, i)) != null) {
                        i = R.id.ivCrown1;
                        if (((LottieAnimationView) ViewBindings.findChildViewById(inflate, i)) != null) {
                            i = R.id.morapp_ic;
                            if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                i = R.id.premium_ic;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                if (relativeLayout != null) {
                                    i = R.id.premium_ic1;
                                    if (((RelativeLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                                        i = R.id.privacy_ic;
                                        if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                            i = R.id.rate_ic;
                                            if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                i = R.id.rel_fav;
                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                                if (relativeLayout2 != null) {
                                                    i = R.id.rel_feedback;
                                                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                                    if (relativeLayout3 != null) {
                                                        i = R.id.rel_morapp;
                                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                                        if (relativeLayout4 != null) {
                                                            i = R.id.rel_privacy;
                                                            RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                                            if (relativeLayout5 != null) {
                                                                i = R.id.rel_rateus;
                                                                RelativeLayout relativeLayout6 = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                                                if (relativeLayout6 != null) {
                                                                    i = R.id.rel_share;
                                                                    RelativeLayout relativeLayout7 = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                                                    if (relativeLayout7 != null) {
                                                                        i = R.id.rel_version;
                                                                        if (((RelativeLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                            i = R.id.share_ic;
                                                                            if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                i = R.id.toolbar;
                                                                                if (((RelativeLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                    i = R.id.version_ic;
                                                                                    if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                        i = R.id.version_tv;
                                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                        if (textView2 != null) {
                                                                                            // The inflated root is cast to LinearLayout, so the
                                                                                            // layout's top-level element must be one. The ten
                                                                                            // arguments are that root followed by the nine kept
                                                                                            // children, in the order they were looked up.
                                                                                            this.binding = new SettingsBinding((LinearLayout) inflate, textView, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout7, textView2);
                                                                                            requireContext().getSharedPreferences("my_preferences", 0);
                                                                                            int uiMode = getResources().getConfiguration().uiMode;
                                                                                            SettingsBinding settingsBinding = this.binding;
                                                                                            if (settingsBinding == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            // The label is the localized version string followed
                                                                                            // by a literal suffix, so the number shown changes
                                                                                            // only when this line is edited.
                                                                                            settingsBinding.versionTv.setText(requireActivity().getResources().getString(R.string.version) + " 1.28");
                                                                                            // This must run after binding is assigned above, or
                                                                                            // setupViews throws; onResume calls it again later.
                                                                                            setupViews();
                                                                                            SettingsBinding settingsBinding2 = this.binding;
                                                                                            if (settingsBinding2 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            // The six row listeners are set once per view
                                                                                            // creation, unlike the premium listener, which
                                                                                            // setupViews sets again on every resume.
                                                                                            settingsBinding2.relPrivacy.setOnClickListener(new ActivityClickListener2(8, this));
                                                                                            SettingsBinding settingsBinding3 = this.binding;
                                                                                            if (settingsBinding3 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            settingsBinding3.relFav.setOnClickListener(new ShareClickListener(9, this));
                                                                                            SettingsBinding settingsBinding4 = this.binding;
                                                                                            if (settingsBinding4 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            settingsBinding4.relFeedback.setOnClickListener(new ViewClickDispatcher(12, this));
                                                                                            SettingsBinding settingsBinding5 = this.binding;
                                                                                            if (settingsBinding5 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            settingsBinding5.relRateus.setOnClickListener(new ScreenClickListener(10, this));
                                                                                            SettingsBinding settingsBinding6 = this.binding;
                                                                                            if (settingsBinding6 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            settingsBinding6.relShare.setOnClickListener(new ActionClickListener3(10, this));
                                                                                            SettingsBinding settingsBinding7 = this.binding;
                                                                                            if (settingsBinding7 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            settingsBinding7.relMorapp.setOnClickListener(new ActivityClickListener(9, this));
                                                                                            SettingsBinding settingsBinding8 = this.binding;
                                                                                            if (settingsBinding8 != null) {
                                                                                                // Returns the same view that was inflated above,
                                                                                                // after asserting it is non-null.
                                                                                                LinearLayout linearLayout = settingsBinding8.root;
                                                                                                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                                                                                                return linearLayout;
                                                                                            }
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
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
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the id left in
        // i into a readable name for the exception message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A change in AppUtils.isPremium() made while this fragment was paused shows up when it
        // returns, because the premium UI is applied again here.
        setupViews();
    }

    /**
     * Logs an analytics event named str with no parameters, but only when the device reports a
     * connected active network. When the device is offline, the event is never handed to Firebase.
     */
    public final void logConnectionEvent(Context context, String str) {
        // Any exception is caught below, so a null context, whose getSystemService call throws
        // NullPointerException, ends the call quietly.
        try {
            // "connectivity" is the system service name for ConnectivityManager; if the service is
            // null, activeNetworkInfo stays null and the event is skipped.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
            // Both a missing network and one that exists but is not connected count as offline.
            boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            if (isConnected) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(context)");
                // An empty Bundle sends the event without any parameters.
                firebaseAnalytics.logEvent(str, new Bundle());
            }
        } catch (Exception e) {
            // The message is read and discarded, and failures are neither logged nor rethrown, so
            // a caller cannot tell whether the event was sent.
            e.getMessage();
        }
    }
}
