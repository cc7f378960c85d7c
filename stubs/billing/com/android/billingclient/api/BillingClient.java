// Stand-in for Google Play's billing library (com.android.billingclient.api), which no registry
// serves: only the members the app calls. It has no store behind it and answers unpaid: a billing
// flow always ends cancelled, and a purchase exists only when a test records one itself.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
    }

    /** Purchases that a test recorded; the stand-in never adds one by itself. */
    private static final List<Purchase> recorded = new ArrayList<>();

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** For tests only: the store holds a subscription bought with this purchase token. */
    public static void recordPurchase(String purchaseToken) {
        recorded.add(new Purchase(purchaseToken));
    }

    /** For tests only: the store forgets every recorded purchase. */
    public static void clearPurchases() {
        recorded.clear();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products)
            details.add(new ProductDetails(product.productId));
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
    }

    /** No payment can be made here: the flow ends as if the player cancelled it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = new BillingResult(BillingResponseCode.USER_CANCELED);
        if (listener != null)
            listener.onPurchasesUpdated(result, null);
        return result;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK),
                Collections.unmodifiableList(new ArrayList<>(recorded)));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
