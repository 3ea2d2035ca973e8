/*
 * VK sign-in step: onCreate asks VKSdk to authorize. A received token goes to login with the VK
 * type, and a denial ends through fail.
 */
package lorsavia.ru.activity;

import android.os.Bundle;

import com.vk.sdk.VKSdk;

import lorsavia.ru.core.Preferences;

public class VKontakteActivity extends LoginActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VKSdk.authorize(new VKSdk.Listener() {
            @Override
            public void onReceiveNewToken(String accessToken) {
                login(Preferences.LOGIN_TYPE_VK, accessToken);
            }

            @Override
            public void onAccessDenied(String error) {
                fail();
            }
        });
    }
}
