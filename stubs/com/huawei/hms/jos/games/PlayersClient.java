/*
 * Stand-in for Huawei Mobile Services (not the SDK): the player of the signed-in account.
 */
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.player.Player;

import standin.Hms;

public class PlayersClient {
    public Task<Player> getGamePlayer() {
        return Hms.call("getGamePlayer", () -> new Player(Hms.signedInAccount()));
    }
}
