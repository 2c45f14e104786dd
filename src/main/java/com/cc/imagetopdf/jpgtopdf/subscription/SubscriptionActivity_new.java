/*
 * Shows a subscription offer screen and starts loading the subscription product data behind it.
 * onCreate picks one of three layouts from the screen height in dp and binds its views into the
 * public fields. It then writes fixed weekly prices into three labels, marks the monthly plan as
 * the default choice and attaches click listeners. Next it builds a SubscriptionBilling for three
 * subscription product ids and installs a callback listener on it. Finally it either loads product
 * details at once or waits for the billing connection, and it observes purchase state.
 * AppState.subscriptionOpen is set true on create and false on back press.
 */
package com.cc.imagetopdf.jpgtopdf.subscription;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.QueryProductDetailsParams;
import com.cc.imagetopdf.jpgtopdf.activities.ActionClickListener2;
import com.cc.imagetopdf.jpgtopdf.activities.ActivityClickHandler;
import com.cc.imagetopdf.jpgtopdf.activities.ActivityClickListener;
import com.cc.imagetopdf.jpgtopdf.activities.ActivityClickListener2;
import com.cc.imagetopdf.jpgtopdf.activities.DispatchClickListener;
import com.cc.imagetopdf.jpgtopdf.activities.ShareClickListener;
import com.cc.imagetopdf.jpgtopdf.activities.ViewClickDispatcher;

import app.billing.SubscriptionBilling;
import app.shared.AppState;
import app.subscription.AppUtils;
import app.subscription.FreeTrialPlan;
import app.subscription.NewPurchaseObserver;
import app.subscription.NewSkuListObserver;
import app.subscription.NewSubscriptionFlagObserver;
import app.subscription.SubscriptionObserver;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import dialogs.RenameDialogRunnable;

public final class SubscriptionActivity_new extends androidx.appcompat.app.AppCompatActivity {
    /** Read by the screen's click listeners when they run; the screen is started without a request code. */
    public static final int INIT_MARKER = 0;
    public static final int REQUEST_CODE = 0;
    public TextView annualPlanLabel;
    public TextView basicPlanLabel;
    public RelativeLayout continueButtonLayout;
    public TextView continueButtonText;
    public RelativeLayout continueLayout;
    public ImageView closeIcon;
    public TextView detailsText;
    public RelativeLayout freeTrialLayout;
    public ConstraintLayout monthlyLayout;
    public TextView monthlyPlanBottomText;
    public TextView monthlyPlanLabel;
    /**
     * Bound to the same view as saveLayout, because both are looked up with R.id.layout4, so a
     * change made through one field shows through the other.
     */
    public ConstraintLayout monthlyTrialLayout;
    public TextView premiumPlanLabel;
    /**
     * Holds the view last passed to setSelectedView; it is the only view that method leaves in the
     * selected state.
     */
    public View selectedView;
    public TextView trialPriceText;
    /**
     * Created in onCreate from the three product definitions; observeProducts and the listener
     * callbacks read it and throw UninitializedPropertyAccessException if it is still null.
     */
    public SubscriptionBilling subscriptionViewModel;
    public TextView termsText;
    public ConstraintLayout weeklyLayout;
    public TextView weeklyPlanLabel;
    public TextView weeklyPlanPlainText;
    public TextView yearlyPlanBottomText;
    public TextView saveText;
    /**
     * Same view as monthlyTrialLayout, since both come from R.id.layout4.
     */
    public ConstraintLayout saveLayout;
    public TextView yearlyPlanLabel;
    public ConstraintLayout yearlyLayout;

    /**
     * Leaves the screen and records in shared AppState that the user backed out and the screen is
     * no longer open; other code can read these flags after the activity is gone.
     */
    @Override
    public final void onBackPressed() {
        // The framework handling runs first, so the flags below are written even though the
        // activity is already finishing.
        super.onBackPressed();
        boolean subscriptionShown = AppState.subscriptionShown;
        AppState.backPressed = true;
        // Undoes the true value that onCreate writes, so the flag is true only while this screen
        // is open.
        AppState.subscriptionOpen = false;
    }

    /**
     * Builds the whole screen in one nested pass: layout choice, view binding, fixed labels,
     * default plan highlight, listeners, billing setup and observers. Each nested if tests a field
     * assigned just before it. The throws at the bottom of the method, in reverse order, cover the
     * null branch of each test, so the happy path ends at the early return after the purchase
     * observer is registered.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marked open before any view work, so the flag is already true if a later step throws.
        AppState.subscriptionOpen = true;
        // The height is in dp, not pixels. At 750 dp or more the full layout is used, from 660 to
        // 749 the small one, below 660 the extra-small one. Example: a 1920 px screen at density
        // 2.625 gives 731 dp and picks the small layout. Every id looked up below must exist in
        // all three layout files.
        if (getScreenHeight() >= 750) {
            Log.d("SubscriptionScreenScroll", "onCreate: large" + getScreenHeight());
            setContentView(com.cc.imagetopdf.jpgtopdf.R.layout.activity_subscription_new_design);
        } else if (getScreenHeight() >= 660) {
            Log.d("SubscriptionScreenScroll", "onCreate: small" + getScreenHeight());
            setContentView(com.cc.imagetopdf.jpgtopdf.R.layout.activity_subscription_new_design_small);
        } else {
            Log.d("SubscriptionScreenScroll", "onCreate: extra small" + getScreenHeight());
            setContentView(com.cc.imagetopdf.jpgtopdf.R.layout.activity_subscription_new_design_extra_small);
        }

        // initializing id's
        View closeIconFind = findViewById(com.cc.imagetopdf.jpgtopdf.R.id.ivCancel);
        ImageView closeIcon = (ImageView) closeIconFind;
        // Casting a null lookup result succeeds in Java, so it is this Kotlin runtime check that
        // throws NullPointerException with the given message when the chosen layout lacks the id.
        Intrinsics.checkNotNullExpressionValue(closeIcon, "findViewById(R.id.ivCancel)");
        this.closeIcon = closeIcon;

        View subscriptionWeeklyPlanPlainText = findViewById(com.cc.imagetopdf.jpgtopdf.R.id.subscriptionWeeklyPlanPlainText);
        TextView weeklyPlanPlainText = (TextView) subscriptionWeeklyPlanPlainText;
        Intrinsics.checkNotNullExpressionValue(weeklyPlanPlainText, "findViewById(R.id.subscriptionWeeklyPlanPlainText)");
        this.weeklyPlanPlainText = weeklyPlanPlainText;

        View layout4TextFind = findViewById(com.cc.imagetopdf.jpgtopdf.R.id.layout4);
        // This lookup and the one for monthlyTrialLayout further down fetch the same R.id.layout4
        // view.
        ConstraintLayout savelayout = (ConstraintLayout) layout4TextFind;
        Intrinsics.checkNotNullExpressionValue(savelayout, "findViewById(R.id.layout4)");
        this.saveLayout = savelayout;

        View subscriptionMonthlyPlanBottomText = findViewById(com.cc.imagetopdf.jpgtopdf.R.id.subscriptionMonthlyPlanBottomText);
        TextView monthlyPlanBottomText = (TextView) subscriptionMonthlyPlanBottomText;
        Intrinsics.checkNotNullExpressionValue(monthlyPlanBottomText, "findViewById(R.id.subscr\u2026ionMonthlyPlanBottomText)");
        this.monthlyPlanBottomText = monthlyPlanBottomText;

        View txtContinueButton = findViewById(com.cc.imagetopdf.jpgtopdf.R.id.txtContinue);
        // Here the check runs on the uncast View and the cast comes afterwards; the result is the
        // same as the pattern above.
        Intrinsics.checkNotNullExpressionValue(txtContinueButton, "findViewById(R.id.txtContinue)");
        this.continueButtonText = (TextView) txtContinueButton;

        View saveTvText = findViewById(com.cc.imagetopdf.jpgtopdf.R.id.save_tv);
        Intrinsics.checkNotNullExpressionValue(saveTvText, "findViewById(R.id.save_tv)");
        this.saveText = (TextView) saveTvText;

        View subscriptionYearlyPlanBottomText = findViewById(com.cc.imagetopdf.jpgtopdf.R.id.subscriptionYearlyPlanBottomText);
        TextView yearlyPlanBottomText = (TextView) subscriptionYearlyPlanBottomText;
        // The message string is only the text of the exception; it has no effect on which view is
        // found.
        Intrinsics.checkNotNullExpressionValue(yearlyPlanBottomText, "findViewById(R.id.subscr\u2026tionYearlyPlanBottomText)");
        this.yearlyPlanBottomText = yearlyPlanBottomText;

        View weeklyFind = findViewById(com.cc.imagetopdf.jpgtopdf.R.id.weekly);
        TextView weeklyPlanLabel = (TextView) weeklyFind;
        Intrinsics.checkNotNullExpressionValue(weeklyPlanLabel, "findViewById(R.id.weekly)");
        this.weeklyPlanLabel = weeklyPlanLabel;

        View monthlyFind = findViewById(com.cc.imagetopdf.jpgtopdf.R.id.monthly);
        TextView monthlyPlanLabel = (TextView) monthlyFind;
        Intrinsics.checkNotNullExpressionValue(monthlyPlanLabel, "findViewById(R.id.monthly)");
        this.monthlyPlanLabel = monthlyPlanLabel;

        View yearlyFind = findViewById(com.cc.imagetopdf.jpgtopdf.R.id.yearly);
        TextView yearlyPlanLabel = (TextView) yearlyFind;
        Intrinsics.checkNotNullExpressionValue(yearlyPlanLabel, "findViewById(R.id.yearly)");
        this.yearlyPlanLabel = yearlyPlanLabel;

        View monthlyPlanfind = findViewById(com.cc.imagetopdf.jpgtopdf.R.id.basic);
        TextView basicPlanLabel = (TextView) monthlyPlanfind;
        // The view with id basic is stored as basicPlanLabel, and the next two lookups do the same
        // for ids premimum and annual. The price texts below are written into these three labels.
        Intrinsics.checkNotNullExpressionValue(basicPlanLabel, "findViewById(R.id.basic)");
        this.basicPlanLabel = basicPlanLabel;

        View premimumPlan = findViewById(com.cc.imagetopdf.jpgtopdf.R.id.premimum);
        TextView premiumPlanLabel = (TextView) premimumPlan;
        Intrinsics.checkNotNullExpressionValue(premiumPlanLabel, "findViewById(R.id.premimum)");
        this.premiumPlanLabel = premiumPlanLabel;

        View annualPlan = findViewById(com.cc.imagetopdf.jpgtopdf.R.id.annual);
        TextView annualPlanLabel = (TextView) annualPlan;
        Intrinsics.checkNotNullExpressionValue(annualPlanLabel, "findViewById(R.id.annual)");
        this.annualPlanLabel = annualPlanLabel;

        // These prices are fixed strings joined to the localized weeks word, for example "$1.49/"
        // plus that word. They do not come from the product details that billing loads later in
        // this method.
        TextView basicPlan1 = basicPlanLabel;
        // The local copy is tested rather than the field; it holds the value just bound, so this
        // branch is entered whenever the lookup above passed its check.
        if (basicPlan1 != null) {
            basicPlan1.setText("$1.49/" + getResources().getString(com.cc.imagetopdf.jpgtopdf.R.string.weeks));
            TextView premimumPlan1 = premiumPlanLabel;
            if (premimumPlan1 != null) {
                premimumPlan1.setText("$0.75/" + getResources().getString(com.cc.imagetopdf.jpgtopdf.R.string.weeks));
                TextView annual1 = annualPlanLabel;
                if (annual1 != null) {
                    annual1.setText("$0.29/" + getResources().getString(com.cc.imagetopdf.jpgtopdf.R.string.weeks));
                    View continueButtonFind = findViewById(com.cc.imagetopdf.jpgtopdf.R.id.ivContinue);
                    // The continue button, the free-trial and continue containers and the plan
                    // layouts are bound only inside this nesting, so updatePlanSelection must not
                    // be called any earlier in this method.
                    RelativeLayout subscriptionScreenContinueButton = (RelativeLayout) continueButtonFind;
                    Intrinsics.checkNotNullExpressionValue(subscriptionScreenContinueButton, "findViewById(R.id.ivContinue)");
                    this.continueButtonLayout = subscriptionScreenContinueButton;
                    View freeTrialFindi = findViewById(com.cc.imagetopdf.jpgtopdf.R.id.relfreetry);
                    RelativeLayout free = (RelativeLayout) freeTrialFindi;
                    Intrinsics.checkNotNullExpressionValue(free, "findViewById(R.id.relfreetry)");
                    this.freeTrialLayout = free;
                    View continuePlanFindi = findViewById(com.cc.imagetopdf.jpgtopdf.R.id.relconti);
                    RelativeLayout continueFind = (RelativeLayout) continuePlanFindi;
                    Intrinsics.checkNotNullExpressionValue(continueFind, "findViewById(R.id.relconti)");
                    this.continueLayout = continueFind;
                    View trailFind = findViewById(com.cc.imagetopdf.jpgtopdf.R.id.trialPriceTv);
                    TextView tiralPriceField = (TextView) trailFind;
                    Intrinsics.checkNotNullExpressionValue(tiralPriceField, "findViewById(R.id.trialPriceTv)");
                    this.trialPriceText = tiralPriceField;
                    View sunscriptionFind = findViewById(com.cc.imagetopdf.jpgtopdf.R.id.subscriptionYearlyLayout);
                    ConstraintLayout yearlyLayoutFind = (ConstraintLayout) sunscriptionFind;
                    Intrinsics.checkNotNullExpressionValue(yearlyLayoutFind, "findViewById(R.id.subscriptionYearlyLayout)");
                    this.yearlyLayout = yearlyLayoutFind;
                    View subscriptionFind = findViewById(com.cc.imagetopdf.jpgtopdf.R.id.subscriptionWeeklyLayout);
                    ConstraintLayout weeklyLayoutField = (ConstraintLayout) subscriptionFind;
                    Intrinsics.checkNotNullExpressionValue(weeklyLayoutField, "findViewById(R.id.subscriptionWeeklyLayout)");
                    this.weeklyLayout = weeklyLayoutField;
                    View moneyLayoutFind = findViewById(com.cc.imagetopdf.jpgtopdf.R.id.subscriptionMonthlyLayout);
                    ConstraintLayout monthlyLayoutField = (ConstraintLayout) moneyLayoutFind;
                    Intrinsics.checkNotNullExpressionValue(monthlyLayoutField, "findViewById(R.id.subscriptionMonthlyLayout)");
                    this.monthlyLayout = monthlyLayoutField;
                    View trialFind = findViewById(com.cc.imagetopdf.jpgtopdf.R.id.layout4);
                    ConstraintLayout trialLayoutField = (ConstraintLayout) trialFind;
                    Intrinsics.checkNotNullExpressionValue(trialLayoutField, "findViewById(R.id.layout4)");
                    // R.id.layout4 is read a second time; this field and saveLayout now refer to
                    // one view.
                    this.monthlyTrialLayout = trialLayoutField;
                    View termsFind = findViewById(com.cc.imagetopdf.jpgtopdf.R.id.txtTerms);
                    TextView termField = (TextView) termsFind;
                    Intrinsics.checkNotNullExpressionValue(termField, "findViewById(R.id.txtTerms)");
                    this.termsText = termField;
                    View detailsFind = findViewById(com.cc.imagetopdf.jpgtopdf.R.id.txtDetails);
                    TextView detailField = (TextView) detailsFind;
                    Intrinsics.checkNotNullExpressionValue(detailField, "findViewById(R.id.txtDetails)");
                    this.detailsText = detailField;
                    // Kept in a local without a null check because the anonymous listener below
                    // captures it and uses it to post work to the UI thread.
                    ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(com.cc.imagetopdf.jpgtopdf.R.id.subscriptionMainLayout);
                    TextView termsFindField = this.termsText;
                    if (termsFindField != null) {
                        // Each listener object receives an int and this activity. Its click
                        // behaviour is set by its own class, so this method only decides which
                        // view gets which listener.
                        termsFindField.setOnClickListener(new ActivityClickListener(10, this));

                        // Applies the monthly plan as the default highlight. Every field it reads
                        // has been bound above; moving this call before those lookups would make
                        // it throw UninitializedPropertyAccessException.
                        updatePlanSelection();
                        TextView detailsField = this.detailsText;
                        if (detailsField != null) {
                            detailsField.setOnClickListener(new ActivityClickHandler(13, this));
                            ImageView cancelField = this.closeIcon;
                            if (cancelField != null) {
                                cancelField.setOnClickListener(new ActionClickListener2(11, this));
                                // Builds one product entry per subscription, in the order monthly,
                                // yearly, weekly at indexes 0, 1 and 2. "subs" is the Play Billing
                                // product type for subscriptions.
                                QueryProductDetailsParams.Product[] skuDetailsArr = new QueryProductDetailsParams.Product[3];
                                QueryProductDetailsParams.Product.Builder monthlyProduct = QueryProductDetailsParams.Product.newBuilder();
                                monthlyProduct.setProductId("img_monthly");
                                monthlyProduct.setProductType("subs");
                                skuDetailsArr[0] = monthlyProduct.build();
                                QueryProductDetailsParams.Product.Builder yearlyProduct = QueryProductDetailsParams.Product.newBuilder();
                                yearlyProduct.setProductId("img_yearly");
                                yearlyProduct.setProductType("subs");
                                skuDetailsArr[1] = yearlyProduct.build();
                                QueryProductDetailsParams.Product.Builder weeklyProduct = QueryProductDetailsParams.Product.newBuilder();
                                weeklyProduct.setProductId("img_weekly");
                                weeklyProduct.setProductType("subs");
                                skuDetailsArr[2] = weeklyProduct.build();
                                // arrayListOf keeps the array order, so the billing object
                                // receives monthly, yearly, weekly in that order.
                                ArrayList productList = CollectionsKt.arrayListOf(skuDetailsArr);
                                // Billing is created only after all views are bound and the
                                // default selection is applied, and before its listener is
                                // installed.
                                subscriptionViewModel = new SubscriptionBilling(productList);
                                ConstraintLayout weeklyLayout = this.weeklyLayout;
                                if (weeklyLayout != null) {
                                    // The weekly, monthly and yearly cards each get their own
                                    // listener, as does the continue button after them.
                                    weeklyLayout.setOnClickListener(new DispatchClickListener(12, this));
                                    ConstraintLayout monthlyLayout = this.monthlyLayout;
                                    if (monthlyLayout != null) {
                                        monthlyLayout.setOnClickListener(new ActivityClickListener2(11, this));
                                        ConstraintLayout yearlyLayout = this.yearlyLayout;
                                        if (yearlyLayout != null) {
                                            yearlyLayout.setOnClickListener(new ShareClickListener(10, this));
                                            RelativeLayout continueButtonLayout = this.continueButtonLayout;
                                            if (continueButtonLayout != null) {
                                                continueButtonLayout.setOnClickListener(new ViewClickDispatcher(13, this));
                                                SubscriptionBilling subscriptionViewModel = this.subscriptionViewModel;
                                                if (subscriptionViewModel != null) {
                                                    // Installed before any product fetch or observer
                                                    // registration below, so callbacks made through
                                                    // listener after this point reach this screen.
                                                    subscriptionViewModel.listener = new SubscriptionBilling.SubscriptionListener() {
                                                        @Override
                                                        public final void onBillingReady() {
                                                            SubscriptionActivity_new subscriptionActivity = SubscriptionActivity_new.this;
                                                            subscriptionActivity.setResult(-1);
                                                            subscriptionActivity.finish();
                                                        }

                                                        @Override
                                                        public final void onSkuListLoaded(final ArrayList<FreeTrialPlan> skuList) {
                                                            StringBuilder subscriptionProductDetailsCallBack = new StringBuilder("subscriptionProductDetailsCallBack: ");
                                                            SubscriptionActivity_new subscriptionScreen = SubscriptionActivity_new.this;
                                                            SubscriptionBilling subscriptionViewModel = subscriptionScreen.subscriptionViewModel;
                                                            if (subscriptionViewModel == null) {
                                                                // Unexpected here, since the field is set before
                                                                // this listener is installed. If it were null the
                                                                // method stops before logging or posting.
                                                                Intrinsics.throwUninitializedPropertyAccessException("subscriptionViewModel");
                                                                throw null;
                                                            }
                                                            Log.d("kkkk", subscriptionProductDetailsCallBack.append(subscriptionViewModel.listener).toString());
                                                            // The runnable gets the plan list, the int 2 and
                                                            // this screen. What it does with them is decided by
                                                            // that class, not here.
                                                            constraintLayout.post(new RenameDialogRunnable(skuList, 2, subscriptionScreen));
                                                        }

                                                        @Override
                                                        public final void onPricesUpdated(final ArrayList<FreeTrialPlan> skuList1) {
                                                        }

                                                        @Override
                                                        public final void onPlanSelected(FreeTrialPlan freeTrialPlan) {
                                                            SubscriptionActivity_new subscriptionScreen = SubscriptionActivity_new.this;
                                                            subscriptionScreen.getClass();
                                                            // An empty string from buildTrialLabel is the only
                                                            // condition that selects the default text.
                                                            if (freeTrialPlan.buildTrialLabel().length() == 0) {
                                                                TextView trialField = subscriptionScreen.trialPriceText;
                                                                if (trialField != null) {
                                                                    // This English text is replaced at once by the
                                                                    // localized version below, so only the second
                                                                    // setText is ever shown.
                                                                    trialField.setText("3 days free trial then $4.99 per month");
                                                                    TextView trilPriceFind = subscriptionScreen.trialPriceText;
                                                                    if (trilPriceFind != null) {
                                                                        // Built as "3 ", the days_free_trial string, a
                                                                        // space, the then string, " $4.99 " and the
                                                                        // per_month string, so each word follows the device
                                                                        // locale and the number and price stay fixed.
                                                                        trilPriceFind.setText("3 " + subscriptionScreen.getString(com.cc.imagetopdf.jpgtopdf.R.string.days_free_trial) + " " +
                                                                                subscriptionScreen.getString(com.cc.imagetopdf.jpgtopdf.R.string.then) + " $4.99 " +
                                                                                subscriptionScreen.getString(
                                                                                        com.cc.imagetopdf.jpgtopdf.R.string.per_month));
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("trialPriceTv");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("trialPriceTv");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                View trailField = subscriptionScreen.trialPriceText;
                                                                if (trailField != null) {
                                                                    // 0 is View.VISIBLE. The line is made visible before
                                                                    // its text is set, so a line hidden earlier shows up
                                                                    // again for plans that have a trial.
                                                                    trailField.setVisibility(0);
                                                                    TextView trilPriceFindField = subscriptionScreen.trialPriceText;
                                                                    if (trilPriceFindField != null) {
                                                                        // Shows the plan's own trial price text in place of
                                                                        // the default.
                                                                        trilPriceFindField.setText(freeTrialPlan.getFreeTrialPrice());
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("trialPriceTv");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("trialPriceTv");
                                                                    throw null;
                                                                }
                                                            }
                                                        }
                                                    };
                                                    Context context = AppState.appContext;
                                                    // If billing is already connected, products are
                                                    // fetched now. Otherwise an observer is registered
                                                    // on the connection state with this activity as
                                                    // lifecycle owner, so it only receives updates while
                                                    // the activity is alive.
                                                    if (AppUtils.isBillingReady()) {
                                                        observeProducts();
                                                    } else {
                                                        NewSubscriptionFlagObserver logs = new NewSubscriptionFlagObserver(this);
                                                        AppUtils.billingConnectionState.observe(this, logs);
                                                    }
                                                    // Registered on both branches, so purchase updates
                                                    // are observed whether or not billing was ready at
                                                    // create time.
                                                    NewPurchaseObserver observer = new NewPurchaseObserver(this);
                                                    AppUtils.purchaseState.observe(this, observer);
                                                    // Normal exit; the throws below are reached only
                                                    // when one of the field tests above fails.
                                                    return;
                                                }
                                                // Each throw from here to the end belongs to one of
                                                // the nested tests above, listed from innermost to
                                                // outermost.
                                                Intrinsics.throwUninitializedPropertyAccessException("subscriptionViewModel");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("subscriptionScreenContinueButton");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("subscriptionYearlyLayout");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionMonthlyLayout");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("subscriptionWeeklyLayout");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("imageView2");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("details");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("terms");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("anual");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("premium");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("basic");
        throw null;
    }

    /**
     * Starts two lookups through AppUtils using lists held by the billing object: product details
     * go to a NewSkuListObserver and restored purchases go to a SubscriptionObserver with the int
     * 1. A null list skips only its own lookup, so restored purchases are still fetched when the
     * first list is null. It must run after onCreate has created the billing object, or it throws
     * UninitializedPropertyAccessException.
     */
    public final void observeProducts() {
        SubscriptionBilling subscriptionViewModel = this.subscriptionViewModel;
        if (subscriptionViewModel != null) {
            ArrayList<QueryProductDetailsParams.Product> productParams = subscriptionViewModel.purchases;
            // No product-detail request is made when this list is null, and nothing is reported
            // for that case.
            if (productParams != null) {
                AppUtils.fetchProductDetails(productParams, this, new NewSkuListObserver(this));
            }
            // The field is read again instead of reusing the local; it holds the same object
            // unless something replaced it in between.
            SubscriptionBilling subscriptionViewModel1 = this.subscriptionViewModel;
            if (subscriptionViewModel1 != null) {
                ArrayList<QueryProductDetailsParams.Product> purchaseArrayList = subscriptionViewModel1.restoredPurchases;
                if (purchaseArrayList != null) {
                    // Both fetches receive this activity as well as their observer.
                    AppUtils.fetchRestoredPurchases(purchaseArrayList, this, new SubscriptionObserver(this, 1));
                    return;
                }
                return;
            }
            // Reached only if the field turned null between the two reads.
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionViewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("subscriptionViewModel");
        throw null;
    }

    /**
     * Puts the screen into its default state with the monthly plan chosen. The monthly card gets
     * the selected background and the weekly and yearly cards get the plain one. The labels with
     * ids monthly and premimum turn black, and the other plan labels and the weekly and yearly
     * texts get colour A5AAAB. The monthly bottom text gets 2872FF, the save badge shows, and the
     * free-trial button replaces the continue button. Each field is tested in turn; the first null
     * one throws UninitializedPropertyAccessException, and the views already changed keep their
     * new look.
     */
    public final void updatePlanSelection() {
        ConstraintLayout monthlyLayout = this.monthlyLayout;
        if (monthlyLayout != null) {
            monthlyLayout.setBackgroundResource(com.cc.imagetopdf.jpgtopdf.R.drawable.rounded_sub_selection);
            ConstraintLayout weeklyLayout = this.weeklyLayout;
            if (weeklyLayout != null) {
                // The weekly and yearly cards are reset to the plain background so that only one
                // card looks selected after this call.
                weeklyLayout.setBackgroundResource(com.cc.imagetopdf.jpgtopdf.R.drawable.rounded_corner_button);
                ConstraintLayout yearlyLayout = this.yearlyLayout;
                if (yearlyLayout != null) {
                    yearlyLayout.setBackgroundResource(com.cc.imagetopdf.jpgtopdf.R.drawable.rounded_corner_button);
                    ConstraintLayout monthlyTrialLayout = this.monthlyTrialLayout;
                    if (monthlyTrialLayout != null) {
                        // This is the R.id.layout4 view, the same one made visible through
                        // saveLayout a few steps below.
                        monthlyTrialLayout.setBackgroundResource(com.cc.imagetopdf.jpgtopdf.R.drawable.rounded_sub);
                        TextView continueButtonText = this.continueButtonText;
                        if (continueButtonText != null) {
                            // The button text comes from resources, so it follows the device
                            // locale.
                            continueButtonText.setText(getResources().getString(com.cc.imagetopdf.jpgtopdf.R.string.start_free_trial));
                            TextView saveText = this.saveText;
                            if (saveText != null) {
                                saveText.setTextColor(getResources().getColor(com.cc.imagetopdf.jpgtopdf.R.color.white1));
                                ConstraintLayout saveLayout = this.saveLayout;
                                if (saveLayout != null) {
                                    // 0 is View.VISIBLE, so the save badge shows whenever the
                                    // monthly plan is the default.
                                    saveLayout.setVisibility(0);
                                    TextView weeklyPlanLabel = this.weeklyPlanLabel;
                                    if (weeklyPlanLabel != null) {
                                        weeklyPlanLabel.setTextColor(Color.parseColor("#A5AAAB"));
                                        TextView monthlyPlanLabel = this.monthlyPlanLabel;
                                        if (monthlyPlanLabel != null) {
                                            // Parses "#000000", the same colour as the premium
                                            // label gets below.
                                            monthlyPlanLabel.setTextColor(Color.parseColor("#" + "000000"));
                                            TextView yearlyPlanLabel = this.yearlyPlanLabel;
                                            if (yearlyPlanLabel != null) {
                                                yearlyPlanLabel.setTextColor(Color.parseColor("#A5AAAB"));
                                                TextView basicPlanLabel = this.basicPlanLabel;
                                                if (basicPlanLabel != null) {
                                                    basicPlanLabel.setTextColor(Color.parseColor("#A5AAAB"));
                                                    TextView premiumPlanLabel = this.premiumPlanLabel;
                                                    if (premiumPlanLabel != null) {
                                                        premiumPlanLabel.setTextColor(Color.parseColor("#" + "000000"));
                                                        TextView annualPlanLabel = this.annualPlanLabel;
                                                        if (annualPlanLabel != null) {
                                                            annualPlanLabel.setTextColor(Color.parseColor("#A5AAAB"));
                                                            TextView monthlyBottomText = this.monthlyPlanBottomText;
                                                            if (monthlyBottomText != null) {
                                                                // The int colour is boxed and then unboxed for
                                                                // setTextColor; the colour applied is unchanged.
                                                                Integer valueOf = Color.parseColor("#2872FF");
                                                                monthlyBottomText.setTextColor(valueOf);
                                                                TextView weeklyPlanPlainText = this.weeklyPlanPlainText;
                                                                if (weeklyPlanPlainText != null) {
                                                                    weeklyPlanPlainText.setTextColor(Color.parseColor("#A5AAAB"));
                                                                    // Despite the local's name, this holds
                                                                    // yearlyPlanBottomText, so it is the yearly bottom
                                                                    // text that gets the A5AAAB colour.
                                                                    TextView weeklyPlanBottomText = this.yearlyPlanBottomText;
                                                                    if (weeklyPlanBottomText != null) {
                                                                        weeklyPlanBottomText.setTextColor(Color.parseColor("#" + "A5AAAB"));
                                                                        RelativeLayout freeTrialLayout = this.freeTrialLayout;
                                                                        if (freeTrialLayout != null) {
                                                                            // The free-trial container is shown and the plain
                                                                            // continue container is hidden, so one of the two
                                                                            // actions appears at a time.
                                                                            freeTrialLayout.setVisibility(0);
                                                                            RelativeLayout continueLayout = this.continueLayout;
                                                                            if (continueLayout != null) {
                                                                                // 4 is View.INVISIBLE: the continue container is
                                                                                // hidden but keeps its space, so the layout does not
                                                                                // shift.
                                                                                continueLayout.setVisibility(4);
                                                                                return;
                                                                            } else {
                                                                                // The throws from here down match the nested tests
                                                                                // above in reverse order, innermost first.
                                                                                Intrinsics.throwUninitializedPropertyAccessException("layout_continue");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("layout_free_trial");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("subscriptionYearlyPlanBottomText");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionWeeklyPlanBottomText");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("subscriptionMonthlyPlanBottomText");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("anual");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("premium");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("basic");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("yearly");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("monthly");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("weekly");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("saveValue");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("saveText");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("ContinueTextButton");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("subscriptionMonthlyLayoutTrial");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionYearlyLayout");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("subscriptionWeeklyLayout");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionMonthlyLayout");
            throw null;
        }
    }

    /**
     * Moves the selected state from the previous view to the given one. Passing null only clears
     * the old selection. Passing the view that is already selected turns it off and then on again,
     * so it ends up selected.
     */
    public final void setSelectedView(View view) {
        View view1 = this.selectedView;
        if (view1 != null) {
            // The old view is cleared before the field is replaced, so at most one view tracked
            // here is ever left selected.
            view1.setSelected(false);
        }
        this.selectedView = view;
        if (view != null) {
            view.setSelected(true);
        }
    }

    /**
     * Returns the screen height in dp by dividing the pixel height by the display density and
     * truncating. Example: 2400 px at density 2.75 gives 872.7, returned as 872, which selects the
     * large layout in onCreate.
     */
    public final int getScreenHeight() {
        DisplayMetrics displayMetrics;
        Resources resources = getResources();
        displayMetrics = resources.getDisplayMetrics();
        // The division is done in float because density is a float; the cast to int drops the
        // fraction, so 749.9 counts as 749 and falls into the small-layout range.
        return (int) (displayMetrics.heightPixels / displayMetrics.density);
    }

    /**
     * Adds no behaviour of its own; pausing is handled entirely by the superclass.
     */
    @Override
    public final void onPause() {
        super.onPause();
    }
}
