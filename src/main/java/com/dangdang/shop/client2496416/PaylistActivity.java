/*
 * Lets the user pick a payment method for an ActionItem passed in the launching intent, then shows
 * the payment outcome. onCreate registers with MyApplication for finishAll and binds an Alipay row
 * (id 1) and a UnionPay row (id 2) through PayListAdapter. The static accessors give other classes
 * access to the private pay task, progress dialog and handler. onResume and onPause start and stop
 * analytics for the configured back end, and onActivityResult turns the returned pay_result string
 * into a dialog.
 */
package com.dangdang.shop.client2496416;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ListView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppLog;
import unnamed.PayDismissListener;
import unnamed.PayListAdapter;
import unnamed.PayMethod;
import unnamed.PayResponse;
import unnamed.PayResultHandler;

public class PaylistActivity extends Activity    {
    public ArrayList items = new ArrayList();
    private ListView payList; 
    public ActionItem actionItem;
    private PayResponse payTask;
    private ProgressDialog progressDialog = null;    
    /**
     * Built with a reference to this activity; other classes reach it through getHandler.
     */
    private Handler handler = new PayResultHandler(this);
    
    @Override    
    protected void onCreate(Bundle savedInstanceState)    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        MyApplication.instance.addActivity(this);
	    if(getString(R.string.AnalyticsType).equals("2")){
	        AppLog.trackCreate(this);		
	    }    
        Intent it = getIntent();   
        Bundle b = it.getExtras( );
        // getExtras is used without a null check, so the activity must be started with extras
        // holding a Serializable under the ActionItem key.
        actionItem = 
            (ActionItem)b.getSerializable("ActionItem");
        setContentView(R.layout.pay);        
        payList = (ListView)findViewById(R.id.paylist);
        PayMethod payMethod; 
        payMethod = new 
            PayMethod(this,getString(R.string.alipay),1);
        items.add(payMethod);            
        payMethod = new 
            PayMethod(this,getString(R.string.unionpay),2);
        items.add(payMethod);            
        PayListAdapter itemList = 
            new PayListAdapter(this,this);
        payList.setAdapter(itemList);            
    }   
    
    public static ProgressDialog setProgressDialog(PaylistActivity activity,
    		ProgressDialog progressDialog) {
    	activity.progressDialog = progressDialog;
    	return progressDialog;
    }

    public static PayResponse getPayTask(PaylistActivity activity) {
    	return activity.payTask;
    }

    public static PayResponse setPayTask(PaylistActivity activity,
    		PayResponse payTask) {
    	activity.payTask = payTask;
    	return payTask;
    }

    public static Handler getHandler(PaylistActivity activity) {
    	return activity.handler;
    }

    @Override    
    protected void onResume()    {    
        super.onResume();   
        // Only back end 1 uses sessions; back end 2 calls AppLog tracking hooks instead, and
        // onPause mirrors this choice.
        if(getString(R.string.AnalyticsType).equals("1")){
            NdAnalytics.onStartSession(this);
        }else if(getString(R.string.AnalyticsType).equals("2")){
            AppLog.trackResume(this);
        }
    }

    @Override    
    protected void onPause()    {    
        super.onPause();
        if (getString(R.string.AnalyticsType).equals("1")) {
            NdAnalytics.onStopSession(this);
        } else if (getString(R.string.AnalyticsType).equals("2")) {
            AppLog.trackPause(this);
        } 
    }

    /**
     * The field is cleared after dismissing, so a second call does nothing; any exception from
     * dismiss is printed and swallowed.
     */
    public final void dismissProgressDialog() {
    	try {
    		if (progressDialog != null) {
    			progressDialog.dismiss();
    			progressDialog = null;
    		}
    	} catch (Exception localException) {
    		localException.printStackTrace();
    	}
    }
    	
    @Override
    public void onDestroy(){
        super.onDestroy();
        try{
        progressDialog.dismiss();
        }catch(Exception e){
        	e.printStackTrace();
        }
    }  	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// No dialog is shown when the returning activity sent no data; requestCode and resultCode
    	// are not checked.
    	if (data != null) {
    		String msg = "";
    		String str = data.getExtras()
    				.getString("pay_result");
    		// Matching is case-insensitive; any other value leaves msg empty, so the dialog shows
    		// only its title. A missing pay_result key makes str null, and the equalsIgnoreCase
    		// call then throws.
    		if (str.equalsIgnoreCase("success")) {
    			msg = getString(R.string.paysuccess);
    		} else if (str.equalsIgnoreCase("fail")) {
    			msg =getString(R.string.payfail);
    		} else if (str.equalsIgnoreCase("cancel")) {
    			msg =getString(R.string.paycancel);
    		}
    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    		builder.setTitle(R.string.payresult);
    		builder.setMessage(msg);
    		builder.setInverseBackgroundForced(true);
    		builder.setNegativeButton(R.string.button_ok,new PayDismissListener(this));
    		builder.create().show();
    	}
    }
  
}
