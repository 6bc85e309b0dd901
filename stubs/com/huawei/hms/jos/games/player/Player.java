/*
 * Stand-in for Huawei Mobile Services (not the SDK): a game player made from an account name.
 */
package com.huawei.hms.jos.games.player;

public class Player {
    private final String name;

    public Player(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return name;
    }

    public String getAccessToken() {
        return "token-" + name.hashCode();
    }

    public String getUnionId() {
        return "union-" + name.hashCode();
    }

    public String getOpenId() {
        return "open-" + name.hashCode();
    }
}
