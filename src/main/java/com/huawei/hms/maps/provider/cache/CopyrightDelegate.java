package com.huawei.hms.maps.provider.cache;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.maps.MapClientIdentify;
import com.huawei.hms.maps.foundation.cache.ServiceUrlCache;
import com.huawei.hms.maps.foundation.cache.ServiceUrlCallable;
import com.huawei.hms.maps.foundation.utils.ClientInfoUtils;
import com.huawei.hms.maps.foundation.utils.CopyrightRequestUtils;
import com.huawei.hms.maps.foundation.utils.CountryCodeUtils;
import com.huawei.hms.maps.provider.client.copyright.CopyrightClient;
import com.huawei.hms.maps.provider.client.copyright.dto.CopyrightRequestDTO;
import com.huawei.hms.maps.provider.client.copyright.dto.CopyrightResponseDTO;
import com.huawei.hms.maps.provider.huawei.adv.R;
import com.huawei.hms.maps.provider.logpush.LogPushReporter;
import com.huawei.hms.maps.provider.logpush.dto.ClickEventDTO;
import com.huawei.hms.maps.provider.util.CopyrightWebViewDialog;
import com.huawei.hms.maps.provider.util.LegalDialog;
import com.huawei.hms.maps.utils.LogM;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class CopyrightDelegate implements CopyrightWebViewDialog.DismissCallback {
    private static final String TAG = "CopyrightDelegate";

    /**
     * Appended with no separator to the fetched website address to form petalMapsUrl.
     */
    private static final String PETAL_MAPS_HMS_URL_EN = "en/mobileservices/petalmaps/";

    private static final String FANS_BUNDLE_NAME = "com.huawei.maps.app";

    /**
     * URI given to an ACTION_VIEW intent by openPetalMaps.
     */
    private static final String PETALMAPS_SCHEME = "petalmaps://nearbySearch";

    private static final String ENGLISH = "en";

    /**
     * A value of -1 marks a margin that has not been set. createLegalLayout replaces each such
     * margin with a dimension resource, and setPadding treats -1 in top, end and bottom as part of
     * the watch show/hide signal.
     */
    private static final int SET_PADING_STYLE_DEFAULT = -1;

    /**
     * Passed to ServiceUrlCallable to choose which address is requested.
     */
    private static final int REQUEST_URL_PETALMAPS = 1;

    private static final int REQUEST_URL_COPYRIGHT = 2;

    private static String language = ENGLISH;

    /**
     * Current corner of the mark. applyGravity has margins only for the four start/end by
     * top/bottom combinations.
     */
    private int gravity = Gravity.START | Gravity.BOTTOM;

    private boolean petalMapsInstalled;

    private Context context;

    private LegalDialog legalDialog;

    private FrameLayout.LayoutParams layoutParams;

    private LinearLayout legalLayout;

    private String htmlData;

    /**
     * Parent width minus mark width, in pixels. It is computed lazily by checkHorizontalScope and
     * kept once it is nonzero.
     */
    private int cachedHorizontalDiff;

    /**
     * Parent height minus mark height, in pixels. It is kept the same way by checkVerticalScope.
     */
    private int cachedVerticalDiff;

    private LayoutInflater inflater;

    /**
     * True from loadCopyrightData until finishCopyrightRequest, and this includes the fallback
     * address request. While it is true, statement taps are deferred instead of shown.
     */
    private volatile boolean requestingCopyright;

    /**
     * Set by a statement tap during a request and consumed by finishCopyrightRequest, which shows
     * the dialog then.
     */
    private volatile boolean pendingCopyrightShow;

    /**
     * True only while the website address request runs. It stays false when a cached address was
     * found.
     */
    private volatile boolean requestingPetalMaps;

    /**
     * Set by openPetalMaps when it needs the address that is still being fetched. The address
     * result handlers clear it.
     */
    private volatile boolean petalMapsPending;

    private String countryCode;

    /**
     * Observer of the running statement or statement-address request, kept so
     * cancelCopyrightRequest can dispose it.
     */
    private Disposable copyrightSubscription;

    /**
     * Observer of the running website address request, kept so cancelPetalMapsRequest can dispose
     * it.
     */
    private Disposable petalMapsSubscription;

    private CopyrightWebViewDialog copyrightDialog;

    // path of the copyright statement page, appended to the copyright address
    private String copyrightPath = "consumer/" + language
            + "/doc/development/HMSCore-Guides/map-data-copyright-statement-0000001050166543";

    /**
     * Statement page address. It stays null unless the address request returns a non-empty
     * address.
     */
    private String copyrightUrl = null;

    /**
     * Website address used by openPetalMapsWebsite. It comes from the cache or from
     * PetalMapsUrlConsumer.
     */
    private String petalMapsUrl = null;

    /**
     * Margins are in pixels. All four are replaced together by setPadding, and only after
     * checkPadding accepts them.
     */
    private int marginStart = SET_PADING_STYLE_DEFAULT;

    private int marginTop = SET_PADING_STYLE_DEFAULT;

    private int marginEnd = SET_PADING_STYLE_DEFAULT;

    private int marginBottom = SET_PADING_STYLE_DEFAULT;

    /**
     * The context is used for resources, system services, the package manager and startActivity.
     * reset sets it to null.
     */
    public CopyrightDelegate(Context context) {
        this.context = context;
    }

    public LinearLayout createView() {
        return createLegalLayout(context);
    }

    /**
     * Returns the delegate to its state before createView. The margins and the cached size
     * differences are not reset, so a later layout keeps any margins set through setPadding.
     */
    public void reset() {
        htmlData = null;
        layoutParams = null;
        petalMapsInstalled = false;
        legalLayout = null;
        requestingCopyright = false;
        pendingCopyrightShow = false;
        requestingPetalMaps = false;
        petalMapsPending = false;
        gravity = Gravity.START | Gravity.BOTTOM;
        if (copyrightDialog != null) {
            if (copyrightDialog.isShowing()) {
                copyrightDialog.dismiss();
            }
            copyrightDialog = null;
        }
        if (legalDialog != null) {
            if (legalDialog.isShowing()) {
                legalDialog.dismiss();
            }
            legalDialog = null;
        }
        // Disposing both observers keeps their consumers from acting on a delegate whose dialogs
        // and layout are gone.
        cancelCopyrightRequest();
        cancelPetalMapsRequest();
        context = null;
    }

    /**
     * Requests the copyright statement and the Petal Maps website address.
     */
    private void loadCopyrightData() {
        // Set before either branch, so a statement tap is deferred during the direct request and
        // during the address request alike.
        requestingCopyright = true;
        // With direct requests disabled, only the address is fetched. Otherwise the HTML is
        // fetched, and both its failure paths fall back to requestCopyrightUrl.
        if (!CopyrightRequestUtils.isDirectRequestEnabled()) {
            requestCopyrightUrl();
        } else {
            CopyrightRequestDTO requestDTO = new CopyrightRequestDTO();
            // Disposes any earlier statement request, so only this request's result reaches the
            // consumers.
            cancelCopyrightRequest();
            Callable<CopyrightResponseDTO> callable = () -> requestCopyright(requestDTO);
            Scheduler scheduler = Schedulers.c;
            Observable observable = new ObservableFromCallable<>(callable)
                    .i(scheduler)
                    .l(scheduler)
                    .g(AndroidSchedulers.mainThread());
            LambdaObserver observer = new LambdaObserver<>(new HtmlDataConsumer(), new HtmlDataErrorConsumer());
            observable.a(observer);
            // Kept so that finishCopyrightRequest, reset or a fallback request can dispose it.
            copyrightSubscription = observer;
        }
        // A non-empty cached website address is used as is. No request starts, so
        // requestingPetalMaps stays false.
        String cache = getCachedPetalMapsUrl();
        petalMapsUrl = cache;
        if (!TextUtils.isEmpty(cache)) {
            return;
        }
        requestingPetalMaps = true;
        // Disposes any earlier website address request before a new one starts.
        cancelPetalMapsRequest();
        Scheduler scheduler = Schedulers.c;
        Observable observable = new ObservableFromCallable<>(new ServiceUrlCallable(REQUEST_URL_PETALMAPS))
                .i(scheduler)
                .l(scheduler)
                .g(AndroidSchedulers.mainThread());
        LambdaObserver observer = new LambdaObserver<>(new PetalMapsUrlConsumer(), new PetalMapsUrlErrorConsumer());
        observable.a(observer);
        petalMapsSubscription = observer;
    }

    /**
     * Success handler for the direct statement request.
     */
    public class HtmlDataConsumer implements Consumer<CopyrightResponseDTO> {
        private HtmlDataConsumer() {}

        @Override
        public void accept(CopyrightResponseDTO copyrightResponseDTO) {
            onHtmlDataReceived(copyrightResponseDTO);
        }

        private void onHtmlDataReceived(CopyrightResponseDTO copyrightResponseDTO) {
            // A null response or a null or empty body counts as failure and falls back to the address
            // request. requestingCopyright stays true, so a pending click waits for that result.
            if (copyrightResponseDTO == null || TextUtils.isEmpty(copyrightResponseDTO.getResponseString())) {
                LogM.e(TAG, "get copyright statement html data failed: htmlData = null");
                callRequestCopyrightUrl(CopyrightDelegate.this);
                return;
            }
            // The HTML is stored before finishing, so a deferred tap shows it.
            setHtmlData(CopyrightDelegate.this, copyrightResponseDTO.getResponseString());
            callFinishCopyrightRequest(CopyrightDelegate.this);
        }
    }

    public class HtmlDataErrorConsumer implements Consumer<Throwable> {
        private HtmlDataErrorConsumer() {}

        @Override
        public void accept(Throwable throwable) {
            onHtmlDataError(throwable);
        }

        /**
         * A thrown error takes the same fallback as an empty body and leaves requestingCopyright
         * true.
         */
        private void onHtmlDataError(Throwable throwable) {
            LogM.e(TAG, "get copyright statement html data failed: " + throwable.getMessage(), true);
            callRequestCopyrightUrl(CopyrightDelegate.this);
        }
    }

    public class CopyrightUrlConsumer implements Consumer<String> {
        private CopyrightUrlConsumer() {}

        @Override
        public void accept(String copyrightAddress) {
            onCopyrightUrlReceived(copyrightAddress);
        }

        private void onCopyrightUrlReceived(String copyrightAddress) {
            if (!TextUtils.isEmpty(copyrightAddress)) {
                LogM.e(TAG, "copyrightAddress="+copyrightAddress);
                String url = copyrightAddress + CopyrightDelegate.this.copyrightPath;
                setCopyrightUrl(CopyrightDelegate.this, url);
            } else {
                LogM.e(TAG, "get copyright statement address failed: copyrightAddress = null");
            }
            callFinishCopyrightRequest(CopyrightDelegate.this);
        }
    }

    public class CopyrightUrlErrorConsumer implements Consumer<Throwable> {
        private CopyrightUrlErrorConsumer() {}

        @Override
        public void accept(Throwable throwable) {
            onCopyrightUrlError(throwable);
        }

        private void onCopyrightUrlError(Throwable throwable) {
            LogM.e(TAG, "get copyright statement address failed: " + throwable.getMessage(), true);
            callFinishCopyrightRequest(CopyrightDelegate.this);
        }
    }

    public class PetalMapsUrlConsumer implements Consumer<String> {
        private PetalMapsUrlConsumer() {}

        @Override
        public void accept(String downloadAddress) {
            onPetalMapsUrlReceived(downloadAddress);
        }

        /**
         * Handles the website address and completes a tap that was waiting for it.
         */
        private void onPetalMapsUrlReceived(String downloadAddress) {
            // Disposes the observer that just delivered, then clears the flag so later taps no
            // longer wait.
            callCancelPetalMapsRequest(CopyrightDelegate.this);
            setRequestingPetalMaps(CopyrightDelegate.this, false);
            if (!TextUtils.isEmpty(downloadAddress)) {
                // For example, an address X becomes X followed by PETAL_MAPS_HMS_URL_EN.
                setPetalMapsUrl(CopyrightDelegate.this, downloadAddress + PETAL_MAPS_HMS_URL_EN);
                if (isPetalMapsPending(CopyrightDelegate.this)) {
                    setPetalMapsPending(CopyrightDelegate.this, false);
                    callOpenPetalMapsWebsite(CopyrightDelegate.this);
                }
            } else {
                LogM.e(TAG, "get Petalmaps website address failed: " + "downloadAddress = null");
                // With no address, a waiting tap is dropped after logging, and no browser is
                // opened.
                if (isPetalMapsPending(CopyrightDelegate.this)) {
                    LogM.e(TAG, "show Petalmaps website page failed");
                    setPetalMapsPending(CopyrightDelegate.this, false);
                }
            }
        }
    }

    public class PetalMapsUrlErrorConsumer implements Consumer<Throwable> {
        private PetalMapsUrlErrorConsumer() {}

        @Override
        public void accept(Throwable throwable) {
            onPetalMapsUrlError(throwable);
        }

        /**
         * Same cleanup as an empty address: the flag and any pending tap are cleared, and nothing
         * is opened.
         */
        private void onPetalMapsUrlError(Throwable throwable) {
            callCancelPetalMapsRequest(CopyrightDelegate.this);
            LogM.e(TAG, "get Petalmaps website address failed: " + throwable.getMessage(), true);
            setRequestingPetalMaps(CopyrightDelegate.this, false);
            if (isPetalMapsPending(CopyrightDelegate.this)) {
                LogM.e(TAG, "show Petalmaps website page failed");
                setPetalMapsPending(CopyrightDelegate.this, false);
            }
        }
    }

    /**
     * Shows the dialog with the copyright statement, Petal Maps and cancel items,
     * creating it on first use.
     */
    private void showCopyrightDialog() {
        // The dialog is built on the first call and reused after that. If it cannot be built, the
        // call is reported as a failed "logo" event.
        try {
            if (legalDialog == null) {
                Context appContext = MapClientIdentify.getAppContext();

                // inflater is set only by createLegalLayout, so the dialog cannot be built before
                // createView.
                if (appContext == null || inflater == null) {
                    LogM.e(TAG, "onLegalMarkClicked: create copyright dialog failed: appContext == null");
                } else {
                    View contentView = inflater.inflate(R.layout.layout_copyright_dialog, null);

                    countryCode = CountryCodeUtils.getCountryCode();
                    LogM.d(TAG, "country code is " + countryCode);
                    TextView statement = contentView.findViewById(R.id.tvMapStatement);
                    TextView petalMaps = contentView.findViewById(R.id.tvMapPetal);
                    // Both cases of the code are accepted. Other codes keep the labels defined in
                    // the layout, and only these two labels are replaced with Chinese text.
                    if (countryCode != null && (countryCode.equals("CN") || countryCode.equals("cn"))) {
                        statement.setText("地图数据版权声明");
                        petalMaps.setText("探索花瓣地图");
                    }

                    // The codes 0, 1 and 2 route in AddressClickListener to the statement item,
                    // the app/website item and cancel.
                    contentView.findViewById(R.id.copyright_dialog_legal)
                            .setOnClickListener(new AddressClickListener(CopyrightDelegate.this, 0));
                    contentView.findViewById(R.id.copyright_dialog_petal_maps)
                            .setOnClickListener(new AddressClickListener(CopyrightDelegate.this, 1));
                    contentView.findViewById(R.id.copyright_dialog_cancel)
                            .setOnClickListener(new AddressClickListener(CopyrightDelegate.this, 2));
                    legalDialog = new LegalDialog(appContext, contentView);
                }
            }
            if (legalDialog != null) {
                legalDialog.show();
                logEvent("logo", "success");
                return;
            }
        } catch (Exception e) {
            LogM.e(TAG, "show copyright dialog failed: " + e.getMessage(), true);
        }
        logEvent("logo", "failed");
    }

    /**
     * Applies gravity, margins and the click listener to the legal layout.
     * On a watch the mark is not clickable and, on the first layout, is centred at the bottom.
     */
    private void updateLayout(boolean isLandscape) {
        // Does nothing before createLegalLayout has run, or after reset.
        if (legalLayout == null || layoutParams == null || context == null) {
            return;
        }
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_WATCH) {
            // Child 0 is the tappable mark. On a watch its listener is removed, so the dialog
            // cannot be opened there.
            legalLayout.getChildAt(0).setOnClickListener(null);
            if (isLandscape) {
                // Overwrites the gravity field, so later calls keep bottom-centre until setGravity
                // changes it. Only bottomMargin is applied here; applyGravity is skipped.
                gravity = Gravity.BOTTOM | Gravity.CENTER;
                layoutParams.bottomMargin = marginBottom;
            } else {
                applyGravity(gravity);
            }
        } else {
            // Code 3 routes taps on the mark to onLogoClicked.
            legalLayout.getChildAt(0).setOnClickListener(
                    new AddressClickListener(CopyrightDelegate.this, 3));
            applyGravity(gravity);
        }
        // The gravity is written even when applyGravity hit its default case, so the layout always
        // follows the field.
        layoutParams.gravity = gravity;
        legalLayout.setLayoutParams(layoutParams);
    }

    /**
     * Sets the margins that belong to the given gravity.
     */
    private void applyGravity(int applyGravity) {
        // For each corner, the two margins toward that corner get the stored values and the two
        // opposite margins are zeroed, so switching corners leaves no stale margin. For example,
        // START|BOTTOM with marginStart 24 and marginBottom 16 gives start 24, bottom 16, end 0
        // and top 0.
        switch (applyGravity) {
            case Gravity.START | Gravity.BOTTOM:
                layoutParams.setMarginStart(marginStart);
                layoutParams.bottomMargin = marginBottom;
                layoutParams.setMarginEnd(0);
                layoutParams.topMargin = 0;
                break;
            case Gravity.START | Gravity.TOP:
                layoutParams.setMarginStart(marginStart);
                layoutParams.topMargin = marginTop;
                layoutParams.setMarginEnd(0);
                layoutParams.bottomMargin = 0;
                break;
            case Gravity.END | Gravity.BOTTOM:
                layoutParams.setMarginEnd(marginEnd);
                layoutParams.bottomMargin = marginBottom;
                layoutParams.setMarginStart(0);
                layoutParams.topMargin = 0;
                break;
            case Gravity.END | Gravity.TOP:
                layoutParams.setMarginEnd(marginEnd);
                layoutParams.topMargin = marginTop;
                layoutParams.bottomMargin = 0;
                layoutParams.setMarginStart(0);
                break;
            // Any other gravity, such as CENTER, leaves the current margins unchanged.
            default:
                LogM.d(TAG, "gravity is other");
                break;
        }
    }

    /**
     * Dismisses the copyright dialog.
     *
     * @param view clicked view
     */
    private void dismissLegalDialog(View view) {
        if (legalDialog != null) {
            legalDialog.dismiss();
        }
    }

    /**
     * Shows the copyright statement, or defers it until the running request has finished.
     */
    public void showCopyrightStatement() {
        LogM.e(TAG, "onCopyrightStatementClicked: isRequestingCopyright = " + requestingCopyright);
        // While a request runs, the tap is only remembered, and finishCopyrightRequest shows the
        // dialog when the request ends.
        if (requestingCopyright) {
            pendingCopyrightShow = true;
        } else {
            showWebDialog(copyrightUrl, htmlData);
        }
    }

    /**
     * The view argument is unused. The statement is requested first and the menu dialog is closed
     * afterwards.
     */
    private void onStatementItemClicked(View view) {
        showCopyrightStatement();
        dismissLegalDialog(null);
    }

    /**
     * Shows the copyright statement WebView dialog with the given address or html data.
     */
    private void showWebDialog(String copyrightAddress, String htmlData) {
        try {
            // Only null is checked here, so empty strings still reach the dialog.
            if (htmlData == null && copyrightAddress == null) {
                LogM.e(TAG, "show copyright statement dialog failed");
                return;
            }
            // Built once and reused. The callback routes onDismissRequest back to this delegate.
            if (copyrightDialog == null) {
                Context appContext = MapClientIdentify.getAppContext();
                if (appContext == null) {
                    LogM.e(TAG,
                            "showWebViewDialog: show copyright WebView dialog failed: appContext == null");
                } else {
                    copyrightDialog = new CopyrightWebViewDialog(appContext, inflater);
                    copyrightDialog.setDismissCallback(this);
                }
            }
            if (copyrightDialog != null) {
                copyrightDialog.setContent(copyrightAddress, htmlData);
                copyrightDialog.show();
                logEvent("copyright", "success");
                return;
            }
        } catch (Exception e) {
            LogM.e(TAG, "show copyright WebView dialog failed: " + e.getMessage(), true);
        }
        logEvent("copyright", "failed");
    }

    /**
     * Ends the copyright request and shows the statement if a click was waiting for it.
     */
    private void finishCopyrightRequest() {
        // Disposes the observer that just delivered. The flag is cleared before the pending check,
        // so taps after this point show the dialog directly.
        cancelCopyrightRequest();
        requestingCopyright = false;
        if (pendingCopyrightShow) {
            pendingCopyrightShow = false;
            // TextUtils is used here, so empty strings also count as missing, which is stricter
            // than showWebDialog's null check.
            if (TextUtils.isEmpty(htmlData) && TextUtils.isEmpty(copyrightUrl)) {
                LogM.e( TAG, "show copyright statement dialog failed: "
                        + "htmlData = null && copyrightUrl = null");
                logEvent("copyright", "failed");
            } else {
                showWebDialog(copyrightUrl, htmlData);
            }
        }
    }

    /**
     * Requests the copyright statement address.
     */
    private void requestCopyrightUrl() {
        cancelCopyrightRequest();
        Scheduler scheduler = Schedulers.c;
        Observable observable = new ObservableFromCallable<>(new ServiceUrlCallable(REQUEST_URL_COPYRIGHT))
                .i(scheduler)
                .l(scheduler)
                .g(AndroidSchedulers.mainThread());
        LambdaObserver observer = new LambdaObserver<>(new CopyrightUrlConsumer(), new CopyrightUrlErrorConsumer());
        observable.a(observer);
        copyrightSubscription = observer;
    }

    /**
     * Disposes the running copyright request.
     */
    private void cancelCopyrightRequest() {
        // Calling it with no running request does nothing.
        if (copyrightSubscription != null && !copyrightSubscription.isDisposed()) {
            copyrightSubscription.dispose();
            copyrightSubscription = null;
            LogM.d(TAG, "unSubscribe request Copyright");
        }
    }

    /**
     * Opens the Petal Maps website in a browser.
     */
    private void openPetalMapsWebsite() {
        // Only null is rejected; an empty address still goes to Uri.parse.
        if (petalMapsUrl == null) {
            LogM.e(TAG, "show Petalmaps website page failed: downloadUrl = null");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(petalMapsUrl));
            if (context != null) {
                context.startActivity(intent);
                return;
            }
        } catch (Exception e) {
            LogM.e(TAG, "open browse for Petalmaps website failed: " + e.getMessage(), true);
        }
        // Reached when context is null or startActivity threw.
        LogM.e(TAG, "open browse for Petalmaps website failed: find browse failed");
    }

    /**
     * Disposes the running Petal Maps website address request.
     */
    private void cancelPetalMapsRequest() {
        if (petalMapsSubscription != null && !petalMapsSubscription.isDisposed()) {
            petalMapsSubscription.dispose();
            petalMapsSubscription = null;
            LogM.d(TAG, "unSubscribe request PetalMapsWebsiteUrl");
        }
    }

    private String getCachedPetalMapsUrl() {
        return ServiceUrlCache.getPetalMapsUrl();
    }

    private void onLogoClicked(View view) {
        showCopyrightDialog();
    }

    /**
     * Opens Petal Maps and dismisses the copyright dialog.
     */
    private void onPetalMapsItemClicked(View view) {
        openPetalMaps();
        dismissLegalDialog(null);
    }

    /**
     * Tries the app's URI scheme first. Only an exception from startActivity, such as no handler
     * for the scheme, leads to the website fallback. With a null context nothing is started and
     * the method returns without a fallback.
     */
    public void openPetalMaps() {
        petalMapsInstalled = isApkInstalled(context, FANS_BUNDLE_NAME);
        LogM.e(TAG, "onPetalMapsClicked: isApkExist = " + petalMapsInstalled);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData( Uri.parse(PETALMAPS_SCHEME));
            if (context != null) {
                logEvent("exploreapp", "openapp");
                context.startActivity(intent);
            }
            return;
        } catch (Exception e) {
            LogM.e(TAG, "open petal maps app failed: " + e.getMessage(), true);
        }
        // From here on the tap is reported as going to the home page.
        logEvent("exploreapp", "tohomepage");

        // A cached address wins. Without one, a running request defers the tap through
        // petalMapsPending. Otherwise openPetalMapsWebsite uses whatever petalMapsUrl holds.
        String cacheAddress = getCachedPetalMapsUrl();
        if (!TextUtils.isEmpty(cacheAddress)) {
            petalMapsUrl = cacheAddress;
        } else {
            if (requestingPetalMaps) {
                petalMapsPending = true;
                return;
            }
        }
        openPetalMapsWebsite();
    }

    /**
     * check apk isExist
     *
     * @param context     context used to query the package manager
     * @param packageName package name of the app
     * @return true is exist
     */
    public boolean isApkInstalled(Context context, String packageName) {
        // getApplicationInfo throws NameNotFoundException for a missing package, which yields
        // false. An empty name returns false without a lookup.
        try {
            if (!TextUtils.isEmpty(packageName)) {
                PackageManager packageManager = context.getPackageManager();
                packageManager.getApplicationInfo(packageName, 0);
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogM.e(TAG, "check apk exist failed: " + e.getMessage(), true);
        }
        return false;
    }

    /**
     * Sets the gravity of the legal mark if the current margins are valid.
     *
     * @param gravity new gravity
     */
    public void setGravity(int gravity) {
        // Validates the stored margins, not the new gravity. While the parent is unmeasured, the
        // size differences are 0 and any positive margin fails, so the gravity is silently
        // dropped.
        if (checkPadding(marginStart, marginTop, marginEnd, marginBottom)) {
            this.gravity = gravity;
            updateLayout(false);
        }
    }

    /**
     * Creates the legal mark layout and starts loading the copyright data.
     *
     * @param context context used for resources and inflation
     * @return the legal layout
     */
    private LinearLayout createLegalLayout(Context context) {
        // Only margins still at -1 are read from resources, so margins set earlier through
        // setPadding survive a later createView.
        if (marginStart == SET_PADING_STYLE_DEFAULT) {
            marginStart = context.getResources().getDimensionPixelOffset(R.dimen.legal_margin_start);
        }
        if (marginTop == SET_PADING_STYLE_DEFAULT) {
            marginTop = context.getResources().getDimensionPixelOffset(R.dimen.legal_margin_top);
        }
        if (marginEnd == SET_PADING_STYLE_DEFAULT) {
            marginEnd = context.getResources().getDimensionPixelOffset(R.dimen.legal_margin_end);
        }
        if (marginBottom == SET_PADING_STYLE_DEFAULT) {
            marginBottom = context.getResources().getDimensionPixelOffset(R.dimen.legal_margin_bottom);
        }

        inflater = LayoutInflater.from(context);
        View legalView = inflater.inflate(R.layout.layout_water_mark, null);
        legalLayout = (LinearLayout) legalView.findViewById(R.id.legal_layout);
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Passes true, so on a watch the first layout takes the bottom-centre branch.
        updateLayout(true);
        // A failure while starting the requests is logged, and the layout is still returned.
        try {
            loadCopyrightData();
        } catch (Exception e) {
            LogM.e(TAG, "init copyright url failed: " + e.getMessage(), true);
        }
        return legalLayout;
    }

    /**
     * Checks that the margins fit into the parent.
     *
     * @param marginStart  start scope
     * @param marginTop    top scope
     * @param marginEnd    end scope
     * @param marginBottom bottom scope
     * @return true is valid
     */
    private boolean checkPadding(int marginStart, int marginTop, int marginEnd, int marginBottom) {
        // && stops at the first failing side, so only that side is logged.
        return checkHorizontalScope("paddingStart", marginStart)
                && checkHorizontalScope("paddingEnd", marginEnd)
                && checkVerticalScope("paddingBottom", marginBottom)
                && checkVerticalScope("paddingTop", marginTop);
    }

    /**
     * check layout set start & end is valid
     *
     * @param name   name used in the log
     * @param setAim start or end
     * @return true if the value is in range
     */
    private boolean checkHorizontalScope(String name, int setAim) {
        // The difference is recomputed only while the cached value is 0. The first nonzero result
        // is kept even if the parent later resizes.
        if (cachedHorizontalDiff == 0 && legalLayout != null) {
            if (legalLayout.getParent() instanceof ViewGroup) {
                cachedHorizontalDiff = ((ViewGroup) legalLayout.getParent()).getWidth()
                        - legalLayout.getWidth();
            }
        }
        // For example, a parent 1080 wide with a mark 200 wide gives 880: 0 to 880 is accepted,
        // while 900 and -1 are rejected.
        boolean isHorizontalPermission = setAim >= 0 && setAim <= cachedHorizontalDiff;
        if (!isHorizontalPermission) {
            LogM.e(TAG, "checkHorizontalScope Failed: " + name + " is out of range");
        }
        return isHorizontalPermission;
    }

    /**
     * check layout set top & bottom is valid
     *
     * @param name   name used in the log
     * @param setAim top or bottom
     * @return true if the value is in range
     */
    private boolean checkVerticalScope(String name, int setAim) {
        // Cached the same way as the horizontal difference, using heights.
        if (cachedVerticalDiff == 0 && legalLayout != null) {
            if (legalLayout.getParent() instanceof ViewGroup) {
                cachedVerticalDiff = ((ViewGroup) legalLayout.getParent()).getHeight()
                        - legalLayout.getHeight();
            }
        }
        // For example, a parent 1920 high with a mark 60 high accepts 0 to 1860.
        boolean isVerticalPermission = setAim >= 0 && setAim <= cachedVerticalDiff;
        if (!isVerticalPermission) {
            LogM.e(TAG, "checkVerticalScope Failed: " + name + " is out of range");
        }
        return isVerticalPermission;
    }

    /**
     * Sets the margins of the legal mark. On a watch, a start margin of Integer.MAX_VALUE or
     * Integer.MIN_VALUE with all other margins -1 shows or hides the mark instead.
     *
     * @param marginStart  start offset
     * @param marginTop    top offset
     * @param marginEnd    end offset
     * @param marginBottom bottom offset
     * @return true if the margins were applied
     */
    public boolean setPadding(int marginStart, int marginTop, int marginEnd, int marginBottom) {
        // Returns false before createView, since there is no layout to move.
        if (legalLayout == null) {
            return false;
        }
        UiModeManager uiModeManager =
                (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager != null
                && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_WATCH) {
            // For example, on a watch (Integer.MAX_VALUE, -1, -1, -1) makes the mark visible and
            // returns false. Any other combination falls through to the normal margin check.
            boolean isPanelReset =
                    marginTop == SET_PADING_STYLE_DEFAULT
                            && marginEnd == SET_PADING_STYLE_DEFAULT
                            && marginBottom == SET_PADING_STYLE_DEFAULT;
            if (marginStart == Integer.MAX_VALUE && isPanelReset) {
                legalLayout.setVisibility(View.VISIBLE);
                return false;
            } else if (marginStart == Integer.MIN_VALUE && isPanelReset) {
                legalLayout.setVisibility(View.GONE);
                return false;
            }
        }
        // Either all four margins are stored and applied, or none is.
        if (checkPadding(marginStart, marginTop, marginEnd, marginBottom)) {
            this.marginStart = marginStart;
            this.marginTop = marginTop;
            this.marginEnd = marginEnd;
            this.marginBottom = marginBottom;
            updateLayout(false);
            return true;
        }
        return false;
    }

    @Override
    public void onDismissRequest() {
        if (copyrightDialog != null) {
            copyrightDialog.dismiss();
        }
    }

    /**
     * Dispatches clicks on the legal mark and on the copyright dialog items.
     */
    public class AddressClickListener implements View.OnClickListener {
        private int aimStatus;

        public AddressClickListener(CopyrightDelegate client, int setStatus) {
            this.aimStatus = setStatus;
        }

        @Override
        public void onClick(View v) {
            // The codes 0 to 3 match those given in showCopyrightDialog and updateLayout. Any
            // other code ignores the tap.
            switch (aimStatus) {
                case 0:
                    onStatementItemClicked(v);
                    break;
                case 1:
                    onPetalMapsItemClicked(v);
                    break;
                case 2:
                    dismissLegalDialog(v);
                    break;
                case 3:
                    onLogoClicked(v);
                    break;
                default:
                    break;
            }

        }
    }

    private void logEvent(String event, String result) {
        ClickEventDTO dto = new ClickEventDTO();
        dto.setEventName(event);
        dto.setEventType("click");
        dto.setResult(result);
        dto.setServiceName("hmsmap");
        dto.setClientInfo(ClientInfoUtils.getClientInfo());
        dto.setAppId(MapClientIdentify.getAppId());
        dto.setTimestamp(System.currentTimeMillis());
        LogPushReporter.report(dto);
    }

    /**
     * Runs the client request for the callable built in loadCopyrightData.
     */
    private static CopyrightResponseDTO requestCopyright(CopyrightRequestDTO copyrightRequestDTO) {
        return new CopyrightClient().getCopyright(copyrightRequestDTO);
    }

    /**
     * This and the static helpers below let the inner consumer classes reach private state. The
     * setters return the stored value, and their callers ignore it.
     */
    private static String setHtmlData(CopyrightDelegate copyrightDelegate, String s) {
        copyrightDelegate.htmlData = s;
        return copyrightDelegate.htmlData;
    }

    private static void callFinishCopyrightRequest(CopyrightDelegate copyrightDelegate) {
        copyrightDelegate.finishCopyrightRequest();
    }

    private static void callRequestCopyrightUrl(CopyrightDelegate copyrightDelegate) {
        copyrightDelegate.requestCopyrightUrl();
    }

    private static void callOpenPetalMapsWebsite(CopyrightDelegate copyrightDelegate) {
        copyrightDelegate.openPetalMapsWebsite();
    }

    private static void callCancelPetalMapsRequest(CopyrightDelegate copyrightDelegate) {
        copyrightDelegate.cancelPetalMapsRequest();
    }

    private static boolean setRequestingPetalMaps(CopyrightDelegate copyrightDelegate,
            boolean requestingPetalMaps) {
        copyrightDelegate.requestingPetalMaps = requestingPetalMaps;
        return copyrightDelegate.requestingPetalMaps;
    }

    private static boolean isPetalMapsPending(CopyrightDelegate copyrightDelegate) {
        return copyrightDelegate.petalMapsPending;
    }

    private static boolean setPetalMapsPending(CopyrightDelegate copyrightDelegate,
            boolean petalMapsPending) {
        copyrightDelegate.petalMapsPending = petalMapsPending;
        return copyrightDelegate.petalMapsPending;
    }

    private static String setPetalMapsUrl(CopyrightDelegate copyrightDelegate, String s) {
        copyrightDelegate.petalMapsUrl = s;
        return copyrightDelegate.petalMapsUrl;
    }

    private static String setCopyrightUrl(CopyrightDelegate copyrightDelegate, String str) {
        copyrightDelegate.copyrightUrl = str;
        return copyrightDelegate.copyrightUrl;
    }
}
