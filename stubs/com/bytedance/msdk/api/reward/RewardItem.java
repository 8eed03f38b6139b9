// Stand-in for the GroMore SDK's reward: the data that the serving network adds to it.
package com.bytedance.msdk.api.reward;

import java.util.Map;

public interface RewardItem {
    Map<String, Object> getCustomData();
}
