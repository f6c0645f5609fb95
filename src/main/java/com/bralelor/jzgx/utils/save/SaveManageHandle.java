/*
 * Typed shortcuts over the shared SaveManager store. The logged-in user lives under one fixed key.
 * The search-record map lives under the record prefix plus that user's id, so each user keeps a
 * separate map.
 */
package com.bralelor.jzgx.utils.save;

import com.bralelor.jzgx.entity.User;

import java.util.Map;

public class SaveManageHandle {
    public static User getUser() {
        return (User) SaveManager.getInstance().getObject(SaveManager.USER);
    }

    public static void saveUser(User user) {
        SaveManager.getInstance().setObject(SaveManager.USER, user);
    }

    public static Map<String, Integer> getSearchRecord() {
        return (Map<String, Integer>) SaveManager.getInstance().getObject(SaveManager.RECORD + (getUser() == null ? "" : getUser().getData().getUser_id()));
    }

    public static boolean saveSearchRecord(Map<String, Integer> map) {
        return SaveManager.getInstance().setObject(SaveManager.RECORD + (getUser() == null ? "" : getUser().getData().getUser_id()), map);
    }
}
