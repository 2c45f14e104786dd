/*
 * Runs the subscription screen: it picks a layout by screen height in dp, binds the plan rows,
 * radio buttons and links to listener objects, and starts with the monthly plan highlighted. A
 * SubscriptionBilling is built for three subscription product ids and given a PlanListener, which
 * writes plan data back into the views through this activity's public fields. observePlans fetches
 * plan details and restored purchases either at once, when AppUtils reports billing ready, or
 * later through a SubscriptionObserver on the connection state. Purchase state is observed in both
 * cases. AppState.subscriptionOpen is raised on creation and cleared when back is pressed.
 */
package com.cc.imagetopdf.jpgtopdf.subscription

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_UNDEFINED
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.android.billingclient.api.QueryProductDetailsParams
import com.cc.imagetopdf.jpgtopdf.R
import com.cc.imagetopdf.jpgtopdf.activities.ActionClickListener2
import com.cc.imagetopdf.jpgtopdf.activities.ActionClickListener3
import com.cc.imagetopdf.jpgtopdf.activities.ActivityClickHandler
import com.cc.imagetopdf.jpgtopdf.activities.ActivityClickListener2
import com.cc.imagetopdf.jpgtopdf.activities.DispatchClickListener
import com.google.firebase.analytics.FirebaseAnalytics

import app.billing.SubscriptionBilling
import callbacks.RestoredPurchasesObserver
import app.shared.AppState
import app.subscription.AppUtils
import app.subscription.CheckedChangeDispatcher
import app.subscription.MonthlyPlanTintListener
import app.subscription.PurchaseObserver
import app.subscription.SkuListObserver
import app.subscription.SubscriptionClickListener
import app.subscription.SubscriptionObserver
import app.subscription.YearlyPlanTintListener

/**
 * The views are public lateinit fields, assigned in onCreate; PlanListener reads trialPriceText
 * directly, and reading any field before onCreate binds it throws
 * UninitializedPropertyAccessException.
 */
class SubscriptionActivity : AppCompatActivity() {
    // Define your views and variables here
    lateinit var weeklyPlanPlainText: TextView
    lateinit var weeklyPlanBottomText: TextView
    lateinit var monthlyPlanPlainText: TextView
    lateinit var monthlyPlanBottomText: TextView
    lateinit var yearlyPlanPlainText: TextView
    lateinit var yearlyPlanBottomText: TextView
    lateinit var continueButton: TextView
    lateinit var weeklyPlanRadioButton: RadioButton
    lateinit var monthlyPlanRadioButton: RadioButton
    lateinit var yearlyPlanRadioButton: RadioButton
    lateinit var headerImage: ImageView


    lateinit var weeklyLayout: ConstraintLayout
    lateinit var monthlyLayout: ConstraintLayout
    lateinit var yearlyLayout: ConstraintLayout
    lateinit var wekkySaveMoneyText: TextView
    lateinit var monthlySaveMoneyText: TextView
    lateinit var yearlySaveMoneyText: TextView

    /**
     * This holds the one view currently marked selected. It is null until setSelectedPlanView is
     * first called, so the first call has nothing to deselect.
     */
    private var selectedPlanView: View? = null

    lateinit var termsView: TextView
    lateinit var detailsView: TextView
    lateinit var trialPriceText: TextView
    lateinit var continueButtonLayout: RelativeLayout
    companion object {
        /**
         * PlanListener passes this to UiUpdateRunnable when plans load.
         */
        const val DEFAULT_SCREEN_MODE = 0

        /** Read by the screen's click listeners when they run. */
        const val INIT_MARKER = 0
    }
    /**
     * This billing helper is created in onCreate. observePlans reads its purchases and
     * restoredPurchases, so it must be assigned before observePlans runs.
     */
    lateinit var viewModel: SubscriptionBilling

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)




        val configuration = resources.configuration

        // Font scale above 1 is clamped before setContentView, so the inflated layout uses the
        // clamped sizes. For example, fontScale 1.3 at density 2.75 would give scaledDensity
        // 3.575; after clamping, scaledDensity equals density, 2.75, so sp sizes render like dp.
        if (configuration.fontScale > 1) {
            configuration.fontScale = 1f // Always keep at 1
            val metrics = resources.displayMetrics
            val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.scaledDensity = configuration.fontScale * metrics.density
            baseContext.resources.updateConfiguration(configuration, metrics)
        }
        // The shown code sets this flag back to false only in the back-press callback below.
        AppState.subscriptionOpen = true
        val displayMetrics = DisplayMetrics()
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The height is in dp, not pixels, so the thresholds below hold across densities. For
        // example, 2340 px at density 2.75 gives about 850.9 dp, which selects the full layout.
        val screenHeight = displayMetrics.heightPixels / displayMetrics.density // Convert pixels to dp
        // Pick the layout that fits the screen height
        if (screenHeight >= 714) {
            Log.d("ScreenSizeTest", "ScreenSize1: $screenHeight")
            setContentView(R.layout.activity_responsive_subscription)
        } else if (screenHeight >= 680) {
            Log.d("ScreenSizeTest", "ScreenSize2: $screenHeight")
            setContentView(R.layout.activity_responsive_subscriptionbitsmall)
        } else if (screenHeight >= 640) {
            Log.d("ScreenSizeTest", "ScreenSize3: $screenHeight")
            // Heights from 640 dp down both use the small layout; this split changes only the log
            // tag. Heights from 680 up to 714 dp get the slightly smaller variant.
            setContentView(R.layout.activity_responsive_subscription_small)
        } else if (screenHeight < 640) {
            Log.d("ScreenSizeTest", "ScreenSize4: $screenHeight")
            setContentView(R.layout.activity_responsive_subscription_small)
        }
        // The callback is enabled from the start, so it consumes every back press. It records
        // backPressed and clears subscriptionOpen before finish, so both flags are set by the time
        // the activity closes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AppState.backPressed = true
                AppState.subscriptionOpen = false
                finish()
            }
        })
        // Initialize your views here
        continueButton = findViewById<TextView>(R.id.subscriptionScreenContinueButton)
        weeklyPlanPlainText = findViewById<TextView>(R.id.subscriptionWeeklyPlanPlainText)
        weeklyPlanBottomText = findViewById<TextView>(R.id.subscriptionWeeklyPlanBottomText)
        monthlyPlanPlainText = findViewById<TextView>(R.id.subscriptionMonthlyPlanPlainText)
        monthlyPlanBottomText = findViewById<TextView>(R.id.subscriptionMonthlyPlanBottomText)
        yearlyPlanPlainText = findViewById<TextView>(R.id.subscriptionYearlyPlanPlainText)
        yearlyPlanBottomText = findViewById<TextView>(R.id.subscriptionYearlyPlanBottomText)
        yearlyLayout = findViewById<ConstraintLayout>(R.id.subscriptionYearlyLayout)
        yearlyPlanRadioButton = findViewById<RadioButton>(R.id.subscriptionYearlyPlanRadioButton)
        monthlyPlanRadioButton = findViewById<RadioButton>(R.id.subscriptionMonthlyPlanRadioButton)
        weeklyPlanRadioButton = findViewById<RadioButton>(R.id.subscriptionWeeklyPlanRadioButton)
        wekkySaveMoneyText = findViewById<TextView>(R.id.subscriptionWeeklySaveMoneyText1)
        monthlySaveMoneyText = findViewById<TextView>(R.id.subscriptionMonthlySaveMoneyText1)
        yearlySaveMoneyText = findViewById<TextView>(R.id.subscriptionYearlySaveMoneyText1)
        headerImage = findViewById<ImageView>(R.id.headeriv)

        continueButtonLayout = findViewById<RelativeLayout>(R.id.llContinou)

        weeklyLayout = findViewById<ConstraintLayout>(R.id.subscriptionWeeklyLayout)
        monthlyLayout = findViewById<ConstraintLayout>(R.id.subscriptionMonthlyLayout)

        termsView = findViewById<TextView>(R.id.terms)
        detailsView = findViewById<TextView>(R.id.detailedPrivacy)


        val layout = findViewById<ConstraintLayout>(R.id.subscriptionMainLayout)


        val premiumSubscribeView = findViewById<View>(R.id.premiumSubscribeView)

        val header = findViewById<ConstraintLayout>(R.id.header)
        trialPriceText = findViewById<TextView>(R.id.trialPriceTv)
        val imageView = findViewById<ImageView>(R.id.arrow_continue)
        // This must come after continueButtonLayout is bound above, or the lateinit read throws.
        animateContinueButton()

        // Only the night bits of uiMode are compared. Undefined falls back to the light header,
        // and any other value leaves the layout's own image.
        val currentNightMode =
            (resources.configuration.uiMode
                    and UI_MODE_NIGHT_MASK)
        when (currentNightMode) {
            UI_MODE_NIGHT_NO -> headerImage.setImageResource(R.drawable.headerback)
            UI_MODE_NIGHT_YES -> headerImage.setImageResource(R.drawable.headerbackdark)
            UI_MODE_NIGHT_UNDEFINED ->
                headerImage.setImageResource(R.drawable.headerback)
        }


        termsView.setOnClickListener(SubscriptionClickListener(this, 0))

        detailsView.setOnClickListener(DispatchClickListener(10, this))


        val backButton = findViewById<ImageView>(R.id.imageView2)
        // The ?. call skips wiring when the chosen layout has no such view; the other lookups are
        // not guarded this way.
        backButton?.setOnClickListener(
            ActivityClickListener2(
                10,
                this
            )
        )




        // Each radio button gets the same grey tint before its check listener is attached.
        var colorStateList = ColorStateList.valueOf(Color.parseColor("#707070"))
        weeklyPlanRadioButton.setButtonTintList(colorStateList)

        weeklyPlanRadioButton.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 0))

        colorStateList = ColorStateList.valueOf(Color.parseColor("#707070"))
        monthlyPlanRadioButton.setButtonTintList(colorStateList)
        monthlyPlanRadioButton.setOnCheckedChangeListener(MonthlyPlanTintListener(this))

        colorStateList = ColorStateList.valueOf(Color.parseColor("#707070"))
        yearlyPlanRadioButton.setButtonTintList(colorStateList)
        yearlyPlanRadioButton.setOnCheckedChangeListener(YearlyPlanTintListener(this))

        // This runs after the check listeners are attached, so the setChecked calls inside
        // selectMonthlyPlan reach them. The repeat setChecked(true) on the next line finds the
        // button already checked and triggers no further change event.
        selectMonthlyPlan()
        monthlyPlanRadioButton.setChecked(true)
        // Three products are queried, all of type "subs", in the order monthly, yearly, weekly.
        viewModel = SubscriptionBilling(
                arrayListOf(
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId("img_monthly")
                                .setProductType("subs")
                                .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId("img_yearly")
                                .setProductType("subs")
                                .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId("img_weekly")
                                .setProductType("subs")
                                .build()
                ))

        weeklyLayout.setOnClickListener(ActionClickListener3(12, this))


        monthlyLayout.setOnClickListener(SubscriptionClickListener(this, 1))
        yearlyLayout.setOnClickListener(ActivityClickHandler(12, this))

        premiumSubscribeView.setOnClickListener(ActionClickListener2(10, this))
        // PlanListener posts loaded plans onto the main layout and finishes this activity with
        // RESULT_OK once billing reports ready.
        viewModel.listener = PlanListener(layout, this)
        // If billing is already connected, plans are fetched now. Otherwise SubscriptionObserver,
        // bound to this activity as lifecycle owner, waits for the connection state to change.
        val billingReady: Boolean = AppUtils.isBillingReady()
        if (billingReady) {
            observePlans()
        } else {
            val subscriptionObserver = SubscriptionObserver(this, 0)
            AppUtils.billingConnectionState.observe(
                this,
                subscriptionObserver
            )
        }
        // Purchase state is observed whether or not billing was ready above.
        val purchaseObserver = PurchaseObserver(this)
        AppUtils.purchaseState.observe(
            this,
            purchaseObserver
        )
    }

    /**
     * An event is sent only while an active network is connected, with an empty parameter bundle.
     * Any exception is caught, so a null context or eventName fails the !! check and the call
     * quietly does nothing.
     */
    fun logEvent(context: Context?, eventName: String?) {
        try {
            val connectivityManager =
                context!!.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?
            val networkInfo = connectivityManager?.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected) {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                val params = Bundle()
                firebaseAnalytics.logEvent(eventName!!, params)
            }
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Each fetch runs only when its list on viewModel is non-null; a null list skips that fetch
     * without notice. Results arrive through the given observers, tied to this activity.
     */
    fun observePlans() {
        // Handle available SKUs
        viewModel.purchases?.let {
            AppUtils.fetchProductDetails(
                it, this, SkuListObserver(this))
        }

        // Handle restored purchases
        viewModel.restoredPurchases?.let {
            AppUtils.fetchRestoredPurchases(
                it,
                this,
                RestoredPurchasesObserver(this))

        }
    }

    /**
     * This shows the trial text, labels the button as a free trial, and checks only the monthly
     * button. The monthly texts turn white on the selected background, while the weekly and yearly
     * rows get subtextcolor and the unselected shape.
     */
    fun selectMonthlyPlan() {
        trialPriceText.setVisibility(View.VISIBLE)
        continueButton.setText(getString(R.string.start_free_trial))
        monthlyPlanRadioButton.setChecked(true)
        weeklyPlanRadioButton.setChecked(false)
        yearlyPlanRadioButton.setChecked(false)
        weeklyPlanPlainText.setTextColor(ContextCompat.getColor(this, R.color.subtextcolor))
        weeklyPlanBottomText.setTextColor(ContextCompat.getColor(this, R.color.subtextcolor))
        wekkySaveMoneyText.setTextColor(ContextCompat.getColor(this, R.color.subtextcolor))
        monthlyPlanPlainText.setTextColor(ContextCompat.getColor(this, R.color.white))
        monthlyPlanBottomText.setTextColor(ContextCompat.getColor(this, R.color.white))
        monthlySaveMoneyText.setTextColor(ContextCompat.getColor(this, R.color.white))
        yearlyPlanPlainText.setTextColor(ContextCompat.getColor(this, R.color.subtextcolor))
        yearlyPlanBottomText.setTextColor(ContextCompat.getColor(this, R.color.subtextcolor))
        yearlySaveMoneyText.setTextColor(ContextCompat.getColor(this, R.color.subtextcolor))
        monthlyLayout.setBackgroundResource(R.drawable.shape_selected_plan_bg)
        weeklyLayout.setBackgroundResource(R.drawable.unselected_shape)
        yearlyLayout.setBackgroundResource(R.drawable.unselected_shape)
    }

    /**
     * Passing the view already selected leaves it selected, since it is cleared and then set
     * again. Passing null clears the selection.
     */
    fun setSelectedPlanView(view: View?) {
        // Deselect the previously selected plan view
        selectedPlanView?.isSelected = false

        // Update the selected plan view
        selectedPlanView = view

        // Select the new plan view
        selectedPlanView?.isSelected = true
    }

    /**
     * This creates a pulse loop: the view scales to 1 over one second, then to 0.9 over one
     * second. The second end action calls this method again, so each cycle takes two seconds. Each
     * call is scheduled by the animator rather than nested, so the stack does not grow. On the
     * first call the layout is already at scale 1, so the first second shows no change.
     */
    fun animateContinueButton() {
        continueButtonLayout
                .animate()
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(1000)
                .withEndAction {
                    // Shrink the button again and repeat the pulse
                    continueButtonLayout
                            .animate()
                            .scaleX(0.9f)
                            .scaleY(0.9f)
                            .setDuration(1000)
                            .withEndAction { animateContinueButton() }
                            .start()
                }
                .start()

        // This runs again on every pulse cycle, re-enabling clicks each time.
        continueButtonLayout.setClickable(true)
    }

    /**
     * Only delegates to super; the pulse animation and observers are not paused here.
     */
    override fun onPause() {
        super.onPause()
    }

    /**
     * Only delegates to super; nothing is refreshed on return to the screen.
     */
    override fun onResume() {
        super.onResume()
    }
}
