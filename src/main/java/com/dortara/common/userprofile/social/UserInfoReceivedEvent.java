/*
 * Bus event that carries one UserInfo, unchanged, from a social sign-in to its subscribers.
 */
package com.dortara.common.userprofile.social;

public class UserInfoReceivedEvent {
    private final UserInfo userInfo;

    public UserInfoReceivedEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
