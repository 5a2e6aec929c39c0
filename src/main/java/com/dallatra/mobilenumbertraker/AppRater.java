/*
 * Decides when to ask the user to rate the app, and builds that prompt. showRateDialogIfDue keeps
 * a launch counter and a first-launch time in the private "apprater" preferences, and from the
 * second counted call on it opens showRateDialog with the same editor. The rate button opens the
 * store page and sets "dontshowagain" through that editor, which ends all later prompts. The
 * remind button only closes the dialog, so the prompt comes back on the next due call.
 */
package com.dallatra.mobilenumbertraker;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class AppRater {
	private final static String packageName = AppRater.class.getPackage().getName();
	
	public static void showRateDialogIfDue(final Context context) {		
		SharedPreferences prefs = context.getSharedPreferences(
				"apprater", Context.MODE_PRIVATE);
	     // Returns before the counter is touched, so once the flag is set the launch count stops
	     // growing.
	     if (prefs.getBoolean("dontshowagain", false)) { 
	    	 return ; 
	     }

	     SharedPreferences.Editor editor = prefs.edit();

	     // Increment launch counter
	     long launch_count = prefs.getLong("launch_count", 0) + 1;
	     editor.putLong("launch_count", launch_count);

	     // Get date of first launch
	     Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
	     // A stored 0 means no first launch is on record yet, so the first call stores the current
	     // time.
	     if (date_firstLaunch == 0) {
	    	 date_firstLaunch = System.currentTimeMillis();
	         editor.putLong("date_firstlaunch", date_firstLaunch);
	     }

	     // Prompt from the second launch on, with no waiting period
	     if (launch_count >= 2) {
	    	 // The added wait is zero, so this holds unless the clock was set back; e.g. call 1
	    	 // stores count 1 and shows nothing, while call 2 stores count 2 and opens the dialog.
	    	 if (System.currentTimeMillis() >= date_firstLaunch + 
	             (0 * 24 * 60 * 60 * 1000) ){
	    		 showRateDialog(context, editor);
	    	 }
	     }

	     // Runs after showRateDialog returns, because show does not block; the rate listener later
	     // commits again through the same editor.
	     editor.commit();

		
	}
	
	/**
	 * editor may be null, and then a rate tap does not stop later prompts.
	 */
	public static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
		final Dialog dialog = new Dialog(context);
	    dialog.setTitle("Rate Mobile Number Tracker");

	    LinearLayout ll = new LinearLayout(context);
	    ll.setOrientation(LinearLayout.VERTICAL);
	    ll.setLayoutParams(new LinearLayout.LayoutParams(
	                           LinearLayout.LayoutParams.WRAP_CONTENT,
	                           LinearLayout.LayoutParams.WRAP_CONTENT));

	    TextView tv = new TextView(context);
	    tv.setText("If you enjoy using Mobile Number Tracker, please take a moment to rate it. Thanks for your support!");
	    tv.setPadding(4, 0, 4, 10);
	    tv.setTextColor(Color.BLACK);
	    ll.addView(tv);

	    Button rateButton = new Button(context);
	    rateButton.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
	    rateButton.setText("Rate Mobile Number Tracker");
	    
	    rateButton.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {	        	
	        	try {
	        		context.startActivity(new Intent(Intent.ACTION_VIEW, 
	        				Uri.parse("market://details?id=" + packageName)));
	        	} catch (ActivityNotFoundException e) {
	        		Toast.makeText(context, "No app store found", Toast.LENGTH_SHORT).show();
	        	}
	            if (editor != null) {
	                editor.putBoolean("dontshowagain", true);
	                editor.commit();
	            }
	            dialog.dismiss();
	        }
	    });        
	    ll.addView(rateButton);

	    Button remindLaterButton = new Button(context);
	    remindLaterButton.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
	    remindLaterButton.setText("Remind me later");
	    remindLaterButton.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	dialog.dismiss();
	        }
	    });
	    ll.addView(remindLaterButton);

	    dialog.setContentView(ll);
	    dialog.show();        
	}
}
