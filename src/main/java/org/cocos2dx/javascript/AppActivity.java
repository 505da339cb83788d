/*
 * Hosts the Cocos2d-x game view and connects the game's script to Android services: mail and store
 * links, toasts, a network check, AdMob interstitial and rewarded ads, and Google Play in-app
 * purchases. Script calls the public static methods, which reach the running activity through the
 * static Instance set in onCreate, so none of them can work before an activity has been created.
 * Ad display requests pass through a Handler on the main looper, billing setup and product refresh
 * are posted to the UI thread, and every result goes back to script through evalString inside
 * runOnGLThread. Billing first connects, then queries products and owned orders. Each order in the
 * purchased state is checked, consumed, and reported as a success only after consumption succeeds,
 * while the ad slots load themselves again after they are shown.
 */
package org.cocos2dx.javascript;

import P.d_2;
import P.g_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.h_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity.xp.w_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity{

    /**
     * Set in onCreate and never cleared in the shown code; every static bridge method dereferences
     * it, so all of them need an activity to have been created first.
     */
    public static AppActivity Instance = null;

    /**
     * Set true only by the interstitial onAdLoaded callback and never reset here, which is why
     * isInterstitialLoaded also requires mInterstitialAd to be non-null; the dismiss and
     * failed-show paths clear only the ad.
     */
    public static Boolean isAdLoaded = false;
    /**
     * Readiness of the first rewarded slot: cleared when loadVideo starts and after a dismiss or
     * failed show, set together with rewardedAd on load, and read with rewardedAd by
     * isVideoLoaded.
     */
    public static Boolean isVideoLoad = false;
    /**
     * Same role as isVideoLoad, but for the second slot, rewardedAd1, driven by loadVideo2 and its
     * callbacks.
     */
    public static Boolean isVideoLoad1 = false;

    public static String appID = "ca-app-pub-0000000000000000~0000000000";
    public static String videoID_1 = "ca-app-pub-0000000000000000/0000000001";//激励视频ID
    public static String videoID_2 = "ca-app-pub-0000000000000000/0000000002";//激励视频ID 2
    public static String interstitialID = "ca-app-pub-0000000000000000/0000000003";//插屏广告ID
    /**
     * Passed as the only entry of the test device list in initializeMobileAdsSdk, before the ads
     * SDK is initialized.
     */
    public static String TEST_DEVICE_HASHED_ID = "ABCDEF012345";

    /**
     * First rewarded slot; showLocalVideo tries it before rewardedAd1, so the second slot is shown
     * only while this one is null.
     */
    public static RewardedAd rewardedAd = null;
    public static InterstitialAd mInterstitialAd = null;
    public static RewardedAd rewardedAd1 = null;
    /**
     * Assigned in setupAdmobSDK; the show and reload paths call canRequestAds on it, so they rely
     * on setupAdmobSDK having run first.
     */
    public GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    /**
     * Guards initializeMobileAdsSdk: getAndSet lets only the first caller through, since
     * setupAdmobSDK can reach that method both from the consent callback and directly.
     */
    public final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    public static String TAG = "CookingAppActivity";

	private String mailurl = "";

    private String appUrl = "";
	private String subject = "";
    private String content = "";

    /**
     * Written just before each ad event is posted; the GL runnable reads it when it runs, not when
     * it is posted, so it sends whatever value was written last.
     */
    public static String adName = "";
    /**
     * The billing callbacks hand their values to GL-thread runnables through productStr, queryStr
     * and errorMsg, which are read when the runnable runs.
     */
    public static String productStr ="";//购买的商品
    public static String skus = "";//可购买商品列表
    public static String queryStr = "";
     public static String errorMsg = "";
    /**
     * Stays null until the last runnable posted by initializeMobileAdsSdk runs on the UI thread;
     * showVideo and showInterstitial send to it, so they depend on ad initialization having
     * reached that point.
     */
    public Handler handler = null;

    /**
     * Bound to the main looper whatever thread creates the activity; the billing reconnect
     * schedule posts its retries here.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        w_2.r(this);

        super.onCreate(savedInstanceState);

        // Published only after super.onCreate has set up the engine; from here on script can call
        // the static methods, which all go through this reference.
        AppActivity.Instance = this;
        SDKWrapper.getInstance().init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The call is forwarded to SDKWrapper only when this activity is the root of its task, so
        // destroying any other instance does not pass it on.
        if (this.isTaskRoot()) {
            SDKWrapper.getInstance().onDestroy();
        }
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {

        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Asks for a surface with 5, 6 and 5 bits of red, green and blue, no alpha channel, a
        // 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        // The wrapper gets the new view before it is returned to the engine, so it sees the
        // surface that will actually be used.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        SDKWrapper.getInstance().onStop();
    }

    @Override
    protected void onStart() {
        // Here and in the three callbacks below, SDKWrapper is told before super runs; in
        // onResume, onPause, onRestart and onStop super runs first.
        SDKWrapper.getInstance().onStart();

        super.onStart();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);

        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);

        super.onSaveInstanceState(outState);
    }

    //静态函数
	public static void exitGame(){
		// Ends the whole process at once with status 0, so onPause, onStop and onDestroy are not
		// delivered and SDKWrapper hears nothing.
		System.exit(0);
	}

    //发邮件
    public static void sendMail(String email,String subject,String content)
    {
        // The arguments are stored on the instance and read later on the GL thread.
        Instance.mailurl = email;
        Instance.subject = subject;
        Instance.content = content;

        // The intent is built and the chooser started from inside the GL-thread runnable, using
        // the fields set just above.
        Instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Intent data=new Intent(Intent.ACTION_SEND);
                // The rfc822 mime type limits the chooser to apps that accept mail messages; the
                // single address is wrapped in an array because EXTRA_EMAIL takes a String array.
                data.setType("message/rfc822");
                data.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{Instance.mailurl});
                // 主题
                data.putExtra(android.content.Intent.EXTRA_SUBJECT, Instance.subject);
                // 正文
                data.putExtra(android.content.Intent.EXTRA_TEXT, Instance.content);
                // Wrapping the intent in a chooser shows the picker every time instead of using a
                // remembered default app.
                Instance.startActivity(Intent.createChooser(data, "Send Mail"));
            }
        });
    }

    /**
     * Only writes a debug line to logcat; logPassStage and logUserLv below do the same and send
     * nothing elsewhere.
     */
    public static void logEvent(String sdktag)
    {
        android.util.Log.d(TAG, "logEvent="+ sdktag);
    }

    public static void logPassStage(String  stageStr)
    {
        android.util.Log.d(TAG, "logPassStage=" + stageStr);
    }

    public static void logUserLv(int  userLv)
    {
        android.util.Log.d(TAG, "logUserLv=" + userLv);
    }

    public static void launchAppDetail(String appUrl)
    {
        Log.e("升级launchAppDetail", appUrl);

        System.out.println(appUrl);

        // The URL is kept on the instance so the GL-thread runnable below can read it when it
        // runs.
        Instance.appUrl = appUrl;

        Instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(Instance.appUrl);
                    intent.setData(content_url);
                    Instance.startActivity(intent);
                }
                catch (Exception e) {
                    // Any failure while parsing or starting, such as no installed app able to view
                    // the URI, is printed and dropped, and script gets no callback.
                    System.out.println("----upgrade-----error");
                    System.out.println(e.toString());
                }
            }
        });

    }

    public static void toastExit() {
        // The extra thread only posts to the main looper, so the toast itself is always created
        // and shown on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper())
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(Instance, "再次点击退出游戏", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        }).start();
    }

    public static boolean isNetWorkAvailable(){
        // Needs Instance, so it fails before an activity exists; it asks the system connectivity
        // service for the currently active network.
        ConnectivityManager connectivityManager = (ConnectivityManager) Instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 判断网络是否连接
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // No active network gives null and so false; otherwise the answer is whatever isAvailable
        // reports for that network.
        return (info!=null ? info.isAvailable() : false);
    }



    public static void initAd() {
        System.out.println("initAd");

        // Runs consent gathering and, when allowed, the ads SDK start; on the calling thread,
        // which must be able to show the consent UI.
        AppActivity.Instance.setupAdmobSDK();
    }

    public static void showVideo()
    {
         android.util.Log.d(TAG,"showVideo11111.");

        // Message 0 makes the main-thread handler call showLocalVideo; handler is null until ad
        // initialization has created it.
        Message msg =new Message();
        msg.what = 0;
        AppActivity.Instance.handler.sendMessage(msg);
    }

    public static void showInterstitial(){
        android.util.Log.d(TAG,"showInterstitial111.");

        Message msg =new Message();
        // Message 1 makes the same handler call showLocalInterstitialAd.
        msg.what = 1;
        AppActivity.Instance.handler.sendMessage(msg);
    }

    /**
     * True when either slot holds an ad with its flag set; for example, with rewardedAd null but
     * rewardedAd1 loaded and isVideoLoad1 true, the second branch returns true.
     */
    public static boolean isVideoLoaded()
    {
        if(rewardedAd != null && isVideoLoad)
        {
            System.out.println("11111");
            return true;
        }
        else if(rewardedAd1 !=null && isVideoLoad1)
        {
            System.out.println("2222");
            return true;
        }
        return false;
    }

    public static boolean isInterstitialLoaded() {
        System.out.println("isInterstitialLoaded1111");
        // Both parts are needed: isAdLoaded stays true after the first load, so a null
        // mInterstitialAd after a dismiss or failed show makes this false.
        return mInterstitialAd != null && isAdLoaded;
    }


    public static void reward(String videoID){
        // Stored in the shared adName field, which the GL runnable reads later; the same holds for
        // the other ad event methods below.
        adName = videoID;
        AppActivity.Instance.runOnGLThread(new Runnable(){
            @Override
            public void run() {
                // reward("video1") runs the script cc.AdManager.reward('video1'); showLocalVideo
                // calls it from the earned-reward listener with "video1" or "video2".
                Cocos2dxJavascriptJavaBridge.evalString("cc.AdManager.reward('"+ adName +"');");
            }
        });
    }

    public static void adViewWillPresentScreen(String adName1) {

        // showLocalVideo calls this from onAdShowedFullScreenContent with the slot name, so script
        // learns which rewarded ad is on screen.
        adName = adName1;
        AppActivity.Instance.runOnGLThread(new Runnable(){
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.AdManager.adViewWillPresentScreen('"+ adName +"');");
            }
        });
    }

    public static void adViewWillLeaveApplication(String adName1) {
        // Same pattern as adViewWillPresentScreen: store the name, then call the matching
        // cc.AdManager function on the GL thread.
        adName = adName1;
        AppActivity.Instance.runOnGLThread(new Runnable(){
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.AdManager.adViewWillLeaveApplication('"+ adName +"');");
            }
        });
    }

    /**
     *  广告区
     */
    public static void adViewDidDismissScreen(String adName1) {
        // The rewarded dismiss callbacks call this before they start reloading the slot, so script
        // is told of the close first.
        adName = adName1;
        AppActivity.Instance.runOnGLThread(new Runnable(){
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.AdManager.adViewDidDismissScreen('"+ adName +"');");
            }
        });
    }

    public static void adViewDidFailToReceiveAdWithError(String adName1) {
        // Forwards to cc.AdManager.adViewDidFailToReceiveAdWithError with the stored name, in the
        // same way as the methods above.
        adName = adName1;
        AppActivity.Instance.runOnGLThread(new Runnable(){
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.AdManager.adViewDidFailToReceiveAdWithError('"+ adName +"');");
            }
        });
    }

    public static void adViewDidReceiveAd(String adName1) {
        // Forwards to cc.AdManager.adViewDidReceiveAd with the stored name.
        adName = adName1;
        AppActivity.Instance.runOnGLThread(new Runnable(){
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.AdManager.adViewDidReceiveAd('"+ adName +"');");
            }
        });
    }

    public static void adViewDidClick(String adName1) {
        // Forwards to cc.AdManager.adViewDidClick with the stored name.
        adName = adName1;
        AppActivity.Instance.runOnGLThread(new Runnable(){
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.AdManager.adViewDidClick('"+ adName +"');");
            }
        });
    }


    //*******Google BILLING********
    ////Map
    public Map<String, f_2>skusMap = new HashMap<String, f_2>();
    public Map<String, Purchase>purchasedMap  = new HashMap<String, Purchase>();
    public Map<String, Object>purchaseHistoryMap  = new HashMap<String, Object>();
    ////End Maps

    public com.android.billingclient.api.a_2 billingClient = null;
    // [BILLING] PurchasesUpdatedListener
    public g_2 purchasesUpdatedListener = null;

    ////Billing List
    public List<com.android.billingclient.api.g_2.b_2> InappKEYS = new ArrayList<com.android.billingclient.api.g_2.b_2>();
    /**
     * Rebuilt by each uncached product query with a single product id; isConsumeGoods is its only
     * reader.
     */
    public List<String> NoConsumeInappKEYS = new ArrayList<String>();
    /**
     * Product details cache: once a query stores a non-empty list here, queryProductItems answers
     * from it without asking the billing client again.
     */
    public List<f_2> knownInappSKUs = new ArrayList<f_2>();
    ////End Billing List

    // [BILLING] 是否BillingSetup完成
    public  boolean billingSetupComplete = false;
    //google RECONNECT
    public static long RECONNECT_TIMER_START_MILLISECONDS = 1L * 1000L;
    /**
     * Backoff bounds for reconnecting: the delay starts at 1000 ms and is capped at 15 × 60 × 1000
     * = 900000 ms.
     */
    public static long RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 15L * 60L * 1000L;

    /**
     * Delay used for the next reconnect; it is reset to the start value when setup succeeds.
     */
    private long reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS;

    //BillingInit
    // [BILLING] 初始化Billing
    public static void initBillingSDK(){
        android.util.Log.d(TAG, "--initBillingSDK--");
        // The client is built and connected on the UI thread, whatever thread script calls from.
        AppActivity.Instance.runOnUiThread(()->{
            AppActivity.Instance.initBilling();
        });
    }

    public static boolean isBillingReady() {
        // True only between a successful setup result and the next disconnect callback; purchase
        // and query calls give up early while it is false.
        return AppActivity.Instance.billingSetupComplete;
    }

    //[BILLING] 重新查询商品信息
    public static void refreshIAP(){
        android.util.Log.d(TAG, "--initBillingSDK--");
        // Goes through queryProductItems, so once products are cached this sends the cached list
        // and makes no new request.
        AppActivity.Instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.Instance.queryProductItems();
            }
        });
    }

    //[BILLING] 显示商品列表
    public String getProductJSONStr( List<f_2> skuInfoList){
        // Builds the JSON array by string concatenation: one object per entry, with the same value
        // in both id and productId, and the price fields read from the entry's price object.
        String str = "[";
        for (int i = 0;i< skuInfoList.size();i++)
        {
            f_2 sku = skuInfoList.get(i);
            android.util.Log.i(TAG, " getProductJSONStr -Obj="+  sku.toString() );
            String strp = "{\"id\":\"" + sku.e() + "\",\"productId\":\""+ sku.e()+"\",\"type\":\""+sku.f() + "\",\"title\":\"" +  sku.h() +""
                    +"\",\"name\":\"" +  sku.b() +""
                    +"\",\"description\":\"" + sku.a()
                    +"\",\"price\":\"" + sku.c().a()
                    +"\",\"price_amount_micros\":\"" + sku.c().c()
                    +"\",\"price_currency_code\":\"" + sku.c().d()
                    +"\"}";
            str = str + strp;
            // Adds a comma after every entry except the last; with 3 entries commas follow indices
            // 0 and 1, with 1 entry none, and an empty list gives "[]".
            if( skuInfoList.size()>1 && i < skuInfoList.size()-1)
            {
                str = str + ",";
            }
        }
        str = str + "]";
        return str;
    }

    /*
       * 获取商品对应的本地货币价格
       *
       * 例如传入的price为$12.22
       * 返回的为12.22
       * 后面我们直接添加货币符号即可得到如CNY12.22形式的价格
       * */

    public String getLocalPrice(String price) {
        // Keeps only what follows the first dollar sign: "$12.22" becomes "12.22", "US$0.99"
        // becomes "0.99", and a price without one comes back unchanged; a null price throws.
        if (price.indexOf("$") >= 0) {
            price = price.substring(price.indexOf("$") + 1);
        }
        return price;
    }

    public void initBilling() {
        android.util.Log.e(TAG, "初始化Billing");

        // [BILLING] PurchasesUpdatedListener
        purchasesUpdatedListener = new g_2() {
            @Override
            public void a(com.android.billingclient.api.d_2 billingResult, List<Purchase> purchases) {
                android.util.Log.e(TAG, "PurchasesUpdatedListener  完成订购回掉=");
                String errMsg = "";
                int resultCode = billingResult.c();
                // Success here only starts handling: handlePurchase checks and consumes each
                // order, and onPurchaseSuccess comes later from the consume callback.
                if (resultCode == 0 && purchases != null) {
                    android.util.Log.e(TAG, "PurchasesUpdatedListener  完成订购回掉=  Status=OK  ，purchases.count" + purchases.size());

                    for (Purchase purchase : purchases) {
                        handlePurchase(purchase);
                    }
                } else if(resultCode == 1)
                {
                    // Code 1 counts as a cancellation and reaches script as onPurchaseCancel with
                    // no message.
                    android.util.Log.e(TAG, "PurchasesUpdatedListener  完成订购回掉=  Status= USER_CANCELED");
                    AppActivity.Instance.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("cc.BilllingSDKManager.onPurchaseCancel();");
                        }
                    });
                }
                else {
                    // Codes 2 to 8 each get a message; any other code, or code 0 with a null list,
                    // leaves errMsg empty and still calls onPurchaseFail.
                    if (resultCode == 2) {
                        errMsg = "2网络连接断开";
                    } else if (resultCode == 3) {
                        errMsg = "3所请求的类型不支持 Google Play 结算服务 AIDL 版本";
                    } else if (resultCode == 4) {
                        errMsg = "4请求的商品已不再出售";
                    } else if (resultCode == 5) {
                        errMsg = "5提供给 API 的参数无效。此错误也可能说明应用未针对 Google Play 结算服务正确签名或设置，或者在其清单中缺少必要的权限。";
                    } else if (resultCode == 6) {
                        errMsg = "6API 操作期间出现严重错误";
                    } else if (resultCode == 7) {
                        errMsg = "7未能购买，因为已经拥有此商品";
                    } else if (resultCode == 8) {
                        errMsg = "8未能消费，因为尚未拥有此商品";
                    }

                    android.util.Log.e(TAG, "PurchasesUpdatedListener  完成订购回掉=  Status= ERROR   errMsg=" + errMsg);
                    // Copied to the static field because the GL runnable reads it when it runs
                    // rather than capturing the local.
                    AppActivity.errorMsg = errMsg;
                    AppActivity.Instance.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("cc.BilllingSDKManager.onPurchaseFail('"+ AppActivity.errorMsg+"');");
                        }
                    });
                }
            }

        };

        com.android.billingclient.api.e_2 pendingParams = com.android.billingclient.api.e_2.c()
                .b().a();
        // The client is built around the listener above and pendingParams, then
        // startBillingConnection is called once it exists.
        billingClient = com.android.billingclient.api.a_2.c(this)
                .d(purchasesUpdatedListener)
                .c(pendingParams)
        	    .b()
        	    .a();

        startBillingConnection();
    }

    public void startBillingConnection() {
        // The first callback handles the setup result and the second a lost connection; each new
        // reconnect attempt calls this method again.
        billingClient.f(new P.b_2() {
            @Override
            public void a(com.android.billingclient.api.d_2 billingResult) {
                // On success the backoff resets to 1000 ms and the ready flag is set before both
                // queries, because each query returns early while billingSetupComplete is false.
                if (billingResult.c() == 0) {
                    android.util.Log.e(TAG, "初始化Billing--链接成功");
                    reconnectMilliseconds =RECONNECT_TIMER_START_MILLISECONDS;
                    billingSetupComplete = true;
                    AppActivity.Instance.queryProductItems();
                    // [BILLING] BillingClient启动后查历史订单
                    AppActivity.Instance.queryPurchasesAsync();
                } else {
                    // A failed setup result is only logged; the flag keeps its previous value and
                    // reconnecting is scheduled from the disconnect callback.
                    android.util.Log.e(TAG, "初始化Billing--链接失败=" +billingResult.c());
                }
            }

            @Override
            public void b() {
                // Reconnect later, doubling the delay each time up to the maximum.
                billingSetupComplete = false;
                scheduleReconnect();
                android.util.Log.e(TAG, "初始化Billing--onBillingServiceDisconnected");
            }

            private void scheduleReconnect() {
                // Posts the retry with the current delay, then doubles it for next time.
                mainHandler.postDelayed(() -> AppActivity.Instance.startBillingConnection(), reconnectMilliseconds);
                // Traced from the start: 1000, 2000, 4000 and so on up to 512000 ms; the next
                // doubling, 1024000, is cut to 900000, and every later retry waits 900000 ms.
                reconnectMilliseconds = Math.min(reconnectMilliseconds * 2, RECONNECT_TIMER_MAX_TIME_MILLISECONDS);
            }
        });
    }


    // [BILLING] 查商品信息
    public void queryProductItems() {
        android.util.Log.e(TAG, "初始化Billing-- queeryProductItems 查询内购项目");
        // Without a finished setup script gets onRequestProductFailure with a fixed message, and
        // no request is made.
        if(!AppActivity.Instance.billingSetupComplete)
        {
            queryStr = "billingSetup is not Complete!";
            AppActivity.Instance.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("cc.BilllingSDKManager.onRequestProductFailure('"+ queryStr +"');");
                }
            });
            return;
        }
        ////查询商品信息，如果查询结果缓存，就直接回调
        if(AppActivity.Instance.knownInappSKUs.size()>0)
        {
            AppActivity activity = AppActivity.Instance;
            // The cached list is turned into JSON again on every call; knownInappSKUs is only
            // replaced by a successful non-empty result below.
            String str1 = activity.getProductJSONStr(activity.knownInappSKUs);
            android.util.Log.i(TAG, "订购-queryProductItems -str1=" + str1);
            queryStr = str1;

            AppActivity.Instance.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("cc.BilllingSDKManager.onRequestProductSuccess('"+ queryStr +"');");
                }
            });
            return;
        }
        // Three outcomes reach script: an empty list or a failed result call
        // onRequestProductFailure, and a non-empty list is cached and sent with
        // onRequestProductSuccess.
        P.e_2 skuDetailsResponseListener = new P.e_2() {
            @Override
            public void a(com.android.billingclient.api.d_2 billingResult, h_2 skuDetailsResult) {
                if (billingResult.c() == 0) {
                    List<f_2> skuInfoList = skuDetailsResult.a();
                    if (skuInfoList.isEmpty()) {
                        android.util.Log.i(TAG, "skuDetailsList is empty.");
                        AppActivity.errorMsg = "skuDetailsList is empty.";

                        AppActivity.Instance.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("cc.BilllingSDKManager.onRequestProductFailure('" + AppActivity.errorMsg + "');");
                            }
                        });
                        return;
                    } else {
                        android.util.Log.e(TAG, "初始化Billing-- skuInfoList.Count=" + skuInfoList.size());
                        android.util.Log.e(TAG, "初始化Billing-- BillingResult=" + billingResult.toString());

                        // The returned list becomes the cache, and each entry is also put in
                        // skusMap under the same key used as id in the JSON.
                        AppActivity.Instance.knownInappSKUs = skuInfoList;
                        f_2 skuDetails = null;
                        for ( int i = 0;i < skuInfoList.size();i++){
                            skuDetails = skuInfoList.get(i);
                            AppActivity.Instance.skusMap.put(skuDetails.e(), skuDetails);

                        }
                        // 缓存商品信息
                        AppActivity activity = AppActivity.Instance;
                        String str2 = activity.getProductJSONStr(activity.knownInappSKUs);
                        android.util.Log.i(TAG, "订购--str2=" + str2);
                        queryStr =  str2;
                        // [Google BILLING] 回调商品信息
                        AppActivity.Instance.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("cc.BilllingSDKManager.onRequestProductSuccess('" + queryStr + "');");
                            }
                        });
                        return;
                    }
                } else {
                    android.util.Log.i(TAG, "Get SkuDetails Failed,Msg="+billingResult.a());
                    AppActivity.errorMsg = "Get SkuDetails Failed,Msg="+billingResult.a();

                    AppActivity.Instance.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("cc.BilllingSDKManager.onRequestProductFailure('" + AppActivity.errorMsg + "');");
                        }
                    });
                    return;
                }
            }
        };

        // 对应Google Console InApp的ID
        Instance.InappKEYS = new ArrayList<com.android.billingclient.api.g_2.b_2>();
        // Thirteen inapp entries are added in a fixed order; the list is replaced on each uncached
        // query, so repeated refreshes never add duplicates.
        AppActivity.Instance.InappKEYS.add(com.android.billingclient.api.g_2.b_2.a().b("com.pegasusmob.cooking.diamand1").c("inapp").a());
        AppActivity.Instance.InappKEYS.add(com.android.billingclient.api.g_2.b_2.a().b("com.pegasusmob.cooking.diamand2").c("inapp").a());
        AppActivity.Instance.InappKEYS.add(com.android.billingclient.api.g_2.b_2.a().b("com.pegasusmob.cooking.diamand3").c("inapp").a());
        AppActivity.Instance.InappKEYS.add(com.android.billingclient.api.g_2.b_2.a().b("com.pegasusmob.cooking.diamand4").c("inapp").a());
        AppActivity.Instance.InappKEYS.add(com.android.billingclient.api.g_2.b_2.a().b("com.pegasusmob.cooking.diamand5").c("inapp").a());
        AppActivity.Instance.InappKEYS.add(com.android.billingclient.api.g_2.b_2.a().b("com.pegasusmob.cooking.diamand6").c("inapp").a());
        AppActivity.Instance.InappKEYS.add(com.android.billingclient.api.g_2.b_2.a().b("com.pegasusmob.cooking.gift0").c("inapp").a());
        AppActivity.Instance.InappKEYS.add(com.android.billingclient.api.g_2.b_2.a().b("com.pegasusmob.cooking.gift1").c("inapp").a());
        AppActivity.Instance.InappKEYS.add(com.android.billingclient.api.g_2.b_2.a().b("com.pegasusmob.cooking.gift2").c("inapp").a());
        AppActivity.Instance.InappKEYS.add(com.android.billingclient.api.g_2.b_2.a().b("com.pegasusmob.cooking.gift3").c("inapp").a());
        AppActivity.Instance.InappKEYS.add(com.android.billingclient.api.g_2.b_2.a().b("com.pegasusmob.cooking.gift4").c("inapp").a());
        AppActivity.Instance.InappKEYS.add(com.android.billingclient.api.g_2.b_2.a().b("com.pegasusmob.cooking.piggy").c("inapp").a());
        AppActivity.Instance.InappKEYS.add(com.android.billingclient.api.g_2.b_2.a().b("com.pegasusmob.cooking.remoevad").c("inapp").a());
        AppActivity.Instance.NoConsumeInappKEYS = new ArrayList<String>();
        // This one id is the only entry; isConsumeGoods returns false for it alone.
        AppActivity.Instance.NoConsumeInappKEYS.add("com.pegasusmob.cooking.remoevad");
        try {
            com.android.billingclient.api.g_2 params = com.android.billingclient.api.g_2.a().b(AppActivity.Instance.InappKEYS).a();
            // An exception here is only logged, and script then receives neither a product success
            // nor a failure callback.
            AppActivity.Instance.billingClient.d(params, skuDetailsResponseListener);
        }
        catch (Exception e)
        {
            android.util.Log.e(TAG, "查询--querySkuDetailsAsync  Err= " + e.toString());
        }
    }

    //[BILLING] 查询补单信息
    public void queryPurchasesAsync() {
        android.util.Log.i(TAG, "queryPurchasesAsync  查询订购的订单，补单操作=");
        // Returns silently when setup is not complete; script is not told either way.
        if(!AppActivity.Instance.billingSetupComplete)
        {
            return;
        }
        P.f_2 listener = new P.f_2()
        {
            @Override
            public void a(com.android.billingclient.api.d_2 billingResult, List<Purchase> purchases) {
                android.util.Log.e(TAG, "queryPurchasesAsync  完成订  查询订购的订单 成功=");

                String errMsg = "";
                String productStr = "";
                int resultCode = billingResult.c();
                if (resultCode == 0 && purchases != null) {
                    android.util.Log.e(TAG, "queryPurchasesAsync  完成订购回掉=  Status=OK  ，purchases.count=" + purchases.size());
                    android.util.Log.e(TAG, "-----------------queryPurchasesAsync  -----------------------");
                    // Every order the query returns goes through handlePurchase, so an order found
                    // in the purchased state is checked, consumed and sent to script as
                    // onPurchaseSuccess, the same as a new purchase.
                    for (Purchase purchase : purchases) {
                        productStr = purchase.a();
                        android.util.Log.e(TAG, "queryPurchasesAsync productStr=" + productStr);

                        //handle the purchase
                        handlePurchase(purchase);
                    }

                    android.util.Log.e(TAG, "-----------------queryPurchasesAsync  -----------------------");
                } else if(resultCode == 1)
                {
                    android.util.Log.e(TAG, "PurchasesUpdatedListener  完成订购回掉=  Status= USER_CANCELED");
                }
                else {
                    // Errors from this query are only logged; unlike the purchase listener,
                    // nothing is sent to script.
                    if (resultCode == 2) {
                        errMsg = "2网络连接断开";
                    } else if (resultCode == 3) {
                        errMsg = "3所请求的类型不支持 Google Play 结算服务 AIDL 版本";
                    } else if (resultCode == 4) {
                        errMsg = "4请求的商品已不再出售";
                    } else if (resultCode == 5) {
                        errMsg = "5提供给 API 的参数无效。此错误也可能说明应用未针对 Google Play 结算服务正确签名或设置，或者在其清单中缺少必要的权限。";
                    } else if (resultCode == 6) {
                        errMsg = "6API 操作期间出现严重错误";
                    } else if (resultCode == 7) {
                        errMsg = "7未能购买，因为已经拥有此商品";
                    } else if (resultCode == 8) {
                        errMsg = "8未能消费，因为尚未拥有此商品";
                    }

                    android.util.Log.e(TAG, "PurchasesUpdatedListener  完成订购回掉=  Status= ERROR   errMsg=" + errMsg);
                }
            }
        };
        // Queries orders of type "inapp", the same type used for every product in this activity.
        billingClient.e(P.h_2.a().b("inapp").a(), listener);
    }

    //查询历史订单
    public void queryHistoryPurchasesAsync1()
    {
        android.util.Log.i(TAG, "queryPurchasesAsync  查询订购的订单，补单操作=");
        // restorePurchaseItems checks the same flag first and reports false itself, so this early
        // return is reached only when the method is called some other way.
        if(!AppActivity.Instance.billingSetupComplete)
        {
            return;
        }
        P.f_2 listener = new P.f_2()
        {
            @Override
            public void a(com.android.billingclient.api.d_2 billingResult, List<Purchase> purchases) {

                android.util.Log.e(TAG, "queryPurchasesAsync  完成订  查询订购的订单 成功=");
                String errMsg = "";
                String productStr = "";
                int resultCode = billingResult.c();
                if (resultCode == 0 && purchases != null) {
                    android.util.Log.e(TAG, "queryPurchasesAsync  完成订购回掉=  Status=OK  ，purchases.count=" + purchases.size());
                    android.util.Log.e(TAG, "-----------------queryPurchasesAsync  -----------------------");
                    // Orders are only logged here and never passed to handlePurchase, so restoring
                    // consumes nothing.
                    for (Purchase purchase : purchases) {
                        productStr = purchase.a();
                        android.util.Log.e(TAG, "queryHisotryPurchasesAsync productStr=" + productStr);
                    }
                    android.util.Log.e(TAG, "-----------------queryHisotryPurchasesAsync End  -----------------------");
                } else if(resultCode == 1)
                {
                    android.util.Log.e(TAG, "PurchasesUpdatedListener  完成订购回掉=  Status= USER_CANCELED");
                }
                else {
                    if (resultCode == 2) {
                        errMsg = "2网络连接断开";
                    } else if (resultCode == 3) {
                        errMsg = "3所请求的类型不支持 Google Play 结算服务 AIDL 版本";
                    } else if (resultCode == 4) {
                        errMsg = "4请求的商品已不再出售";
                    } else if (resultCode == 5) {
                        errMsg = "5提供给 API 的参数无效。此错误也可能说明应用未针对 Google Play 结算服务正确签名或设置，或者在其清单中缺少必要的权限。";
                    } else if (resultCode == 6) {
                        errMsg = "6API 操作期间出现严重错误";
                    } else if (resultCode == 7) {
                        errMsg = "7未能购买，因为已经拥有此商品";
                    } else if (resultCode == 8) {
                        errMsg = "8未能消费，因为尚未拥有此商品";
                    }

                    android.util.Log.e(TAG, "queryHisotryPurchasesAsync   完成订购回掉错误=  Status= ERROR   errMsg=" + errMsg);
                }
                // True only for code 0 with a non-null list; a successful query that finds no
                // orders still reports true, and any error reports false.
                final boolean restored = resultCode == 0 && purchases != null;
                AppActivity.Instance.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Sends the boolean as a script literal, giving
                        // oRestoreCompleteCallback(true); or oRestoreCompleteCallback(false);.
                        Cocos2dxJavascriptJavaBridge.evalString("cc.BilllingSDKManager.oRestoreCompleteCallback(" + restored + ");");
                    }
                });
            }
        };

        // Unlike queryPurchasesAsync, this only logs the owned purchases and does not handle them.
        // The restore flow tells script whether the query succeeded.
        billingClient.e(P.h_2.a().b("inapp").a(), listener);
    }

    private boolean isSignatureValid(Purchase purchase) {
        // The verdict comes entirely from l_2.c applied to two values from the purchase; a false
        // result stops handlePurchase before anything is consumed.
        return l_2.c(purchase.a(), purchase.d());
    }

    public boolean isConsumeGoods(String sku)
    {
        // Exact, case-sensitive match against NoConsumeInappKEYS: the one listed id gives false,
        // and any other string, including null, gives true.
        for ( String noConsumesku : AppActivity.Instance.NoConsumeInappKEYS)
        {
            if(noConsumesku.equals(sku)) return false;
        }
        return true;
    }


    // [BILLING] 处理订单
    public void handlePurchase(Purchase purchase) {

        // Orders whose state does not equal 1 fall through with no consume and no callback, so
        // script hears nothing about them from this method.
        android.util.Log.e(TAG, "handlePurchase  处理订单 ");

        // [BILLING] 已购买未消耗的订单 (1 = PURCHASED)
        if (purchase.b() == 1) {
            // A failed check reports onPurchaseFail and returns, leaving the order unconsumed.
            if (!isSignatureValid(purchase)) {
                android.util.Log.e(TAG, "Invalid signature on purchase. Check to make sure your public key is correct.");
                android.util.Log.e(TAG, "handlePurchase 无效订单");

                errorMsg = "Invalid signature on purchase.";
                 AppActivity.Instance.runOnGLThread(new Runnable() {
                     @Override
                     public void run() {
                         Cocos2dxJavascriptJavaBridge.evalString("cc.BilllingSDKManager.onPurchaseFail('"+ AppActivity.errorMsg+ "');");
                     }
                 });
                return;
            }
            android.util.Log.e(TAG, " 通过订单签名验证");
            // 所有订单都按消耗品处理
            android.util.Log.e(TAG, " 通过订单签名验证22 isConsumable=" + true);
            android.util.Log.e(TAG, "可以消耗订单");
            // Consume parameters are built from the purchase; every order that passes the check is
            // consumed, as the comment above says.
            P.c_2 consumeParams =
                    P.c_2.b()
                            .b(purchase.c())
                            .a();
            // Only a consume with result 0 is reported to script; any other result is logged, and
            // script gets neither a success nor a failure.
            d_2 consumeListener = new d_2() {
                @Override
                public void a(com.android.billingclient.api.d_2 billingResult, String purchaseToken) {
                    android.util.Log.e(TAG, "handlePurchase  处理订单  --完成消耗  billingResult.getResponseCode()=" + billingResult.c());
                    // [BILLING] 消耗成功
                    if (billingResult.c() == 0) {
                        android.util.Log.e(TAG, "handlePurchase  处理订单  --完成消耗   responseCode()= OK ");
                        // Stored in the static field so the GL runnable sends the value from this
                        // purchase when it runs.
                        productStr = purchase.a();
                        AppActivity.Instance.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("cc.BilllingSDKManager.onPurchaseSuccess('"+ productStr+"');");
                            }
                        });
                        android.util.Log.e(TAG, "handlePurchase  处理订单  --完成消耗 成功");
                    } else {
                        android.util.Log.e(TAG, "handlePurchase  处理订单  --完成消耗 错误   responseCode()= ERROR = " + billingResult.c());
                    }
                }
            };
            // The success callback depends on this request finishing, so a purchase is announced
            // to script only after it has been consumed.
            billingClient.a(consumeParams, consumeListener);
        }
    }

    public void purchaseSku(String  sku) {

        android.util.Log.i(TAG, "订购--querySkuDetails itemCode= " + sku);
        // Without a finished setup script gets onPurchaseFail with a fixed message, and no details
        // request is made.
        if(!AppActivity.Instance.billingSetupComplete)
        {
            queryStr = "billingSetup is not Complete!";
            AppActivity.Instance.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("cc.BilllingSDKManager.onPurchaseFail('"+ queryStr +"');");
                }
            });
            return;
        }

        // Details are fetched again for this single product of type inapp; the cached
        // knownInappSKUs list is not consulted.
        List<com.android.billingclient.api.g_2.b_2> skuList = new ArrayList<>();
        skuList.add(
                com.android.billingclient.api.g_2.b_2.a()
                        .b(sku)
                        .c("inapp")
                        .a());

        com.android.billingclient.api.g_2 params = com.android.billingclient.api.g_2.a()
                .b(skuList)
                .a();

        // [BILLING] SUBS为订阅 INAPP为消耗品购买
        billingClient.d(
                params,
                new P.e_2() {
                    @Override
                    public void a(com.android.billingclient.api.d_2 billingResult, h_2 skuDetailsResult) {
                        android.util.Log.i(TAG, "querySkuDetailsAsync=getResponseCode==" + billingResult.c() + ",skuDetailsList.size=" + skuDetailsResult.a().size());
                        if (billingResult.c() == 0) {
                            List<f_2> skuDetailsList = skuDetailsResult.a();
                            if (skuDetailsList.isEmpty()) {
                                android.util.Log.i(TAG, "skuDetailsList is empty.");
                                errorMsg = "skuDetailsList is empty.";
                                AppActivity.Instance.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Cocos2dxJavascriptJavaBridge.evalString("cc.BilllingSDKManager.onPurchaseFail('"+ errorMsg +"');");
                                    }
                                });
                                return;
                            } else {
                                // Only the first returned entry is used to build the flow.
                                f_2 skuDetail = skuDetailsList.get(0);
                                String productId = skuDetail.e();
                                String price = skuDetail.c().a();
                                android.util.Log.i(TAG, "Sku=" + productId + ",price=" + price);
                                List<com.android.billingclient.api.c_2.b_2> productParamsList = new ArrayList<>();

                                productParamsList.add(
                                        com.android.billingclient.api.c_2.b_2.a()
                                                .b(skuDetail)
                                                .a());
                                // Flow parameters hold the single product entry built just above.
                                com.android.billingclient.api.c_2 billingFlowParams = com.android.billingclient.api.c_2.a()
                                        .d(productParamsList)
                                        .b(true)
                                        .c("1234565678")
                                        .a();
                                // Result 0 only means the purchase screen was started; the outcome
                                // of the purchase arrives later in purchasesUpdatedListener, and a
                                // non-zero code is only logged, without any script callback.
                                int responseCode = billingClient.b(AppActivity.Instance, billingFlowParams).c();
                                if (responseCode == 0) {
                                    android.util.Log.i(TAG, "成功启动google支付");
                                } else {
                                    android.util.Log.i(TAG, "LaunchBillingFlow Fail,code=" + responseCode);
                                }
                            }
                        } else {
                            android.util.Log.i(TAG, "Get SkuDetails Failed,Msg=" + billingResult.a());
                            // A failed details query reaches script as onPurchaseFail with the
                            // billing message attached.
                            errorMsg = "Get SkuDetails Failed,Msg=" + billingResult.a();
                            AppActivity.Instance.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    Cocos2dxJavascriptJavaBridge.evalString("cc.BilllingSDKManager.onPurchaseFail('"+ errorMsg +"');");
                                }
                            });
                            return;
                        }
                    }
                }
        );

    }
    //查询历史订单
    public void queryHistoryPurchasesAsync()
    {
    }

    //还原购买项目
    public void restorePurchaseItems()
    {
        android.util.Log.e(TAG, "-----------------restorePurchaseItems  -----------------------");

        // Not ready: script is told the restore failed on the GL thread, and no query is made.
        if(!AppActivity.Instance.billingSetupComplete)
        {
            AppActivity.Instance.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("cc.BilllingSDKManager.oRestoreCompleteCallback(false);");
                    android.util.Log.e(TAG, "---- -cc.BilllingSDKManager.oRestoreCompleteCallback() ok=false ,errMsg=billingSetup is not Complete!" );
                }
            });
            return;
        }
        // The restore result always reaches script through this query's callback, which sends
        // oRestoreCompleteCallback.
        queryHistoryPurchasesAsync1();

    }

    public void setupAdmobSDK()
    {
        android.util.Log.e(TAG, "--开始Admob初始化--setupAdmobSDK");

        // Kept in a field because later ad loads, reloads and retries call canRequestAds on it.
        this.googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());

        // The callback logs any consent error, starts the ads SDK when requests are allowed, and
        // rebuilds the options menu when privacy options are required.
        this.googleMobileAdsConsentManager.gatherConsent(
                this,
                consentError -> {
                    if (consentError != null) {
                        // Consent not obtained in current session.
                        Log.w(TAG, String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
                    }

                    if (this.googleMobileAdsConsentManager.canRequestAds()) {
                        initializeMobileAdsSdk();
                    }

                    if (this.googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {
                        // Regenerate the options menu to include a privacy setting.
                        invalidateOptionsMenu();
                    }
                });

        // This sample attempts to load ads using consent obtained in the previous session.
        if (this.googleMobileAdsConsentManager.canRequestAds()) {

            android.util.Log.e(TAG, "--开始Admob初始化--setupAdmobSDK --111");
            // Consent from an earlier session can start ads at once; if the callback above also
            // calls initializeMobileAdsSdk, the atomic guard makes that second call return early.
            initializeMobileAdsSdk();
        }
        else
        {
            android.util.Log.e(TAG, "--开始Admob初始化--setupAdmobSDK --222");
        }
    }

    @SuppressLint("HandlerLeak")
    public void initializeMobileAdsSdk() {
        android.util.Log.e(TAG, "--开始Admob初始化--initializeMobileAdsSdk");

        // The first call sees false, stores true and continues; every later call sees true and
        // returns at once.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            android.util.Log.e(TAG, "--开始Admob初始化--initializeMobileAdsSdk 1111  return");

            return;
        }
        android.util.Log.e(TAG, "--开始Admob初始化--initializeMobileAdsSdk 1111  pass");

        // The request configuration is set before initialize, so it applies to every ad request
        // made afterwards.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList(TEST_DEVICE_HASHED_ID))
                        .build());

        new Thread(() -> {
            android.util.Log.e(TAG, "--开始Admob初始化--启动线程");

            Looper.prepare();
            // The completion listener is empty, and the loads below are posted right after this
            // call returns, without waiting for it to report.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            // These four runnables go onto the main queue in order, so the interstitial load
            // starts first, then slot 1, then slot 2, and only then is the handler created.
            AppActivity.Instance.runOnUiThread(()->{
                AppActivity.Instance.loadInterstitialAd();
            });
            AppActivity.Instance.runOnUiThread(()->{
                AppActivity.Instance.loadVideo();
            });
            AppActivity.Instance.runOnUiThread(()-> {
                AppActivity.Instance.loadVideo2();
            });
            AppActivity.Instance.runOnUiThread(()-> {

                // A Handler built with no looper argument uses the current thread's looper, which
                // here is the UI thread's; message 0 shows a rewarded ad, 1 an interstitial, and
                // any other value is ignored.
                AppActivity.Instance.handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 0:
                                android.util.Log.e(TAG, "Admob showLocal Video--");

                                AppActivity.Instance.showLocalVideo();
                                break;
                            case 1:
                                android.util.Log.e(TAG, "Admob showLocal 插屏--");
                                AppActivity.Instance.showLocalInterstitialAd();
                                break;
                        }
                    }
                };
            });
        }).start();
    }

    public void loadInterstitialAd(){

        android.util.Log.e(TAG, "Admob loadInterstitialAd--");

        AdRequest adRequest = new AdRequest.Builder().build();

        // A failed load only clears mInterstitialAd, with no retry here; the next
        // showLocalInterstitialAd call starts a new load.
        InterstitialAd.load(this,interstitialID, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        android.util.Log.e(TAG, "loadInterstitialAd onAdFailedToLoad");

                        android.util.Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The ad is stored before the flag is set; isInterstitialLoaded needs
                        // both.
                        mInterstitialAd = interstitialAd;
                        isAdLoaded = true;
                        android.util.Log.i(TAG, "loadInterstitialAd onAdLoaded");
                    }
                });
    }

    public void showLocalInterstitialAd () {

        if (mInterstitialAd != null) {

            android.util.Log.d(TAG, "Show The interstitial");
            // The callbacks are attached on every show, just before show is called.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    // Called when a click is recorded for an ad.
                    android.util.Log.d(TAG, "Ad was clicked.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    // Set the ad reference to null so you don't show the ad a second time.
                    android.util.Log.d(TAG, "Ad dismissed fullscreen content.");
                    mInterstitialAd = null;
                    // After a dismiss the slot is loaded again at once, so the next request can
                    // show a fresh ad.
                    loadInterstitialAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    android.util.Log.e(TAG, "Ad failed to show fullscreen content.");
                    // A failed show clears the slot but does not reload; the next show request
                    // starts the load.
                    mInterstitialAd = null;
                }

                @Override
                public void onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    android.util.Log.d(TAG, "Ad recorded an impression.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    android.util.Log.d(TAG, "Ad showed fullscreen content.");

                }
            });

            // Shown on this activity; script is not sent any of the interstitial events.
            mInterstitialAd.show(this);
        }
        else {
            // With no ad ready nothing is shown on this call and script is not told; a load starts
            // only when consent allows.
            if (googleMobileAdsConsentManager.canRequestAds()) {
                loadInterstitialAd();
            }
        }
    }

    public void loadVideo(){
        android.util.Log.e(TAG, "Admob loadVideo--");
        // Cleared before the request, so isVideoLoaded reports this slot as not ready while the
        // load is running.
        isVideoLoad = false;

        AdRequest adRequest =
                new AdRequest.Builder().build();

        RewardedAd.load(
                this, videoID_1 ,
                adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        android.util.Log.e(TAG, " Admob on rewardedAd FailedToLoad--"+ loadAdError.getMessage());

                        rewardedAd = null;
                        isVideoLoad = false;
                        // Retries after 5000 ms; consent is checked when the retry fires, and
                        // failures keep rescheduling until a load succeeds.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                android.util.Log.e(TAG, "Admob RETRY LOAD loadVideo1--");
                                if (googleMobileAdsConsentManager.canRequestAds()) {
                                    AppActivity.Instance.loadVideo();
                                }
                            }
                        }, 5000);
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        android.util.Log.d(TAG, "广告Admob on rewardedAd1 onAdLoaded");
                        // Ad and flag are set together; isVideoLoaded needs both.
                        rewardedAd = ad;
                        isVideoLoad = true;
                    }
                });
    }

    public void loadVideo2(){
        android.util.Log.e(TAG, "Admob loadVideo2--");

        // Mirrors loadVideo for the second slot, using videoID_2, rewardedAd1 and isVideoLoad1.
        isVideoLoad1 = false;

        AdRequest adRequest =
                new AdRequest.Builder().build();
        RewardedAd.load(
                this, videoID_2,
                adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        android.util.Log.e(TAG, "Admob on rewardedAd FailedToLoad--"+loadAdError.getMessage());

                        rewardedAd1 = null;
                        isVideoLoad1 = false;
                        // Same 5000 ms retry loop as the first slot, checking consent when the
                        // retry runs.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                android.util.Log.e(TAG, "Admob RETRY LOAD loadVideo2--");
                                if (googleMobileAdsConsentManager.canRequestAds()) {
                                    AppActivity.Instance.loadVideo2();
                                }
                            }
                        }, 5000);
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        android.util.Log.d(TAG, "广告Admob on rewardedAd2 onAdLoaded");
                        // Ad and flag are set together, as isVideoLoaded reads both.
                        rewardedAd1 = ad;
                        isVideoLoad1 = true;
                    }
                });
    }

    /**
     * The first slot wins whenever it is non-null; the second is shown only when the first is
     * null, and with both null nothing happens and script gets no callback.
     */
    public void showLocalVideo() {

        android.util.Log.e(TAG, "showLocalVideo 444444");

        if(rewardedAd != null) {
            android.util.Log.d(TAG,"showVideo5555.");

            // Events from this slot reach script under the name "video1".
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    android.util.Log.e(TAG, "Admob onAdShow--");

                    // Called when ad is shown.
                    AppActivity.adViewWillPresentScreen("video1");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    android.util.Log.d(TAG, "onAdFailedToShowFullScreenContent");

                    // After a failed show the slot is cleared and loaded again, as after a dismiss.
                    rewardedAd = null;
                    isVideoLoad = false;
                    if (googleMobileAdsConsentManager.canRequestAds()) {
                        AppActivity.Instance.loadVideo();
                    }
                }
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The slot is emptied before script is told of the close, then reloaded when
                    // consent allows.
                    rewardedAd = null;
                    isVideoLoad = false;

                    android.util.Log.e(TAG, "Admob onAdClose--");

                    AppActivity.adViewDidDismissScreen("video1");

                    if (googleMobileAdsConsentManager.canRequestAds()) {

                        AppActivity.Instance.loadVideo();
                    }
                }
            });

            // The reward listener calls reward("video1"), so script receives the reward through
            // cc.AdManager.reward.
            rewardedAd.show(AppActivity.this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {

                    android.util.Log.e(TAG, "Admob onVideoComplete--");


                    // Called when user completes the video view

                    reward("video1");
                }
            });
        }
        else if(rewardedAd1 != null) {
            android.util.Log.d(TAG,"showVideo5555.");

            // Events from the second slot reach script under the name "video2", and the callbacks
            // mirror those of the first.
            rewardedAd1.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    android.util.Log.e(TAG, "Admob onAdShow--");

                    // Called when ad is shown.
                    AppActivity.adViewWillPresentScreen("video2");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    android.util.Log.d(TAG, "onAdFailedToShowFullScreenContent");

                    isVideoLoad1 = false;
                    rewardedAd1 = null;
                    if (googleMobileAdsConsentManager.canRequestAds()) {
                        AppActivity.Instance.loadVideo2();
                    }
                }
                @Override
                public void onAdDismissedFullScreenContent() {
                    isVideoLoad1 = false;
                    // Emptied first, then script is told, then loadVideo2 refills the slot when
                    // consent allows.
                    rewardedAd1 = null;

                    android.util.Log.e(TAG, "Admob onAdClose--");

                    AppActivity.adViewDidDismissScreen("video2");

                    if (googleMobileAdsConsentManager.canRequestAds()) {

                        AppActivity.Instance.loadVideo2();
                    }
                }
            });

            // The reward listener calls reward("video2") for an earned reward from this slot.
            rewardedAd1.show(AppActivity.this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {

                    android.util.Log.e(TAG, "Admob onVideoComplete--");


                    // Called when user completes the video view

                    reward("video2");
                }
            });
        }
    }

}
