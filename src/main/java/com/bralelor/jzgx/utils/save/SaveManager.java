/*
 * Persists objects in one private SharedPreferences file. Writing serializes the object,
 * Base64-encodes the bytes and saves the text under a string key; reading reverses those steps.
 * One lazily created instance holds the preferences and a single editor that every write reuses,
 * and every write is committed synchronously.
 */
package com.bralelor.jzgx.utils.save;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.bralelor.jzgx.base.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SaveManager {
    private static volatile SaveManager mInstance;
    private SharedPreferences sh;
    private SharedPreferences.Editor editor;
    public static final String WX_CODE = "wx_code";
    public static final String USER = "user";
    public static final String RECORD = "record";

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static SaveManager getInstance() {
        if (mInstance == null) {
            synchronized (SaveManager.class) {
                if (mInstance == null) {
                    mInstance = new SaveManager();
                }
            }
        }
        return mInstance;
    }

    public SaveManager() {
        sh = App.getInstance().getSharedPreferences("UserData",
                Context.MODE_PRIVATE);
        editor = sh.edit();
    }

    /**
     * Drops every key in the file, including the user and all search records, and waits for the
     * commit.
     */
    public void clearSave() {
        editor.clear();
        editor.commit();
    }

    // Stores the object serialized as Base64; a null object removes the key
    public boolean setObject(String key, Object object) {

        if (object == null) {
            editor.remove(key);
            return editor.commit();
        }
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        ObjectOutputStream objectStream;
        try {
            objectStream = new ObjectOutputStream(
                    byteStream);
            objectStream.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
            // An object that is not Serializable fails here with an IOException, so nothing is
            // stored and false comes back.
            return false;
        }

        String encoded = new String(Base64.encode(
                byteStream.toByteArray(), Base64.DEFAULT));
        try {
            byteStream.close();
            objectStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        editor.putString(key, encoded);

        return editor.commit();
    }

    /**
     * Returns null for a missing or empty key and for any failure while decoding or deserializing,
     * so callers can't tell an absent value from a damaged one.
     */
    public synchronized Object getObject(String key) {
        try {
            String encoded = sh.getString(key, "");
            if (encoded == null || encoded.equals(""))
                return null;

            byte[] bytes = Base64.decode(encoded.getBytes(),
                    Base64.DEFAULT);
            ByteArrayInputStream byteInput = new ByteArrayInputStream(
                    bytes);
            ObjectInputStream objectInput = new ObjectInputStream(
                    byteInput);
            Object object = objectInput.readObject();
            byteInput.close();
            objectInput.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }
}
