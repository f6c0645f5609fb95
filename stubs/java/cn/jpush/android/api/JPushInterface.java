// Stand-in for the JPush SDK, which can't be had here (no push service): a registration id made
// once per install and kept in the app's SharedPreferences.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    public static String getRegistrationID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        String id = preferences.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("registration_id", id).apply();
        }
        return id;
    }
}
