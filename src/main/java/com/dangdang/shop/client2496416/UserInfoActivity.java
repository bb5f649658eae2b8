/*
 * Replaces the content of BaseActivity's mainView with a single UserInfoView; super.onCreate runs
 * first, before mainView is used.
 */
package com.dangdang.shop.client2496416;

import android.os.Bundle;

import unnamed.UserInfoView;

public class UserInfoActivity extends BaseActivity {
    @Override    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mainView.removeAllViews();
        UserInfoView userInfoView = new UserInfoView(this,this);
        mainView.addView(userInfoView);
    }
}
