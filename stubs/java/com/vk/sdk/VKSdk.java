// Stand-in for the VK Android SDK's sign-in: it makes no network calls and signs in at once,
// handing over a generated access token.
package com.vk.sdk;

import java.util.UUID;

public class VKSdk {

    public interface Listener {

        void onReceiveNewToken(String accessToken);

        void onAccessDenied(String error);
    }

    public static void authorize(Listener listener) {
        listener.onReceiveNewToken(UUID.randomUUID().toString());
    }
}
