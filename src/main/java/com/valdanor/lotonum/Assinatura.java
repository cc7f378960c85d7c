/*
 * Shows a six-page swipeable carousel of subscription benefits and lets the user buy the monthly
 * subscription through Google Play Billing. The activity keeps no purchase state of its own. It
 * uses the billing client held statically in MainActivity, and when the user leaves it hands
 * MainActivity.isSubscribed back through MainActivity.onSubscriptionSuccess. A purchase runs in
 * three steps: connect, query the product details, then launch the billing flow, with each step
 * started from the previous step's callback.
 */
package com.valdanor.lotonum;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;

import java.util.ArrayList;

public class Assinatura extends BaseActivity {

    ArrayList<ViewPagerItem> viewPagerItemArrayList;
    ViewPager2 viewPager2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assinatura);

        // Aplica o padding dinâmico na raiz da interface do usuário
        View rootView = findViewById(R.id.telaAssinatura);
        // Runs after setContentView so that the root view exists. BaseActivity draws behind the
        // system bars, and this padding keeps the carousel clear of them.
        handleSystemBarInsets(rootView);

        viewPager2 = findViewById(R.id.viewpager);

        int[] images = new int[]{R.drawable.e, R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.f, R.drawable.d};
        String[] title = new String[]{getString(R.string.e_title), getString(R.string.a_title), getString(R.string.b_title), getString(R.string.c_title), getString(R.string.f_title), getString(R.string.d_title)};
        String[] desc = new String[]{getString(R.string.e_desc), getString(R.string.a_desc), getString(R.string.b_desc), getString(R.string.c_desc), getString(R.string.f_desc), getString(R.string.d_desc)};

        viewPagerItemArrayList = new ArrayList<>();

        // The count of six matches the three parallel arrays above, so adding a page means
        // extending all three arrays and this bound together.
        for (int i = 0; i < 6; i++) {
            ViewPagerItem viewPagerItem = new ViewPagerItem(images[i], title[i], desc[i]);
            viewPagerItemArrayList.add(viewPagerItem);
        }

        VPAdapter vpAdapter = new VPAdapter(viewPagerItemArrayList);
        viewPager2.setAdapter(vpAdapter);
        viewPager2.setClipToPadding(false);
        viewPager2.setClipChildren(true);
        // Keeps two pages on each side of the current one created and laid out, so a swipe does
        // not wait on binding.
        viewPager2.setOffscreenPageLimit(2);
        // Child 0 is the RecyclerView that ViewPager2 uses internally, and turning off its
        // overscroll removes the edge glow at the first and last page.
        viewPager2.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void btn_back(View view){
        // With the test flag set, leaving the screen marks the user as subscribed, with
        // purchaseToken set to "TRUE".
        if (MainActivity.test_assinatura){
            MainActivity.purchaseToken = "TRUE";
            MainActivity.isSubscribed = true;
        }
        MainActivity.onSubscriptionSuccess(MainActivity.isSubscribed);
        finish();
    }

    public void btn_subscribe(View view) {
        // A null client cannot connect, so only a short error toast is shown.
        if (MainActivity.billingClient == null) {
            Toast.makeText(this, "Erro ao iniciar processo de assinatura", Toast.LENGTH_SHORT).show();
        } else {
            MainActivity.billingClient.startConnection(new BillingClientStateListener() {
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // Response code 0 is BillingResponseCode.OK, and on any other setup result
                    // nothing further happens.
                    if (billingResult.getResponseCode() == 0) {
                        com.android.billingclient.api.QueryProductDetailsParams queryProductDetailsParams = com.android.billingclient.api.QueryProductDetailsParams.newBuilder().setProductList(ImmutableList.of(com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder().setProductId("assinatura_mensal").setProductType("subs").build())).build();
                        MainActivity.billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult1, productDetailsList) -> {
                            for (ProductDetails productDetails : productDetailsList) {
                                // Takes the first subscription offer of each returned product, and
                                // its offer token picks the plan that the billing flow charges.
                                String offerToken = ((ProductDetails.SubscriptionOfferDetails)productDetails.getSubscriptionOfferDetails().get(0)).getOfferToken();
                                ImmutableList productDetailsParamsList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build());
                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
                                MainActivity.billingClient.launchBillingFlow(Assinatura.this, billingFlowParams);
                            }

                        });
                    }

                }

                public void onBillingServiceDisconnected() {
                }
            });
        }

    }

}
