// Ad SDK stand-in: only the type.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAd {
}
