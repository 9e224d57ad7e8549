// Stand-in for the Xiaomi game-center SDK's account of a logged-in player; the game reads none of it.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
