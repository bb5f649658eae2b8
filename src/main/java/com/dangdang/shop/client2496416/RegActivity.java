/*
 * Replaces the content of BaseActivity's mainView with a single RegView; super.onCreate runs
 * first, before mainView is used.
 */
package com.dangdang.shop.client2496416;

import android.os.Bundle;

import unnamed.RegView;

public class RegActivity extends BaseActivity {
    @Override    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mainView.removeAllViews();
        RegView registerLayout = new RegView(this,this);
        mainView.addView(registerLayout);
    }
}
