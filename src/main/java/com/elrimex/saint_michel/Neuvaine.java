/*
 * Base activity for the prayer screens, giving them a banner ad, the shared options menu and a
 * font-size context menu on the main text. A subclass sets its layout, assigns tv_text (and nday
 * when it uses it), registers tv_text for the context menu and calls adsAdmob. That layout must
 * contain adView, ads_frame and tv_text, because these are used without null checks. The options
 * menu opens other activities, the share chooser, the store page, the policy page or the account
 * panel.
 */
package com.elrimex.saint_michel;

import android.content.Intent;
import android.net.Uri;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.elrimex.saint_michel.tools.Utils;

public abstract class Neuvaine extends AppCompatActivity {

	/**
	 * Item ids for the context menu entries; they only need to be distinct within that menu.
	 */
	final int MENU_SIZE_20 = 1;
	final int MENU_SIZE_24 = 2;
	final int MENU_SIZE_28 = 3;
	TextView tv_text, nday;
	AdView mAdView;
    View ads_frame;
	
	/**
	 * Loads and shows the banner unless Utils.isPayed reports a paid user. In that case the ad
	 * view and its frame are both set to GONE, so they take no space.
	 */
	public void adsAdmob(){
        mAdView = findViewById(R.id.adView);
        ads_frame = findViewById(R.id.ads_frame);
        if (!Utils.isPayed(this)){

            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
            mAdView.setVisibility(View.VISIBLE);
            ads_frame.setVisibility(View.VISIBLE);
        } else {
            mAdView.setVisibility(View.GONE);
            ads_frame.setVisibility(View.GONE);
        }
		}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.main, menu);
	    return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {
	        case R.id.home:
	        	Intent i = new Intent(this, MainActivity.class);
	    		startActivity(i);
	            return true;
			case R.id.block_ads:
				Intent i2 = new Intent(this, Paywall.class);
				startActivity(i2);
				return true;
	        case R.id.apps:
	        	Intent i1 = new Intent(this, Apps.class);
	    		startActivity(i1);
	        	return true;
            case R.id.share:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT,"Android App https://play.google.com/store/apps/details?id=com.elrimex.saint_michel");
                share.putExtra(Intent.EXTRA_TEXT, "Android App https://play.google.com/store/apps/details?id=com.elrimex.saint_michel");
                startActivity(Intent.createChooser(share, "Share using"));
                Utils.amplitudeEvent("Menu_share");
                return true;
            case R.id.rate:
                Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elrimex.saint_michel"));
                startActivity(rate) ;
                Utils.amplitudeEvent("Menu_rate");
                return true;
            case R.id.account:
                // Replaces whatever sits in account_frame with a new Account fragment, with no
                // back stack entry, so the current screen's layout needs that container.
                getSupportFragmentManager().beginTransaction().replace(R.id.account_frame, new Account()).commit();
                return true;
            case R.id.privacy_policy:
                Intent site =  new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/"));
                startActivity(site);
                Utils.amplitudeEvent("Menu_privacy_policy");
                return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}


	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

	    // groupID, itemID, order, title
	    if (v.getId() == R.id.tv_text){
	        menu.add(0, MENU_SIZE_20, 0, "Small");
	        menu.add(0, MENU_SIZE_24, 0, "Medium");
	        menu.add(0, MENU_SIZE_28, 0, "Large");
	    }
	}
	

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch(item.getItemId()){
			case MENU_SIZE_24:
				// setTextSize(float) takes scaled pixels, so the sizes follow the system font
				// scale. Unknown ids leave the size unchanged and fall through to the base class.
				tv_text.setTextSize(24);
				break;
			case MENU_SIZE_20:
				tv_text.setTextSize(20);	 
				break;
			case MENU_SIZE_28:
				tv_text.setTextSize(28);
				break;
			}
			return super.onContextItemSelected(item);
		}
	}
