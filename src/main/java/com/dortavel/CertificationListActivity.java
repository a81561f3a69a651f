/*
 * A menu screen whose two rows each open a verification screen via an implicit intent action.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;

public class CertificationListActivity extends MainActivity implements View.OnClickListener {
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.myhome_item_certification));
        setBackBtn(-1, -1, 0);
        mContext = this;
        initView();
        ExitApplication.getInstance().addActivity(this);

    }

    private void initView() {

        findViewById(R.id.mofifyPregnancyLayout).setOnClickListener(this);
        findViewById(R.id.idCardLayout).setOnClickListener(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.certification_list_activity;
    }

    @Override
    public void onClick(View v) {
        // MainActivity gets the click first, so its own title-bar handling still runs for clicks
        // on this screen.
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
        case R.id.mofifyPregnancyLayout:
        	
            // The action string is resolved through the manifest's intent filters; if no activity
            // declares it, startActivity throws ActivityNotFoundException.
            intent = new Intent("com.dortavel.PregnancyListActivity");
            startActivity(intent);
            break;
        case R.id.idCardLayout:
        	
            intent = new Intent("com.dortavel.IdCardListActivity");
            startActivity(intent);
            break;
        default:
            break;
        }

    }

}
