// Stand-in for Google Play Billing's consume parameters (not served here).
package P;

public class c_2 {

    public final String purchaseToken;

    private c_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder b() {
        return new Builder();
    }

    public static class Builder {

        private String purchaseToken;

        public Builder b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            // A token is never required here; the real ConsumeParams builder throws when build
            // runs without one.
            return this;
        }

        public c_2 a() {
            return new c_2(purchaseToken);
        }
    }
}
