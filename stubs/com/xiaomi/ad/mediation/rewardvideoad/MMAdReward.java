// Stand-in for the reward of a watched Xiaomi mediation reward video; the game reads none of it.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
