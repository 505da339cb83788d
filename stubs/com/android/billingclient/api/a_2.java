// Stand-in for Google Play Billing's client (not served here), under the names the app calls. It
// stands for a store that answers unpaid: the catalogue and the user's owned purchases start empty
// and only a test's own call fills them, and the purchase flow ends in the user's cancel unless a
// test's own call sets another answer. Callbacks come on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    public static final List<f_2> catalogue = new ArrayList<>();
    public static final List<Purchase> owned = new ArrayList<>();

    // The answer that the next purchase flow hands the purchases-updated listener; set by a test only.
    public static int nextPurchaseCode = 1;
    public static List<Purchase> nextPurchases = null;

    private final P.g_2 purchasesUpdatedListener;

    private a_2(P.g_2 purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder c(Context context) {
        return new Builder();
    }

    public static class Builder {

        private P.g_2 listener;

        public Builder d(P.g_2 listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The pending-purchases parameters are dropped here, while the real builder uses them to
         * enable pending purchases.
         */
        public Builder c(e_2 pendingPurchasesParams) {
            return this;
        }

        public Builder b() {
            return this;
        }

        public a_2 a() {
            return new a_2(listener);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Connects to the store. */
    public void f(P.b_2 listener) {
        // Always answers OK and never calls the listener's disconnect method b(), while the real
        // client binds to the Play Store service and can fail or drop.
        post(() -> listener.a(new d_2(0, "")));
    }

    /** Product details: the catalogue's products among those asked for. */
    public void d(g_2 params, P.e_2 listener) {
        List<f_2> found = new ArrayList<>();
        for (f_2 product : catalogue) {
            for (g_2.b_2 asked : params.products) {
                if (asked.productId.equals(product.e()) && asked.productType.equals(product.f())) {
                    found.add(product);
                }
            }
        }
        post(() -> listener.a(new d_2(0, ""), new h_2(found)));
    }

    /** The user's owned purchases. */
    public void e(P.h_2 params, P.f_2 listener) {
        List<Purchase> purchases = new ArrayList<>(owned);
        post(() -> listener.a(new d_2(0, ""), purchases));
    }

    /** Consumes the owned purchase with the token given; 8 where the user owns none. */
    public void a(P.c_2 params, P.d_2 listener) {
        boolean consumed = owned.removeIf(purchase -> purchase.c().equals(params.purchaseToken));
        post(() -> listener.a(new d_2(consumed ? 0 : 8, ""), params.purchaseToken));
    }

    /** Launches the purchase flow; its outcome reaches the purchases-updated listener. */
    public d_2 b(Activity activity, c_2 params) {
        d_2 outcome = new d_2(nextPurchaseCode, "");
        List<Purchase> purchases = nextPurchases;
        nextPurchaseCode = 1;
        nextPurchases = null;
        post(() -> purchasesUpdatedListener.a(outcome, purchases));
        // The launch itself always reports OK here, whatever the product. The real client can
        // refuse a launch, for example when the user already owns the item.
        return new d_2(0, "");
    }
}
