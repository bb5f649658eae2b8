/*
 * Shows a settings-style option list inside BaseActivity's main view. onCreate reads the
 * HideAccount extra, clears mainView, hides the menu button and adds an OptionListView.
 * populateOptions fills items and binds them to listView through an OptionListAdapter, so listView
 * must be assigned before it is called.
 */
package com.dangdang.shop.client2496416;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListView;

public class OptionListActivity extends BaseActivity {
    public ListView listView;
    private ArrayList items = new ArrayList();
    public Handler handler2 = new Handler();
    public boolean hideAccount = false;   
    /**
     * Each OptionItem gets a fixed id from 1 to 6, so ids stay the same when optional rows are
     * left out: with AutoUpdate not "1", the list holds ids 1, 2, 4, 5, 6. The items list is
     * appended to and not cleared here.
     */
    public static void populateOptions(final OptionListActivity ctx){
        OptionItem optionItem;
        optionItem  = new OptionItem(ctx
            ,ctx.getString(R.string.scanning)
            ,1);   
        ctx.items.add(optionItem);    								
        optionItem  = new OptionItem(ctx
            ,ctx.getString(R.string.noticesetting)
            ,2);   
        ctx.items.add(optionItem);    
        if(ctx.getString(R.string.AutoUpdate).equals("1")){
            optionItem = new OptionItem(ctx
                ,ctx.getString(R.string.updatesoftware)
                ,3);   
            ctx.items.add(optionItem);    							
        }
        optionItem = new OptionItem(ctx
            ,ctx.getString(R.string.sharesoftware)
            ,4);   
        ctx.items.add(optionItem);    	
        // The about row (id 5) is left out only when the SCID resource equals this one value.
        if(!ctx.getString(R.string.SCID).equals("73837")){					
           optionItem = new OptionItem(ctx
                ,ctx.getString(R.string.about)
                ,5);   
           ctx.items.add(optionItem);    
        }
        optionItem = new OptionItem(ctx
            ,ctx.getString(R.string.tellus)
            ,6);   
        ctx.items.add(optionItem);    								
        OptionListAdapter itemList = new
            OptionListAdapter(ctx,ctx,ctx.items);    					       								
        ctx.listView.setAdapter(itemList);    						    		
    }    
    @Override    
    protected void onCreate(Bundle savedInstanceState)    {
        super.onCreate(savedInstanceState);
        Intent it = getIntent();
        hideAccount = it.getBooleanExtra("HideAccount", false);
        this.mainView.removeAllViews();
        menuButton.setVisibility(View.GONE);
        OptionListView optionListView = new OptionListView(this,this);
        mainView.addView(optionListView);
    }
}
