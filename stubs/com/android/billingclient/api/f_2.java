// Stand-in for Google Play Billing's product details (not served here): e id, f type, h title,
// b name, a description, c() the one-time offer (a formatted price, c price in micros, d currency).
package com.android.billingclient.api;

public class f_2 {

    private final String productId;
    private final String productType;
    private final String title;
    private final String name;
    private final String description;
    private final a_2 offer;

    public f_2(String productId, String productType, String title, String name, String description, a_2 offer) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.name = name;
        this.description = description;
        this.offer = offer;
    }

    public String e() {
        return productId;
    }

    public String f() {
        return productType;
    }

    public String h() {
        return title;
    }

    public String b() {
        return name;
    }

    public String a() {
        return description;
    }

    public a_2 c() {
        return offer;
    }

    public static class a_2 {

        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        public a_2(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String a() {
            return formattedPrice;
        }

        public long c() {
            return priceAmountMicros;
        }

        public String d() {
            return priceCurrencyCode;
        }
    }
}
