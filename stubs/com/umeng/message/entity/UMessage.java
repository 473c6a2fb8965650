// Stand-in for Umeng push's UMessage: a push message as the service sends it, in JSON.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {
    public final String display_type;
    public final String title;
    public final String text;
    public final String after_open;
    public final String activity;
    public final String url;
    private final JSONObject raw;
    private final JSONObject body;

    public UMessage(JSONObject raw) throws JSONException {
        this.raw = raw;
        body = raw.getJSONObject("body");
        display_type = raw.optString("display_type");
        title = body.optString("title");
        text = body.optString("text");
        after_open = body.optString("after_open");
        activity = body.optString("activity");
        url = body.optString("url");
    }

    public JSONObject getRaw() {
        return raw;
    }

    /** The badge the message sets, -1 when it sets none. */
    public int getBadgeSet() {
        return body.optInt("set_badge", -1);
    }
}
