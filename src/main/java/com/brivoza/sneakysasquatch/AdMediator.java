/*
 * Mediates ads across several SDKs, driven by an ordered list of network names from a server JSON
 * config. parseConfig fills the static config fields and networkOrder, optionally starts each SDK,
 * saves the raw response and opens the next screen. The banner, interstitial and native load
 * methods each take a network name and a placement tag and read the unit id from that network's
 * config object. When the id is empty, they call a tryNext method, which moves to the next entry
 * in networkOrder and reports failure through listener once the list runs out. Loaded ad objects
 * are kept in instance fields, which showInterstitial and destroyAds read later.
 */
package com.brivoza.sneakysasquatch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.bumptech.glide.Glide;
import com.facebook.ads.AudienceNetworkAds;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.onesignal.OneSignal;
import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.TapdaqConfig;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.helpers.TLog;
import com.tapdaq.sdk.helpers.TLogLevel;
import com.tapdaq.sdk.listeners.TMInitListener;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.tradplus.ads.open.TradPlusSdk;
import com.tradplus.ads.open.banner.TPBanner;
import com.tradplus.ads.open.interstitial.TPInterstitial;
import com.tradplus.ads.open.nativead.TPNative;
import com.unity3d.ads.metadata.MetaData;
import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.InitializationConfiguration;
import com.unity3d.mediation.UnityMediation;
import com.unity3d.mediation.errors.SdkInitializationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instance fields are tied to the activity given to the constructor. The parsed config lives in
 * static fields, so a config parsed through one instance is seen by every other instance.
 */
public class AdMediator{
    /**
     * Built from the constructor's context. saveData writes through its prefs field.
     */
    public PrefsStore dataStore;
    // -------------------------------------- Variabels ----------------------------------------

    public bigfootAdsManagerListener listener;

    /**
     * Used for view lookups and for SDK calls that take an Activity. The context field below is
     * used for SDK setup, Glide and starting activities.
     */
    public Activity activity;
    public Context context;
    public AdView admobBanner;
    public InterstitialAd admobInterstitial;
    public com.unity3d.mediation.InterstitialAd unityInterstitial;
    /**
     * Read by showInterstitial. When true, the unity case goes straight to the next network
     * without looking at unityInterstitial.
     */
    public boolean unityInterstitialLoadFailed = false;

    /**
     * ironSourceNative holds the RECTANGLE layout from loadNative and ironSourceBanner holds the
     * SMART layout from loadBanner. destroyAds destroys the native one if it is set, otherwise the
     * banner one.
     */
    public IronSourceBannerLayout ironSourceNative, ironSourceBanner;
    /**
     * Checked by showInterstitial before IronSource.showInterstitial is called. While it is false,
     * a show request moves on to the next network.
     */
    public boolean ironSourceInterstitialReady = false;

    public MaxInterstitialAd appLovinInterstitial;
    public MaxAdView appLovinBanner;
    public MaxNativeAdLoader appLovinNativeLoader;
    public MaxAd appLovinAd;

    public TPBanner tradPlusBanner;
    public TPInterstitial tradPlusInterstitial;
    public TPNative tradPlusNative;
    /**
     * tradPlusNativeContainer is assigned together with tradPlusNative in loadNative, which is why
     * destroyAds tests the container before destroying the native.
     */
    public ViewGroup tradPlusNativeContainer, tradPlusBannerContainer;
    /**
     * Host layout for the AdMob banner, looked up and filled by loadBanner.
     */
    public FrameLayout admobBannerLayout;

    // The "connectUrl" system property points the request at another config server.
    public String connectUrl = System.getProperty("connectUrl", "https://config.example/api/connectapp?appid=YOUR_APP_ID");
    // -------------------------------------- Ads api -------------------------------------

    // ads parse data
    public static List<String> networkOrder = new ArrayList<>();
    /**
     * Copied from top-level string keys of the config by parseConfig, for example onesignalId from
     * "onsignalid".
     */
    public static String
            updateTo,
            status,
            extraKey,
            cpoTarget,
            cpoButton,
            onesignalId;
    /**
     * Read from "CPO" and "FORCE". A forceLevel of 1 makes parseConfig start every listed SDK
     * while it fills networkOrder.
     */
    public static int
            cpoLevel,
            forceLevel;

    /**
     * Each per-network object is element 0 of that network's config array. It maps a placement tag
     * to a unit id, and initNetwork reads its "AppId". admobConfig is instead a random element of
     * admobArray.
     */
    public static JSONObject admobConfig, startAppData, appLovinConfig,
            tapdaqConfig, unityConfig, ironSourceConfig;
    /**
     * cpoNetArray holds promoted-app records read by the CPONET cases, using the keys icon, name,
     * btnText, type, preview, shortDescription and screenShot.
     */
    public static JSONArray admobArray, titlesArray, contentArray, cpoNetArray;


    // public constructor
    public AdMediator(Context context,  Activity activity ,bigfootAdsManagerListener listener) {
        // Nothing is loaded or started here. SDK setup happens through parseConfig or initNetwork,
        // and ads are loaded through the load methods.
        dataStore = new PrefsStore(context);
        this.activity = activity;
        this.context = context;
        this.listener = listener;
    }
    // destroy ads
    public void destroyAds() {
        // A non-null container means loadNative also created tradPlusNative, since both are set in
        // the same case.
        if (tradPlusNativeContainer != null) {
            tradPlusNative.onDestroy();
        }
        if (appLovinNativeLoader != null) {
            appLovinNativeLoader.destroy();
        }
        // Only one IronSource layout is destroyed per call: the native one if loadNative created
        // it, otherwise the one stored by loadBanner.
        if (ironSourceNative != null) {
            IronSource.destroyBanner(ironSourceNative);
        } else {
            IronSource.destroyBanner(ironSourceBanner);
        }
    }

    /*
        IniNetwork
        Init ads networks: admob, ironsource, tapdaq, unity, applovin, startapp (TradPlus)
     */
    public void initNetwork(String network) throws JSONException {
        // The names match networkOrder entries. A name that matches no case does nothing.
        switch (network){
            case "admob":
                try {
                    // Every failure in this block is swallowed. A missing package entry, a
                    // manifest without meta-data (null bundle), a null admobConfig or a missing
                    // "AppId" all skip MobileAds.initialize silently.
                    ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    Bundle bundle = appInfo.metaData;
                    String admobId  = admobConfig.getString("AppId");
                    String admobKey = "com.google.android.gms.ads.APPLICATION_ID";
                    // The server App ID is written into the retrieved meta-data bundle under the
                    // AdMob application id key before the SDK starts.
                    appInfo.metaData.putString(admobKey, admobId);
                    bundle.getString(admobKey);
                    MobileAds.initialize(context, new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                            // The adapter status map is walked but nothing is recorded, so the
                            // init result does not affect later loads.
                            Map<String,AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                            for (String adapterClass : statusMap.keySet()) {
                                AdapterStatus status = statusMap.get(adapterClass);
                            }
                        }
                    });
                } catch (PackageManager.NameNotFoundException e) {

                } catch (NullPointerException e) {

                } catch (JSONException e) {

                }
                break;

            case "ironsouce":
                // "ironsouce" is the spelling used by the config key, networkOrder and every
                // switch in this class, so all of them must change together. A missing "AppId"
                // here throws JSONException out of initNetwork.
                IronSource.init(activity, ironSourceConfig.getString("AppId"));
                break;

            case "tapdaq":
                TapdaqConfig tapdaqSdkConfig = Tapdaq.getInstance().config();
                // The Tapdaq AppId holds two comma-separated values: "a,b" gives ids[0] = "a" and
                // ids[1] = "b". A value with no comma throws ArrayIndexOutOfBoundsException at
                // ids[1].
                String[] ids = tapdaqConfig.getString("AppId").split(",");
                TLog.setLoggingLevel(TLogLevel.DEBUG);
                Tapdaq.getInstance().initialize(this.activity, ids[0], ids[1], tapdaqSdkConfig, new TapdaqInitListener());
                break;

            case "unity":
                // The metadata value is committed before UnityMediation.initialize, so it is in
                // place when the SDK starts. Init results are only printed.
                MetaData gdprMetaData = new MetaData(context);
                gdprMetaData.set("bigfootprivacy.mode", "none");
                gdprMetaData.commit();
                InitializationConfiguration configuration = InitializationConfiguration.builder()
                        .setGameId(unityConfig.getString("AppId"))
                        .setInitializationListener(new IInitializationListener() {
                            @Override
                            public void onInitializationComplete() {
                                System.out.println("Unity Mediation is successfully initialized.");
                            }
                            @Override
                            public void onInitializationFailed(SdkInitializationError initializationError, String message) {
                                System.out.println("Unity Mediation Failed to Initialize : " + message);
                            }
                        })
                        .build();
                UnityMediation.initialize(configuration);
                break;

            case "applovin":
                try {
                    // Same pattern as the admob case: the server key replaces "applovin.sdk.key"
                    // in the meta-data bundle, and a missing package or a null bundle is
                    // swallowed. A missing "AppId" throws JSONException, which is not caught here
                    // and leaves initNetwork.
                    ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    Bundle bundle = info.metaData;
                    String buff = bundle.getString("applovin.sdk.key");
                    String key = appLovinConfig.getString("AppId");
                    info.metaData.putString("applovin.sdk.key", key);
                    buff = bundle.getString("applovin.sdk.key");
                    // Audience Network is started alongside AppLovin. The admob native request in
                    // loadNative also adds Facebook adapter extras.
                    AudienceNetworkAds.initialize(context);
                    AppLovinSdk.getInstance(context).showMediationDebugger();
                    // The mediation provider is set to "max" before initializeSdk, matching the
                    // MAX ad objects that the load methods create.
                    AppLovinSdk.getInstance(context).setMediationProvider("max");
                    AppLovinSdk.getInstance(context).showMediationDebugger();
                    AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
                        @Override
                        public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                        }
                    });
                } catch (PackageManager.NameNotFoundException e) {

                } catch (NullPointerException e) {
                }
                break;

            case "startapp":
                // The "startapp" entry is served by TradPlus: every startapp case in this class
                // uses TradPlus classes with ids from startAppData.
                TradPlusSdk.initSdk(context, startAppData.getString("AppId"));
                break;

            case "CPONET":
                // CPONET has no SDK. Its ads are built from cpoNetArray when they are loaded or
                // shown.
                break;
        }
    }

    /*
        Load Banner
        Load networks banner from admob, applovin, startapp (TradPlus), ironsource or cpnet
     */
    public void loadBanner(String name,String tag) throws JSONException {
        // if we have one network & this network is unity so returns banner failed
        if(networkOrder.size()==1){
            // With one network, indexOf(name) is 0, so this checks whether the only network is
            // unity. Unity has no banner here, so failure is reported at once.
            if(networkOrder.get(networkOrder.indexOf(name)).equals("unity")){
                listener.onBanAdFailed();
                return;
            }
        }
        // if we have tapdaq so just returns banner failed
        if(networkOrder.get(networkOrder.indexOf(name)).equals("tapdaq") ){
            // A tapdaq name fails the banner directly without trying the next entry.
            listener.onBanAdFailed();
        }else{
            // unity has no banner: the next network is looked up but nothing is loaded
            if(networkOrder.size() > 1){
                if(networkOrder.get(networkOrder.indexOf(name)).equals("unity")){
                    String network = networkOrder.get(networkOrder.indexOf(name) + 1);
                    return;
                }
            } // tapdaq has no banner either
            if(!networkOrder.get(networkOrder.indexOf(name)).equals("tapdaq")){
                switch (name){
                    // cpo network
                    case "CPONET":
                        // An empty promotion list fails the banner at once. Otherwise one record
                        // is chosen uniformly: with 3 records, randomInt(0, 2) gives index 0, 1 or
                        // 2.
                        if(cpoNetArray.length() == 0) {
                            listener.onBanAdFailed();
                            break;
                        }
                        try {
                            JSONObject app = cpoNetArray.getJSONObject(randomInt(0,cpoNetArray.length() - 1));
                            FrameLayout bannerAd = activity.findViewById(R.id.OwnCpoNetBanner);
                            // A missing key or a failed view cast anywhere in this try reaches the
                            // catch and sends onBanAdFailed. This branch sends no success
                            // callback.
                            Glide.with(context).load(app.getString("icon")).into((ImageView) activity.findViewById(R.id.iconIV));
                            ((TextView)activity.findViewById(R.id.nameTV)).setText(app.getString("name"));
                            ((TextView)activity.findViewById(R.id.bannerInstallBtn)).setText(app.getString("btnText"));

                            TextView installsTV = activity.findViewById(R.id.bannerInstallsTV);
                            // The count text comes from this fixed list, not from the record:
                            // nextInt(5) picks index 0 to 4. The suffix is " installs" only when
                            // type is exactly "Application", otherwise " Reviews".
                            String[] installs = { "+10k", "+15k", "+20k", "+30k", "+50k" };
                            Random random = new Random();
                            int index = random.nextInt(installs.length);
                            String randomInstalls = installs[index];
                            if(app.getString("type").equals("Application")){
                                installsTV.setText(randomInstalls + " installs");
                            }else{
                                installsTV.setText(randomInstalls + " Reviews");
                            }

                            // The container is made visible only after every field is filled, so a
                            // failure above leaves its visibility unchanged.
                            bannerAd.setVisibility(View.VISIBLE);
                            // The listener gets the same record that was displayed, so the click
                            // acts on that app.
                            activity.findViewById(R.id.install).setOnClickListener(new TargetClickListener(this, app));

                        } catch (Exception  e) {
                            listener.onBanAdFailed();
                            break;
                        }
                        break;
                    // admob
                    case "admob":
                        // An empty unit id for this tag means no placement on this network.
                        // tryNextLoadBanner then calls loadBanner again with the next name, so the
                        // search recurses through the list.
                        if(admobConfig.getString(tag).isEmpty()){
                            tryNextLoadBanner("admob", tag);
                            break;
                        }
                        admobBannerLayout = activity.findViewById(R.id.admob_banner);
                        // A new AdView is created and added to admobBannerLayout on each call.
                        admobBanner = new AdView(activity);
                        admobBanner.setAdUnitId(admobConfig.getString(tag));
                        admobBannerLayout.addView(admobBanner);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        Display display = activity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);
                        float widthPixels = outMetrics.widthPixels;
                        float density = outMetrics.density;
                        // Adaptive width is in dp: pixels divided by density, then truncated. A
                        // 1080 px screen at density 2.625 gives 1080 / 2.625 = 411.43, so adWidth
                        // is 411.
                        int adWidth = (int) (widthPixels / density);
                        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
                        admobBanner.setAdSize(adSize);
                        admobBanner.loadAd(adRequest);
                        admobBanner.setAdListener(new AdMobBannerListener(this, tag));
                        break;
                    // unity
                    case "unity":
                        break;

                    // applovin
                    case "applovin":
                        if(appLovinConfig.getString(tag).isEmpty()){
                            tryNextLoadBanner("applovin", tag);
                            break;
                        }
                        appLovinBanner = new MaxAdView(appLovinConfig.getString(tag), activity);
                        appLovinBanner.setListener(new AppLovinBannerListener(this,tag));
                        // Stretch to the width of the screen for banners to be fully functional
                        int width = ViewGroup.LayoutParams.MATCH_PARENT;
                        // Height comes from MAX's adaptive banner height in dp, converted to
                        // pixels. For example, 50 dp at density 3 gives 150 px.
                        int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight();
                        int heightPx = AppLovinSdkUtils.dpToPx( context, heightDp);
                        appLovinBanner.setLayoutParams( new FrameLayout.LayoutParams( width, heightPx) );
                        appLovinBanner.setExtraParameter("adaptive_banner", "true");
                        // The MAX view is attached to its host layout before loadAd runs.
                        RelativeLayout appLovinAppBanner = activity.findViewById(R.id.applovin_banner);
                        appLovinAppBanner.addView(appLovinBanner);
                        appLovinBanner.loadAd();
                        break;

                    // startapp
                    case "startapp":
                        if(startAppData.getString(tag).isEmpty()){
                            tryNextLoadBanner("startapp", tag);
                            break;
                        }
                        // The TPBanner is added to its container before loading, and its unit id
                        // comes from startAppData for the tag.
                        tradPlusBannerContainer = activity.findViewById(R.id.TradPlusBanner);
                        tradPlusBanner = new TPBanner(context);
                        tradPlusBannerContainer.addView(tradPlusBanner);
                        tradPlusBanner.setAdListener(new TradPlusBannerListener(this, tag));
                        tradPlusBanner.loadAd(startAppData.getString(tag));
                        break;

                    // ironsource
                    case "ironsouce":
                        if(ironSourceConfig.getString(tag).isEmpty()){
                            tryNextLoadBanner("ironsouce", tag);
                            break;
                        }
                        FrameLayout ircBanner = activity.findViewById(R.id.ircBanner);
                        // The SMART layout is inserted at child index 0 of ircBanner and also kept
                        // in ironSourceBanner so destroyAds can reach it.
                        IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.SMART);
                        ircBanner.addView(banner, 0,  new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                        FrameLayout.LayoutParams.WRAP_CONTENT));
                        ironSourceBanner = banner;
                        banner.setBannerListener(new IronSourceBannerListener(this,ircBanner,tag));
                        // The tag's value is passed as the IronSource placement name. The listener
                        // also receives the host frame.
                        IronSource.loadBanner(banner, ironSourceConfig.getString(tag));

                        break;
                }
            }else{
                String network = networkOrder.get(networkOrder.indexOf(name) + 1);
            }
        }
    }

    // -------------------------------------------------------------------------------------------------

    // -------------------------------------- Interstitial -------------------------------------

    /*
      Load Interstitial
      Load networks interstitials from admob. unity. tapdaq. applovin. ironsource , startapp
    */
    public void loadInterstitial(String name,String tag) throws JSONException {
        // Unlike loadBanner and loadNative, there are no unity or tapdaq special cases: every
        // network here has an interstitial case, and the name is switched on directly.
        switch (name){
            case "tapdaq":
                if(tapdaqConfig.getString(tag).isEmpty()){
                    tryNextLoadInterstitial("tapdaq", tag);
                    break;
                }
                // Tapdaq interstitials are loaded as videos. showInterstitial later asks Tapdaq
                // whether the same placement is ready.
                Tapdaq.getInstance().loadVideo(activity, tapdaqConfig.getString(tag), new TapdaqInterstitialListener(this, tag));
                break;

            case "admob":
                if(admobConfig.getString(tag).isEmpty()){
                    tryNextLoadInterstitial("admob", tag);
                    break;
                }
                AdRequest adRequest = new AdRequest.Builder().build();
                // The loaded ad is delivered to AdMobInterstitialLoadCallback. showInterstitial
                // shows admobInterstitial only when that field is non-null.
                com.google.android.gms.ads.interstitial.InterstitialAd.load(context, admobConfig.getString(tag), adRequest, new AdMobInterstitialLoadCallback(this,tag));
                break;

            case "unity":
                if(unityConfig.getString(tag).isEmpty()) {
                    tryNextLoadInterstitial("unity", tag);
                    break;
                }
                String unityPlacementName = unityConfig.getString(tag);
                // Each load replaces any earlier unity InterstitialAd. showInterstitial uses both
                // this field and unityInterstitialLoadFailed.
                unityInterstitial = new com.unity3d.mediation.InterstitialAd(activity, unityPlacementName);
                unityInterstitial.load(new UnityInterstitialLoadListener(this,tag));
                break;

            case "applovin":
                if(appLovinConfig.getString(tag).isEmpty()) {
                    tryNextLoadInterstitial("applovin", tag);
                    break;
                }
                appLovinInterstitial = new MaxInterstitialAd(appLovinConfig.getString(tag), activity);
                appLovinInterstitial.setListener(new AppLovinInterstitialListener(this,tag));
                appLovinInterstitial.loadAd();
                break;

            case "startapp":
                if(startAppData.getString(tag).isEmpty()) {
                    tryNextLoadInterstitial("startapp", tag);
                    break;
                }
                tradPlusInterstitial = new TPInterstitial(context, startAppData.getString(tag), false);
                // The startapp interstitial uses the IronSourceInterstitialListener type, the same
                // type as the ironsouce case, with the tag passed along.
                tradPlusInterstitial.setAdListener(new IronSourceInterstitialListener(this,tag));
                tradPlusInterstitial.loadAd();
                break;

            case "ironsouce":
                if(ironSourceConfig.getString(tag).isEmpty()) {
                    tryNextLoadInterstitial("ironsouce", tag);
                    break;
                }
                // IronSource loads with no placement argument. The tag's value is only checked for
                // emptiness here and is used as the placement at show time.
                IronSource.loadInterstitial();
                IronSource.setInterstitialListener(new IronSourceInterstitialListener(this,tag));
                break;

            case "CPONET":
                // Nothing is preloaded. showInterstitial builds the CPONET ad from cpoNetArray on
                // demand.
                break;
        }
    }
    // -------------------------------------------------------------------------------------------------

    // -------------------------------------- Native Ads -------------------------------------

    /*
          Load Native
          Load networks natives from admob. applovin. ironsource , startapp , cpnet
        */
    public void loadNative(String name , String tag) throws JSONException {
        // Same single-network unity check as loadBanner, reported through onNatAdFailed.
        if(networkOrder.size() == 1){
            if(networkOrder.get(networkOrder.indexOf(name)).equals("unity")){
                listener.onNatAdFailed();
                return;
            }
        }
        if(networkOrder.get(networkOrder.indexOf(name)).equals("tapdaq") ){
            listener.onNatAdFailed();
        }else{
            if(networkOrder.size() > 1){
                if(networkOrder.get(networkOrder.indexOf(name)).equals("unity")){
                    // With more than one network, a unity name is replaced by the next entry:
                    // order [unity, admob] with name unity loads admob. Only one step is taken.
                    name = networkOrder.get(networkOrder.indexOf(name) + 1);
                }
                else if(networkOrder.get(networkOrder.indexOf(name)).equals("tapdaq")){
                    name = networkOrder.get(networkOrder.indexOf(name) + 1);
                }
            }
            // After the swap, a tapdaq entry lands in the else branch and fails: order [unity,
            // tapdaq] with name unity becomes tapdaq and sends onNatAdFailed.
            if(!networkOrder.get(networkOrder.indexOf(name)).equals("tapdaq")){
            switch (name){
                // cpo
                case "CPONET":
                    // Same record choice as the CPONET banner. The native version also loads the
                    // "preview" image.
                    if(cpoNetArray.length() == 0){
                        listener.onNatAdFailed();
                        break;
                    }

                    try {
                        JSONObject app = cpoNetArray.getJSONObject(randomInt(0,cpoNetArray.length() - 1));
                        FrameLayout native_ad = activity.findViewById(R.id.CpoNative);
                        Glide.with(context).load(app.getString("icon")).into((ImageView) activity.findViewById(R.id.nativeIconIV));
                        Glide.with(context).load(app.getString("preview")).into((ImageView) activity.findViewById(R.id.previewIV));
                        ((TextView)activity.findViewById(R.id.nativeNameTV)).setText(app.getString("name"));
                        ((TextView)activity.findViewById(R.id.nativeInstallText)).setText(app.getString("btnText"));

                        TextView installsTV = activity.findViewById(R.id.nativeInstallsTV);
                        String[] installs = { "+10k", "+15k", "+20k", "+30k", "+50k" };
                        Random random = new Random();
                        int index = random.nextInt(installs.length);
                        String randomInstalls = installs[index];
                        if(app.getString("type").equals("Application")){
                            installsTV.setText(randomInstalls + " installs");
                        }else{
                            installsTV.setText(randomInstalls + " Reviews");
                        }

                        native_ad.setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.nativeInstallBtn).setOnClickListener(new TargetClickListener(this, app));
                        // Unlike the CPONET banner, success is reported here once every view is
                        // filled.
                        listener.onNatAdLoaded();

                    } catch (Exception  e) {
                        listener.onNatAdFailed();
                        break;
                    }
                    break;
                // admob
                case "admob":
                    if(admobConfig.getString(tag).isEmpty()){
                        tryNextLoadNative("admob",tag);
                        break;
                    }
                    String unitId = admobConfig.getString(tag);
                    // The Facebook extras ask the Audience Network adapter inside the AdMob
                    // request for a full native ad rather than a native banner. Loaded ads go to
                    // AdMobNativeAdLoadedListener, and failures go to AdMobFailureListener with
                    // the tag.
                    Bundle extras = new FacebookExtras()
                            .setNativeBanner(false)
                            .build();
                    AdLoader adLoader = new AdLoader.Builder(context, unitId)
                            .forNativeAd(new AdMobNativeAdLoadedListener(this))
                            .withAdListener(new AdMobFailureListener(this, tag))
                            .build();
                    adLoader.loadAd(new AdRequest.Builder()
                            .addNetworkExtrasBundle(FacebookAdapter.class, extras)
                            .build());
                    break;

                // unity
                case "unity":
                    break;

                // Applovin
                case "applovin":
                    if(appLovinConfig.getString(tag).isEmpty()){
                        tryNextLoadNative("applovin",tag);
                        break;
                    }
                    FrameLayout nativeAdView = activity.findViewById(R.id.applovinnative);
                    // The loader is kept in a field so destroyAds can destroy it. Its listener
                    // receives the target frame along with the tag.
                    appLovinNativeLoader = new MaxNativeAdLoader(appLovinConfig.getString(tag), context );
                    appLovinNativeLoader.setNativeAdListener(new AppLovinNativeAdListener(this,nativeAdView,tag));
                    appLovinNativeLoader.loadAd();
                    break;

                // startapp
                case "startapp":
                    if(startAppData.getString(tag).isEmpty()){
                        tryNextLoadNative("startapp",tag);
                        break;
                    }
                    // Container and native are assigned together, which destroyAds relies on.
                    tradPlusNativeContainer = activity.findViewById(R.id.TradPlusNative);
                    tradPlusNative = new TPNative(context, startAppData.getString(tag));
                    tradPlusNative.setAdListener(new TradPlusNativeListener(this, tag));
                    tradPlusNative.loadAd();
                    break;
                // ironsouce
                case "ironsouce":
                    if(ironSourceConfig.getString(tag).isEmpty()){
                        tryNextLoadNative("ironsouce", tag);
                        break;
                    }
                    FrameLayout ircBanner = activity.findViewById(R.id.ircNative);
                    // Native slots on IronSource are served by a RECTANGLE banner layout, stored
                    // in ironSourceNative, which destroyAds prefers over ironSourceBanner.
                    IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.RECTANGLE);
                    ircBanner.addView(banner, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT));
                    ironSourceNative = banner;
                    banner.setBannerListener(new IronSourceNativeListener(this, ircBanner, tag));
                    IronSource.loadBanner(banner, ironSourceConfig.getString(tag));
                    break;
            }
            }else{
            listener.onNatAdFailed();
            }
        }
    }

    /**
     * Finds the next usable entry after network and calls loadNative, which may call back here.
     * The chain ends at the last entry with onNatAdFailed. One unity or tapdaq entry directly
     * after the current one is skipped: order [admob, unity, applovin], starting from admob, loads
     * applovin.
     */
    public void tryNextLoadNative(String network, String tag) throws JSONException {
        int current_network = networkOrder.indexOf(network);
        // Being last in the order means every later network has already been tried.
        if (current_network == networkOrder.size() - 1) {
            listener.onNatAdFailed();
            return;
        }
        if(networkOrder.get(networkOrder.indexOf(network)+1).equals("unity")){
            network = networkOrder.get(networkOrder.indexOf(network)+2);
        }else if(networkOrder.get(networkOrder.indexOf(network)+1).equals("tapdaq")){
            network = networkOrder.get(networkOrder.indexOf(network)+2);
        }else{
            network = networkOrder.get(networkOrder.indexOf(network)+1);
        }
        loadNative(network, tag);
    }

    /**
     * Same pattern as tryNextLoadNative, but only unity is skipped. A following tapdaq entry goes
     * to loadBanner, which reports onBanAdFailed for it.
     */
    public void tryNextLoadBanner(String network, String tag) throws JSONException {
        int current_network = networkOrder.indexOf(network);
        if (current_network == networkOrder.size() - 1) {
            listener.onBanAdFailed();
            return;
        }
        if(networkOrder.get(networkOrder.indexOf(network)+1).equals("unity")){
            network = networkOrder.get(networkOrder.indexOf(network)+2);
        }else{
            network = networkOrder.get(networkOrder.indexOf(network)+1);
        }
        loadBanner(network, tag);
    }

    /**
     * No entries are skipped, so each later network is tried in turn. Order [admob, unity] with an
     * empty admob tag tries unity, and an empty unity tag there ends in onIntAdFailed.
     */
    public void tryNextLoadInterstitial(String network, String tag) throws JSONException {
        int current_network = networkOrder.indexOf(network);
        if (current_network == networkOrder.size() - 1) {
            listener.onIntAdFailed();
            return;
        }
        network = networkOrder.get(networkOrder.indexOf(network)+1);
        loadInterstitial(network, tag);
    }

    // -------------------------------------- Show Interstitial --------------------------------------


    /*
        Show Interstitial
        Show interstitials from admob. unity. tapdaq. applovin. ironsource , cpnet
    */
    public void showInterstitial(String name,String tag) throws JSONException {
        // Each case checks its own readiness signal. If it is not ready, tryNextShowInterstitial
        // passes the request to the next entry, so a show request walks networkOrder from name
        // until one network is ready or the end sends onIntInterstitialFailed.
        switch (name){
            case "tapdaq":
                // Readiness is asked of Tapdaq for the same placement that loadInterstitial
                // requested.
                if(Tapdaq.getInstance().isVideoReady(activity, tapdaqConfig.getString(tag))) {
                    Tapdaq.getInstance().showVideo(activity, tapdaqConfig.getString(tag), new TapdaqDisplayListener(this, tag));
                }else{
                    tryNextShowInterstitial("tapdaq", tag);
                }
                break;

            case "admob":
                if (admobInterstitial != null) {
                    admobInterstitial.show(activity);
                }else{
                    tryNextShowInterstitial("admob", tag);
                }
                break;

            case "unity":
                // The load-failure flag is checked first. Otherwise an interstitial object must
                // exist before show is called.
                if(unityInterstitialLoadFailed) {
                    tryNextShowInterstitial("unity", tag);
                }else{
                    if(unityInterstitial != null){
                        unityInterstitial.show(new UnityInterstitialShowListener(this, tag));
                    }else{
                        tryNextShowInterstitial("unity", tag);
                    }
                }
                break;

            case "applovin":
                // A MAX ad that was created but is still loading fails isReady and moves on to the
                // next network.
                if(appLovinInterstitial != null && appLovinInterstitial.isReady()) {
                    appLovinInterstitial.showAd();
                } else {
                    tryNextShowInterstitial("applovin", tag);
                }
                break;

            case "startapp":
                if(tradPlusInterstitial.isReady()){
                    tradPlusInterstitial.showAd(activity, startAppData.getString(tag));
                }else{
                    tryNextShowInterstitial("startapp", tag);
                }
                break;

            case "ironsouce":
                if( ironSourceInterstitialReady) {
                    // The tag's value is passed as the IronSource placement to show.
                    IronSource.showInterstitial(ironSourceConfig.getString(tag));
                } else {
                    tryNextShowInterstitial("ironsouce", tag);
                }
                break;

            case "CPONET":
                // An empty promotion list reports onIntAdFailed here, while other failures in this
                // method report onIntInterstitialFailed.
                if(cpoNetArray.length() == 0){
                    listener.onIntAdFailed();
                    break;
                }
                try {
                    JSONObject cpoApp = cpoNetArray.getJSONObject(randomInt(0,cpoNetArray.length() - 1));
                    BottomSheetDialog cpoDialog = new BottomSheetDialog(context);
                    cpoDialog.setContentView(R.layout.bigfootowncpoint);

                    // Not cancelable, so back presses and outside taps do not dismiss it. Closing
                    // goes through BottomSheetDismissListener on the close view.
                    cpoDialog.setCancelable(false);

                    TextView installButton = cpoDialog.findViewById(R.id.installBtn);
                    TextView closeButton = cpoDialog.findViewById(R.id.closeBtn);

                    ((TextView)cpoDialog.findViewById(R.id.titleTV)).setText(cpoApp.getString("name"));
                    ((TextView)cpoDialog.findViewById(R.id.short_descriptionTV)).setText(cpoApp.getString("shortDescription"));
                    Glide.with(context).load(cpoApp.getString("preview")).into((ImageView) cpoDialog.findViewById(R.id.topIV));
                    Glide.with(context).load(cpoApp.getString("icon")).into((ImageView) cpoDialog.findViewById(R.id.iconIV));

                    TextView installsTV = cpoDialog.findViewById(R.id.intInstallsTV);
                    String[] installs = { "+10k", "+15k", "+20k", "+30k", "+50k" };
                    Random random = new Random();
                    int index = random.nextInt(installs.length);
                    String randomInstalls = installs[index];
                    // Same fixed-list count text and type rule as the banner and native CPONET
                    // cases.
                    if(cpoApp.getString("type").equals("Application")){
                        installsTV.setText(randomInstalls + " installs");
                    }else{
                        installsTV.setText(randomInstalls + " Reviews");
                    }

                    // Each "screenShot" entry is turned into a string with toString for the pager.
                    // A missing key throws and ends in the catch.
                    JSONArray jsonArray = cpoApp.getJSONArray("screenShot");
                    ArrayList<String> list = new ArrayList<>();
                    for (int i=0;i<jsonArray.length();i++){
                        list.add(jsonArray.get(i).toString());
                    }

                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    // A quarter of the screen width is padded on each side, leaving half for the
                    // current page. On 1080 px that is 270 px per side and 540 px in the centre,
                    // so neighbouring screenshots show at the edges.
                    int width = displayMetrics.widthPixels / 4;
                    ViewPager view_Pager = cpoDialog.findViewById(R.id.viewpager);
                    view_Pager.setPadding(width, 0, width, 0);
                    view_Pager.setPageTransformer(false, new ScreenshotPageTransformer());
                    view_Pager.setAdapter(new StringPagerAdapter(activity.getApplicationContext(), list));

                    SpringDotsIndicator springDotsIndicator = cpoDialog.findViewById(R.id.dots_indicator);
                    springDotsIndicator.setViewPager(view_Pager);

                    cpoDialog.findViewById(R.id.interstitial_install).setOnClickListener(new TargetClickListener(this, cpoApp));
                    cpoDialog.findViewById(R.id.interstitial_close).setOnClickListener(new BottomSheetDismissListener(this, cpoDialog ));

                    // The show listener is a single shared instance rather than one created per
                    // dialog.
                    cpoDialog.setOnShowListener(BottomSheetShowListener.instance);
                    cpoDialog.show();

                } catch (Exception  e) {
                    // Any exception while building the dialog reports onIntInterstitialFailed, and
                    // nothing is shown.
                    listener.onIntInterstitialFailed();
                    break;
                }
                break;
        }
    }
// -------------------------------------------------------------------------------------------------
    public void tryNextShowInterstitial(String network, String tag) throws JSONException {
        // No entries are skipped, so every later network gets a showInterstitial turn. Order
        // [admob, applovin] with no admob ad and applovin not ready ends in
        // onIntInterstitialFailed.
        int current_network = networkOrder.indexOf(network);
        if(current_network == networkOrder.size()-1){
            listener.onIntInterstitialFailed();
            return;
        }
        network = networkOrder.get(networkOrder.indexOf(network)+1);
        showInterstitial(network,tag);
    }

    // -------------------------------------- Tapdaq Initialization Listener -------------------------------------

    public class TapdaqInitListener extends TMInitListener {

        /**
         * Both callbacks only defer to TMInitListener, so the Tapdaq init outcome changes no state
         * in this class.
         */
        @Override
        public void didInitialise() {
            super.didInitialise();
        }

        @Override
        public void didFailToInitialise(TMAdError error) {
            super.didFailToInitialise(error);
        }
    }
// -------------------------------------------------------------------------------------------------


    public void parseConfig(String result) { try { JSONObject object = new JSONObject(result);
            // Each getString, getInt or getJSONArray throws JSONException when its key is missing.
            // Nothing after it runs then: not networkOrder, saving or the activity start. The
            // catch below hands the failure to VolleyErrorHandler, as a failed request, and that
            // opens the no-net screen.
            onesignalId = object.getString("onsignalid");
            // Keys are read exactly as the server spells them, such as "cpobtn", "Updateto" and
            // "KyStufing". A name that differs from the response fails the whole parse.
            cpoButton = object.getString("cpobtn");
            cpoTarget   = object.getString("cpotarget");
            status      = object.getString("status");
            updateTo    = object.getString("Updateto");
            extraKey    = object.getString("KyStufing");
            cpoLevel    = object.getInt("CPO");
            forceLevel  = object.getInt("FORCE");
            admobArray  = object.getJSONArray("admob");
            cpoNetArray  = object.getJSONArray("CPONET");
            // Only element 0 of each network's array is used. An empty array throws JSONException
            // and ends the parse.
            unityConfig = object.getJSONArray("unity").getJSONObject(0);
            ironSourceConfig = object.getJSONArray("ironsouce").getJSONObject(0);
            tapdaqConfig = object.getJSONArray("tapdaq").getJSONObject(0);
            appLovinConfig = object.getJSONArray("applovin").getJSONObject(0);
            startAppData = object.getJSONArray("startapp").getJSONObject(0);
            // must be present, its content is not used here
            object.getJSONArray("pushnot");

            // Held in a local until networkOrder is rebuilt below.
            JSONArray networks = object.getJSONArray("Networks");
            titlesArray  = object.getJSONArray("titles");
            contentArray  = object.getJSONArray("content");
            // An empty onesignalId skips both OneSignal calls. A missing "onsignalid" key throws before
            // this point.
            if(!onesignalId.isEmpty()) {
                OneSignal.initWithContext(activity);
                OneSignal.setAppId(onesignalId);
            }
            Random random = new Random();
            // admobConfig is one random element: with 3 entries, randomInt(0, 2) is used. An empty
            // "admob" array gives randomInt(0, -1), where nextInt(0) throws
            // IllegalArgumentException, which is caught below.
            admobConfig = admobArray.getJSONObject(randomInt(0, admobArray.length() - 1));

            // networkOrder is static, so it is emptied first and a second parse does not list
            // every network twice. SDKs start here only when FORCE is 1; otherwise initNetwork
            // must be called separately.
            networkOrder.clear();
            // Entries are added in array order through toString. With FORCE equal to 1,
            // initNetwork runs for each one, and a JSONException from it, such as a missing
            // ironsouce "AppId", stops the loop and reaches the catch.
            if (networks.length() >= 1) { for (int x = 0; x < networks.length(); x++) { networkOrder.add(networks.get(x).toString()); if (forceLevel == 1) { initNetwork(networks.get(x).toString()); } } }

            // The raw response string is stored before the next screen is started.
            saveData(result);

            // Opens bigfootactstart through the context field rather than the activity.
            Intent intent = new Intent(activity, bigfootactstart.class);
            context.startActivity(intent);

            saveData(result); } catch (Exception e) {
            // Any exception, not only JSON errors, is wrapped as a Volley ParseError and passed to
            // a VolleyErrorHandler built with this instance.
            new VolleyErrorHandler(this).onErrorResponse(new com.android.volley.ParseError(e));
        }
    }
    // -------------------------------------- Utils --------------------------------------
    public int randomInt(int min, int max) { Random rand = new Random(); return rand.nextInt((max - min) + 1) + min; }
    /**
     * With action "URL" it opens url directly. Any other action ignores url and opens this app's
     * own store page, first through the market scheme and then through the https store page if no
     * activity handles market links.
     */
    public void openUrlOrStore(String url, Context context, String action) { if (action.equals("URL")) { Intent openURL = new Intent(Intent.ACTION_VIEW); openURL.setData(Uri.parse(url)); context.startActivity(openURL); } else { try { context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))); } catch (ActivityNotFoundException anfe) { context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()))); } } }

    /**
     * Two separate editor commits, each applied asynchronously: "DataSaved" holds the raw JSON and
     * "adsSaved" marks that it exists. The method returns true in every case.
     */
    public final boolean saveData(String result) {
        dataStore.prefs.edit().putString("DataSaved",result).apply();
        dataStore.prefs.edit().putBoolean("adsSaved",true).apply();
        return true;
    }

}
