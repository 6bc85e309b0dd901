/*
 * Stand-in for Huawei Mobile Services (not the SDK): the sign-in service and the sign-in page's result.
 * A result that carries an account name signs that account in; one without a name was cancelled.
 */
package com.huawei.hms.support.account;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

import standin.Hms;

public class AccountAuthManager {
    public static AccountAuthService getService(Context context, AccountAuthParams params) {
        return new AccountAuthService();
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        Task<AuthAccount> task = new Task<>();
        String name = data == null ? null : data.getStringExtra(Hms.ACCOUNT_NAME);
        Integer code = Hms.takeFailure("parseAuthResult");
        if (code != null || name == null) {
            task.setException(new ApiException(code != null ? code : Hms.SIGN_IN_CANCELLED));
        } else {
            Hms.account = name;
            task.setResult(new AuthAccount(name));
        }
        return task;
    }
}
