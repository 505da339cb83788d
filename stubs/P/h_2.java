// Stand-in for Google Play Billing's owned-purchases query parameters (not served here).
package P;

public class h_2 {

    private final String productType;

    private h_2(String productType) {
        this.productType = productType;
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {

        private String productType;

        public Builder b(String productType) {
            // Product type is never required here; the real QueryPurchasesParams builder throws
            // when build runs without it.
            this.productType = productType;
            return this;
        }

        public h_2 a() {
            return new h_2(productType);
        }
    }
}
