// Stand-in for Google Play Billing's product details result (not served here); a() is the list.
package com.android.billingclient.api;

import java.util.List;

public class h_2 {

    private final List<f_2> productDetailsList;

    public h_2(List<f_2> productDetailsList) {
        this.productDetailsList = productDetailsList;
    }

    public List<f_2> a() {
        return productDetailsList;
    }
}
