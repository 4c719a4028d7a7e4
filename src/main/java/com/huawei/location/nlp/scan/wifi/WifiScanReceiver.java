/*
 * Turns a Wi-Fi scan-results broadcast into one callback on the listener held by a
 * WifiScanManager. The receiver reads and writes that manager's state: its scanned flag, its
 * listener and its WifiManager. A valid broadcast ends in either onScanResults with the list, or
 * onScanFailed after a pause.
 */
package com.huawei.location.nlp.scan.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.huawei.location.lite.common.log.LogConsole;
import com.huawei.location.nlp.constant.NlpConstants;
import com.huawei.secure.android.common.intent.SafeBroadcastReceiver;

import java.util.List;

/**
 * The BroadcastReceiver of receiving Wi-Fi scan is obtained.
 *
 */
class WifiScanReceiver extends SafeBroadcastReceiver {
    /**
     * Shared with the manager, which supplies the flag, the listener and the WifiManager read on
     * each broadcast.
     */
    public final WifiScanManager wifiScanManager;

    /**
     * Receive the WiFi scan result.
     *
     * @param wifiScanManager scan the class of WiFi.
     */
    public WifiScanReceiver(WifiScanManager wifiScanManager) {
        this.wifiScanManager = wifiScanManager;
    }

    @Override
    public final void onReceiveMsg(Context context, Intent intent) {
        // Once a broadcast is handled, every later one returns here until something clears the
        // flag.
        if (wifiScanManager.scanned) {
            return;
        }
        if (wifiScanManager.wifiScanListener == null) {
            LogConsole.a("WifiScanManager", "onReceiveWifi, wifiScanLister is null");
            return;
        }

        String action = intent.getAction();
        if (TextUtils.isEmpty(action)
                || !WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
            LogConsole.a("WifiScanManager", "onReceiveWifi, action is invalid");
            return;
        }

        // Set only after the listener and action checks pass, so ignored broadcasts don't use up
        // the scan. Failures below also leave it set.
        wifiScanManager.scanned = true;

        // Gets the wifi scan list from the wifi manager
        WifiManager wifiManager = wifiScanManager.wifiManager;
        if (wifiManager == null) {
            LogConsole.a("WifiScanManager", "onReceiveWifi, WiFiManager is null");
            // Each failure path pauses through waitFor(10000) before reporting onScanFailed.
            NlpConstants.waitFor(10000);
            wifiScanManager.wifiScanListener.onScanFailed();
            return;
        }

        List<ScanResult> results;
        try {
            results = wifiManager.getScanResults();
        } catch (Exception e) {
            LogConsole.a("WifiScanManager", "onReceiveWifi, remoteException");
            NlpConstants.waitFor(10000);
            wifiScanManager.wifiScanListener.onScanFailed();
            return;
        }

        // An empty list is reported as a failed scan, not as an empty success.
        if (results.isEmpty()) {
            LogConsole.a("WifiScanManager", "onReceiveWifi, wifi scan result is null");
            NlpConstants.waitFor(10000);
            wifiScanManager.wifiScanListener.onScanFailed();
            return;
        }

        wifiScanManager.wifiScanListener.onScanResults(results);
    }
}
