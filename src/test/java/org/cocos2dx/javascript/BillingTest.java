/*
 * Tests AppActivity's billing calls against the client a_2. Each test fills a_2's static
 * catalogue, owned purchases or next purchase answer before billing starts. Results are read as
 * the scripts sent to cc.BilllingSDKManager, in order. After startBilling, the first script is
 * always setup's product answer, so later checks read from index 1.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f_2;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class BillingTest extends AppTestBase {

    private static final String DIAMONDS = "com.pegasusmob.cooking.diamand1";
    private static final String NO_ADS = "com.pegasusmob.cooking.remoevad";

    /**
     * Each product is a one-time "inapp" product priced at 990000 micros in USD. Only the id and
     * the formatted price vary.
     */
    private static f_2 product(String id, String price) {
        return new f_2(id, "inapp", "Title " + id, "Name " + id, "About " + id, new f_2.a_2(price, 990000L, "USD"));
    }

    private void startBilling() throws InterruptedException {
        AppActivity.initBillingSDK();
        // Setup's first script is its product-list answer or product failure. Waiting for it keeps
        // that answer from mixing with the scripts a test triggers next.
        idleUntil(() -> AppActivity.isBillingReady() && !scripts().isEmpty());
    }

    @Test
    public void beforeSetupEveryCallAnswersThatBillingIsNotReady() {
        assertFalse(AppActivity.isBillingReady());

        activity.purchaseSku(DIAMONDS);
        activity.restorePurchaseItems();
        AppActivity.refreshIAP();
        idle();

        assertEquals(Arrays.asList(
                "cc.BilllingSDKManager.onPurchaseFail('billingSetup is not Complete!');",
                "cc.BilllingSDKManager.oRestoreCompleteCallback(false);",
                "cc.BilllingSDKManager.onRequestProductFailure('billingSetup is not Complete!');"), scripts());
    }

    @Test
    public void setupSendsTheProductListAndRefreshAnswersFromTheCache() throws InterruptedException {
        a_2.catalogue.add(product(DIAMONDS, "$0.99"));
        a_2.catalogue.add(product(NO_ADS, "$2.99"));
        // This product is not among those the app asks for, so the product query must leave it
        // out.
        a_2.catalogue.add(product("not.asked.for", "$9.99"));

        startBilling();
        String productList = scripts().get(0);
        assertTrue(productList.startsWith("cc.BilllingSDKManager.onRequestProductSuccess('[{\"id\":\"" + DIAMONDS));
        assertTrue(productList.contains("\"productId\":\"" + NO_ADS + "\""));
        assertTrue(productList.contains("\"price\":\"$2.99\",\"price_amount_micros\":\"990000\",\"price_currency_code\":\"USD\"}]');"));
        assertFalse(productList.contains("not.asked.for"));

        // With the catalogue now empty, refreshIAP's answer can only come from the list cached at
        // setup, so it must match the first one.
        a_2.catalogue.clear();
        AppActivity.refreshIAP();
        idle();
        assertEquals(Arrays.asList(productList, productList), scripts());
    }

    @Test
    public void setupWithAnEmptyCatalogueReportsAFailure() throws InterruptedException {
        startBilling();

        assertEquals(Collections.singletonList(
                "cc.BilllingSDKManager.onRequestProductFailure('skuDetailsList is empty.');"), scripts());
    }

    @Test
    public void purchaseOutcomesReachTheScript() throws InterruptedException {
        a_2.catalogue.add(product(DIAMONDS, "$0.99"));
        startBilling();

        // With the default answer 1, this first flow ends in a cancel.
        activity.purchaseSku(DIAMONDS);
        idle();
        // a_2 hands 7 to the next flow only, then resets to 1.
        a_2.nextPurchaseCode = 7;
        activity.purchaseSku(DIAMONDS);
        idle();
        // This id is not in the catalogue, so the lookup comes back empty and the purchase fails
        // before any flow starts.
        activity.purchaseSku("com.pegasusmob.cooking.unknown");
        idle();

        assertEquals(Arrays.asList(
                "cc.BilllingSDKManager.onPurchaseCancel();",
                "cc.BilllingSDKManager.onPurchaseFail('7未能购买，因为已经拥有此商品');",
                "cc.BilllingSDKManager.onPurchaseFail('skuDetailsList is empty.');"),
                scripts().subList(1, scripts().size()));
    }

    @Test
    public void anOwnedPurchaseIsReplayedAtSetupAndFailsTheSignatureCheck() throws Exception {
        // An owned, purchased item (state 1) whose signature l_2.c does not accept. Setup replays
        // it as the second script.
        a_2.owned.add(new Purchase(
                "{\"productId\":\"" + DIAMONDS + "\",\"purchaseState\":1,\"purchaseToken\":\"token-1\"}", "c2lnbmF0dXJl"));

        startBilling();
        idleUntil(() -> scripts().size() == 2);

        assertEquals("cc.BilllingSDKManager.onPurchaseFail('Invalid signature on purchase.');", scripts().get(1));
        // Still owned, because a purchase that fails the signature check is not consumed.
        assertEquals(1, a_2.owned.size());
    }

    @Test
    public void restoreAfterSetupAnswersTrue() throws InterruptedException {
        startBilling();

        activity.restorePurchaseItems();
        idle();

        assertEquals("cc.BilllingSDKManager.oRestoreCompleteCallback(true);", scripts().get(1));
    }

    @Test
    public void priceAndGoodsRules() throws InterruptedException {
        // The $ sign is stripped, while a letter code such as CNY stays in the string.
        assertEquals("12.22", activity.getLocalPrice("$12.22"));
        assertEquals("CNY12.22", activity.getLocalPrice("CNY12.22"));

        startBilling();
        // The no-ads product counts as not consumable and the diamonds as consumable.
        assertFalse(activity.isConsumeGoods(NO_ADS));
        assertTrue(activity.isConsumeGoods(DIAMONDS));
    }
}
