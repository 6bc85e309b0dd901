/*
 * Stand-in for Huawei Mobile Services (not the SDK): the update client. It compares the app's versionCode
 * with the store's newest version (Hms.storeVersion) and answers through the callback later.
 */
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import standin.Hms;

/**
 * Checks the app's versionCode against Hms.storeVersion rather than asking the store, and the
 * dialog's update button only dismisses it, so nothing is downloaded or installed, unlike the SDK.
 */
public class AppUpdateClient {
    public static final int STATUS_HAS_UPGRADE = 7;
    public static final int STATUS_NO_UPGRADE = 3;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callback) {
        Hms.later(() -> {
            Integer code = Hms.takeFailure("checkAppUpdate");
            if (code != null) {
                callback.onUpdateStoreError(code);
                return;
            }
            int current;
            try {
                current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                callback.onMarketStoreError(-1);
                return;
            }
            Intent intent = new Intent();
            if (Hms.storeVersion != null && Hms.storeVersion > current) {
                intent.putExtra("status", STATUS_HAS_UPGRADE);
                intent.putExtra("updatesdk_update_info", new ApkUpgradeInfo(Hms.storeVersion));
            } else {
                intent.putExtra("status", STATUS_NO_UPGRADE);
            }
            callback.onUpdateInfo(intent);
        });
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean force) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("新版本: " + info.versionCode)
                .setPositiveButton("更新", null)
                .setCancelable(!force)
                .show();
    }
}
