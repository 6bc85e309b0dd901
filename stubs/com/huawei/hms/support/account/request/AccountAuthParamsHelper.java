/*
 * Stand-in for Huawei Mobile Services (not the SDK): builds sign-in parameters.
 */
package com.huawei.hms.support.account.request;

/**
 * Carries only the game and authorization-code flags, unlike the SDK's full parameters.
 */
public class AccountAuthParamsHelper {
    private final boolean game;
    private boolean authorizationCode;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        game = params.game;
        authorizationCode = params.authorizationCode;
    }

    public AccountAuthParamsHelper setAuthorizationCode() {
        authorizationCode = true;
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(game, authorizationCode);
    }
}
