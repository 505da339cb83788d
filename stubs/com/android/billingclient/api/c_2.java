// Stand-in for Google Play Billing's purchase flow parameters (not served here); b_2 is a product
// to buy.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class c_2 {

    private final List<b_2> productDetailsParamsList;
    private final boolean offerPersonalized;
    private final String obfuscatedAccountId;

    private c_2(List<b_2> productDetailsParamsList, boolean offerPersonalized, String obfuscatedAccountId) {
        this.productDetailsParamsList = productDetailsParamsList;
        this.offerPersonalized = offerPersonalized;
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {

        private List<b_2> productDetailsParamsList = new ArrayList<>();
        private boolean offerPersonalized;
        private String obfuscatedAccountId;

        public Builder d(List<b_2> productDetailsParamsList) {
            this.productDetailsParamsList = new ArrayList<>(productDetailsParamsList);
            return this;
        }

        public Builder b(boolean offerPersonalized) {
            this.offerPersonalized = offerPersonalized;
            return this;
        }

        public Builder c(String obfuscatedAccountId) {
            this.obfuscatedAccountId = obfuscatedAccountId;
            return this;
        }

        /**
         * Builds even with an empty product list, whereas the real flow builder rejects parameters
         * with no product.
         */
        public c_2 a() {
            return new c_2(productDetailsParamsList, offerPersonalized, obfuscatedAccountId);
        }
    }

    public static class b_2 {

        private final f_2 productDetails;

        private b_2(f_2 productDetails) {
            this.productDetails = productDetails;
        }

        public static Builder a() {
            return new Builder();
        }

        public static class Builder {

            private f_2 productDetails;

            public Builder b(f_2 productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public b_2 a() {
                return new b_2(productDetails);
            }
        }
    }
}
