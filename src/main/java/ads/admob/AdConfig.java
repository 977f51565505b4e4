/*
 * Reads remote ad settings through SessionHandle, caches the parsed JSON per key, and turns
 * percentage strings into random on/off decisions.
 */
package ads.admob;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import config.SessionHandle;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class AdConfig {
    public static final Map<String, JSONObject> configCache = new HashMap<>();

    public AdConfig() {
    }

    /**
     * A null parse result is cached too, but the null check treats it as a miss, so that key is
     * read and parsed again on every call.
     */
    public static synchronized JSONObject getAdConfig(String key) {
        JSONObject cachedConfig = configCache.get(key);
        if (cachedConfig == null) {
            String rawConfig = SessionHandle.getInstance().getString(key);
            cachedConfig = JSON.parseObject(rawConfig);
            configCache.put(key, cachedConfig);
        }

        return cachedConfig;
    }

    public static synchronized String getRawConfig(String key) {
        return SessionHandle.getInstance().getString(key);
    }

    /**
     * Rolls 1..bound and passes when the roll is at most the percentage. With bound 100, "30"
     * passes about 30% of the time, "0" never passes and "100" always does. Non-digit text fails,
     * and digit text beyond int range makes parseInt throw.
     */
    public static boolean isWithinPercentage(int bound, String percentText) {
        if (percentText != null && percentText.length() != 0) {
            if (!percentText.matches("^\\d+$")) {
                return false;
            } else {
                Random random = new Random();
                int roll = random.nextInt(bound) + 1;
                return roll <= Integer.parseInt(percentText);
            }
        } else {
            return false;
        }
    }

    public static boolean isSwitchOn(String key) {
        JSONObject config = getAdConfig("adshow_js");
        return config != null ? isWithinPercentage(100, config.getString(key)) : false;
    }
}
