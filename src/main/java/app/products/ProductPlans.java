package app.products;

/**
 * The products the subscription screens sell. The code carries a product as an int: 0 for none, then 1 for
 * img_monthly, 2 for img_yearly, 3 for img_weekly and 4 for life_time_plan (selectPlan(1) on the monthly
 * row, (2) on the yearly and (3) on the weekly one). The name of each constant is its product id.
 * planInt is the plan's position in the list the screens show: monthly, weekly, yearly.
 */
public enum ProductPlans {
    img_monthly(0),
    img_yearly(2),
    img_weekly(1),
    life_time_plan(3);

    public final int planInt;

    ProductPlans(int planInt) {
        this.planInt = planInt;
    }

    /** The product for its int form, or null for 0. */
    public static ProductPlans of(int productEnum) {
        return productEnum == 0 ? null : values()[productEnum - 1];
    }

    public static int planInt(int productEnum) {
        return of(productEnum).planInt;
    }

    public static String productIdOf(int productEnum) {
        return of(productEnum).name();
    }

    /** The position of a product id in the plan list; unknown ids go last. */
    public static int planIndexOf(String productId) {
        for (ProductPlans plan : values()) {
            if (plan.name().equals(productId)) {
                return plan.planInt;
            }
        }
        return values().length;
    }
}
