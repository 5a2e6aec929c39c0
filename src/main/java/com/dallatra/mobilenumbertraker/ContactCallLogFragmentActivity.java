/*
 * Hosts a two-tab screen whose click handler swaps the tab icons and highlight bars and decides
 * what fills the content area. Choosing contacts removes the call log fragment from the container
 * and starts ContactsActivity as a separate activity. Choosing the call log puts the single
 * CallLogFragment instance into fragment_container. Both screen objects are built once in the
 * constructor and reused on every click.
 */
package com.dallatra.mobilenumbertraker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class ContactCallLogFragmentActivity extends FragmentActivity {
	
	private ContactsActivity contactsScreen;
	private CallLogFragment callLogScreen;
	
	public ContactCallLogFragmentActivity()
	{
		contactsScreen = new ContactsActivity();
		callLogScreen = new CallLogFragment();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_call_log_fragment);
		
	}	
	
	/**
	 * Receives the clicked view, and only the ids tab_contact and tab_call_log change anything.
	 * The selected bar gets alpha 0xFF and the other gets 0x00, which is the same blue but fully
	 * transparent, so exactly one bar shows.
	 */
	public void tabClicked(View v)
	{
		ImageView tab1ImageView = findViewById(R.id.contact_tab_icon);
		ImageView tab2ImageView = findViewById(R.id.call_log_tab_icon);
		
		LinearLayout tab1Selection = findViewById(R.id.contact_tab_upper_selection);
		LinearLayout tab2Selection = findViewById(R.id.call_log_tab_upper_selection);
		
		if(v.getId() == R.id.tab_contact)
		{
			tab1ImageView.setImageResource(R.drawable.contact_tab_selected_icon);
			tab1Selection.setBackgroundColor(0xFF007EFE);
			
			tab2ImageView.setImageResource(R.drawable.call_log_tab_icon);
			tab2Selection.setBackgroundColor(0x00007EFE);
			
			// The contacts screen is an activity of its own: the call log leaves the container,
			// and the contacts screen opens.
			getSupportFragmentManager().beginTransaction().remove(callLogScreen).commit();
			startActivity(new Intent(this, ContactsActivity.class));
		}
		else if(v.getId() == R.id.tab_call_log)
		{
			tab1ImageView.setImageResource(R.drawable.contact_tab_icon);
			tab1Selection.setBackgroundColor(0x00007EFE);
			
			tab2ImageView.setImageResource(R.drawable.call_log_tab_selected_icon);
			tab2Selection.setBackgroundColor(0xFF007EFE);
			
			// The call log is shown in fragment_container.
			FragmentManager fragManager = getSupportFragmentManager();
			FragmentTransaction fragTransaction =  fragManager.beginTransaction();
			fragTransaction.replace(R.id.fragment_container, callLogScreen); 
			fragTransaction.commit();
		}
	}

}
