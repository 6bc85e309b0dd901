/*
 * Stand-in for Huawei Mobile Services (not the SDK): the sign-in service of the one signed-in account.
 */
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.result.AuthAccount;

import standin.Hms;

public class AccountAuthService {
    public Task<AuthAccount> silentSignIn() {
        return Hms.call("silentSignIn", () -> new AuthAccount(Hms.signedInAccount()));
    }

    public Intent getSignInIntent() {
        return new Intent(Hms.SIGN_IN_ACTION);
    }
}
