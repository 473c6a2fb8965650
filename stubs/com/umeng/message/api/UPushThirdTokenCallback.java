// Stand-in for Umeng push's third-token callback: a phone maker's channel reports its token.
package com.umeng.message.api;

public interface UPushThirdTokenCallback {
    void onToken(String type, String token);
}
