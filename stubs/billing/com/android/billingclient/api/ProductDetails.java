// Stand-in for the billing library's product details (see BillingClient): one offer a product.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }

    /**
     * Always one offer built from the ID; the library returns real offers.
     */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return Collections.singletonList(new SubscriptionOfferDetails("offer-" + productId));
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;

        SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getOfferToken() {
            return offerToken;
        }
    }
}
