/*
 * Stand-in for Huawei Mobile Services (not the SDK): the game client; init succeeds unless a run set a
 * failure, and keeps the anti-addiction callback for a run to fire.
 */
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;

import standin.Hms;

public class JosAppsClient {
    public Task<Void> init(AppParams params) {
        Hms.antiAddiction = params.callback;
        Hms.log("init");
        return Hms.call("init", () -> null);
    }
}
