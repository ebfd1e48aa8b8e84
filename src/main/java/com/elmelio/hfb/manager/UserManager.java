/*
 * Keeps the current user in memory and persists it as JSON under the "user_info" key through
 * SpUtils, loading it from storage on first read. All three methods synchronize on the single
 * instance.
 */
package com.elmelio.hfb.manager;

import com.alibaba.fastjson.JSON;
import com.elmelio.hfb.bean.UserInfo;
import com.elmelio.hfb.util.SpUtils;

public class UserManager {

    private static UserManager instance;

    private UserInfo userInfo;

    public static final UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public synchronized void saveUserInfo(UserInfo userInfo) {
        if (userInfo == null) return;
        this.userInfo = userInfo;
        String userStr = JSON.toJSONString(userInfo);
        SpUtils.getInstance().putString("user_info", userStr);
    }

    /**
     * Never returns null. If nothing is stored or parsing fails, a blank UserInfo is cached in
     * memory but not saved.
     */
    public synchronized UserInfo getUserInfo() {
        if (userInfo == null) {
            try {
                String strUserInfo = SpUtils.getInstance().getString("user_info", null);
                userInfo = JSON.parseObject(strUserInfo, UserInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        return userInfo;
    }

    /**
     * Works only on the in-memory user, so before any getUserInfo or saveUserInfo call it does
     * nothing.
     */
    public synchronized void clearToken() {
        if (userInfo != null) {
            userInfo.setToken(null);
            saveUserInfo(userInfo);
        }
    }
}
