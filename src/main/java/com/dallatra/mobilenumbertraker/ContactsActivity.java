/*
 * Lists the device's contacts that have phone numbers, adds location and network details to each
 * number, and filters the list as the user types digits. onCreate starts the banner and
 * interstitial ad loads, then loadContactsAsync runs loadContacts on a worker thread. That fills
 * the shared contacts vector and, through addPhoneNumber, posts each number's lookup results back
 * to the UI thread. Once loading ends, the adapter is created on the UI thread, and from then on
 * filterContacts hands it subsets of contacts. The interstitial is shown on back press only when
 * more than 15 contacts were loaded.
 */
package com.dallatra.mobilenumbertraker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Vector;

import app.contacts.AlertFilter;
import app.phone.areacodes.AreaCodeFinder;

public class ContactsActivity extends Activity {
	
	private LinearLayout mainLayout;
	
	private InterstitialAd interstitialAd;
	
	private ListView contactList;
	private ContactListAdapter contactAdapter;
	/**
	 * Holds the full, unfiltered list that loadContacts fills on the worker thread; filtering
	 * builds new vectors and never removes entries from this one.
	 */
	private Vector<PhoneContact> contacts = new Vector<PhoneContact>();
	
	//filter contacts by phone number
	private void filterContacts(String searchNumber)
	{
		// Text typed before the background load ends finds no adapter, so it is ignored until the
		// user edits the field again.
		if(contactAdapter == null)
		{
			return;
		}
		
		Vector<PhoneContact> filteredContacts = new Vector<PhoneContact>();
		
		for(int i = 0; i < contacts.size(); i++)
		{
			PhoneContact contactItem = contacts.get(i);
			Vector<PhoneContact.NumberInfo> numberInfoList = contactItem.getNumbers();
			boolean numberFound = false;
			
			for(int j = 0; j < numberInfoList.size(); j++)
			{
				PhoneContact.NumberInfo info = numberInfoList.get(j);
				String phoneNumber = info.getNumber();
				// This is a plain substring test on the number as stored, separators included, so
				// "555" matches "(555) 123" but "5551" does not match "555-1". An empty search
				// matches every number, yet a contact with no numbers never matches.
				if(phoneNumber.contains(searchNumber))
				{
					numberFound = true;
					break;
				}
			}
			
			if(numberFound)
			{
				filteredContacts.add(contactItem);
			}
		}
		
		// Each search gives the adapter a new vector and leaves contacts intact for the next
		// search.
		contactAdapter.setContacts(filteredContacts);
	}
	
	//get contacts with phone number and name
	private void loadContacts()
	{
		String[] projection    = new String[] {ContactsContract.Contacts._ID,                      
			ContactsContract.Contacts.DISPLAY_NAME};
		
		// Only contacts flagged as having a phone number are read, sorted by display name.
		String selection = Contacts.HAS_PHONE_NUMBER + " = '1'";
		
		Cursor people = getContentResolver().query(Contacts.CONTENT_URI, projection, selection, null,
				Contacts.DISPLAY_NAME);
		
		if (people.moveToFirst())
		{
			do
			{
				PhoneContact contactItem = new PhoneContact();
				
				int idFieldColumnIndex = people.getColumnIndex(Contacts._ID);
				int nameFieldColumnIndex = people.getColumnIndex(Contacts.DISPLAY_NAME);
				String contactId = people.getString(idFieldColumnIndex);
				if(nameFieldColumnIndex > 0)
				{
					contactItem.setName(people.getString(nameFieldColumnIndex));
				}
				
				// Runs one extra query per contact, selecting its phone rows by contact id.
				Cursor phones = getContentResolver().query( Phone.CONTENT_URI,
                        null, Phone.CONTACT_ID + " = " + contactId, null, null);
				while (phones.moveToNext())
                {
					int phoneNumberFieldColumnIndex = phones.getColumnIndex(Phone.NUMBER);
					int phoneTypeFieldColumnIndex = phones.getColumnIndex(Phone.TYPE);
					
					int phoneTypeInt = 0;
					String phoneNumber = "";
					String phoneType = "OTHER";
					
					if(phoneNumberFieldColumnIndex >= 0 && phoneTypeFieldColumnIndex >= 0)
					{
						phoneNumber = phones.getString(phoneNumberFieldColumnIndex);
						phoneTypeInt = phones.getInt(phoneTypeFieldColumnIndex);
					}
					else
					{
						// Rows lacking either column are skipped rather than added with the
						// defaults above.
						continue;
					}

                    // Maps the platform type code to a label. In the default branch, continue
                    // applies to the while loop, so that number is never added.
                    switch (phoneTypeInt) 
                    {
                    case Phone.TYPE_HOME:
                    	phoneType = "HOME";
                        break;
                    case Phone.TYPE_MOBILE:
                    	phoneType = "MOBILE";
                        break;
                    case Phone.TYPE_FAX_HOME:
                    	phoneType = "FAX HOME";
                        break;
                    case Phone.TYPE_FAX_WORK:
                    	phoneType = "FAX WORK";
                        break;
                    case Phone.TYPE_WORK:
                    	phoneType = "WORK";
                        break;
                    case Phone.TYPE_OTHER:
                    	phoneType = "OTHER";
                        break;
                    default:
                        // Other number types are skipped
                        continue;
                    }		                    
                    
                    addPhoneNumber(phoneNumber, phoneType, contactItem);
                }
				phones.close();
				
				// The contact is added even when every phone row was skipped, which leaves it with
				// no numbers.
				contacts.add(contactItem);
			}while(people.moveToNext());
		}		
		
		people.close();
	}
	
	private void loadBannerAd()
	{
		LinearLayout adViewLayout = findViewById(R.id.adViewLayout);
		final AdView adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.ADMOB_BANNER_ID));
		adView.setAdSize(AlertFilter.getAdSize(this));
		// The banner takes no space until onAdLoaded() below makes it visible.
		adView.setVisibility(View.GONE);
		// requestLayout after the switch from GONE lets the parent measure the banner and give it
		// space.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				adView.setVisibility(View.VISIBLE);
				adView.requestLayout();
			}
		});
		
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		adViewLayout.addView(adView);
	}
	
	private void loadInterstitialAd()
	{
		AdRequest adRequest = new AdRequest.Builder().build();
	    InterstitialAd.load(ContactsActivity.this, getString(R.string.ADMOB_INTERSTITIAL_ID_CONTACT),
	        adRequest, new InterstitialAdLoadCallback(){
	          @Override
	          public void onAdFailedToLoad(LoadAdError loadAdError) {
	        	Log.i("Ads", loadAdError.getMessage());
	            // The reference is cleared on every path except a successful load, so
	            // showInterstitialAd treats null as nothing to show.
	            interstitialAd = null;
	          }
	          @Override
	          public void onAdLoaded(InterstitialAd ad) {
	            interstitialAd = ad;
	            Log.i("Ads", "onAdLoaded");
	            
	            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
	          	    @Override
	          	    public void onAdDismissedFullScreenContent() {
	          	        // The ad was dismissed.
	          	    	Log.d("TAG", "The ad was dismissed."); 
	          	    }
	
	          	    @Override
	          	    public void onAdFailedToShowFullScreenContent(AdError adError) {
	          	        // The ad failed to show.
	          	    	Log.d("TAG", "The ad failed to show.");
	          	    	interstitialAd = null;
	          	    }
	
	          	    @Override
	          	    public void onAdShowedFullScreenContent() {
	          	        // The ad was shown.
	          	    	Log.d("TAG", "The ad was shown.");
	          	    	// Clearing the reference once the ad is shown means the same ad is never
	          	    	// shown twice, and this class requests no replacement.
	          	    	interstitialAd = null;
	          	    }
	          	});
	          }
	        });
	}
	
	private void addPhoneNumber(final String phoneNumber, String phoneType, PhoneContact contactItem) {
		// The number is attached with empty location and network fields before any check, so
		// short, null or unmatched numbers still appear, just without details.
		final PhoneContact.NumberInfo numberInfo = contactItem.addNumber(phoneNumber, phoneType, "", "", "");

		if(phoneNumber == null)
		{
			return;
		}
		
		String phoneNumberTrim = phoneNumber.trim();
		
		int minLengthRequired = 10;

		// Trimmed text shorter than 10 characters stops here. Numbers starting with "+1" need 11
		// digits, so the leading 1 is kept.
		if(phoneNumberTrim.length() < minLengthRequired) {
			// This is a short number
			return;
		}
		else if(phoneNumberTrim.startsWith("+1"))
		{
			minLengthRequired = 11;
		}

		// Only digits please...
		final String digits = phoneNumberTrim.replaceAll("[^\\d]", "");
		
		if(digits.length() < minLengthRequired){
			// Too few digits to look up
			return;
		}

		// Keep only the trailing digits of the number
		String number = digits.substring(digits.length() - minLengthRequired, digits.length());
		// Get the cities result
		final String[] cityInfo = AreaCodeFinder.findCity(number);
		// Index 1 feeds the operator lookup and index 2 the location. A two-element result has no
		// location and gets "Unknown", and any other result leaves the fields empty.
		if(cityInfo != null && cityInfo.length > 2)
		{
			// addPhoneNumber runs on the loader thread, so the lookups and setters are posted to
			// the UI thread, where they may run after the adapter is set.
			runOnUiThread(new Runnable() {
				public void run() {
					String[] circleInfo;
					// When the digits begin with 1, cityInfo[2] becomes the location directly
					// instead of going through TelecomData.findCircle.
					if(digits.startsWith("1"))
					{
						circleInfo = new String[] {"", "", cityInfo[2]};
					}
					else
					{
						circleInfo = TelecomData.findCircle(cityInfo[2]);
					}
					String[] operatorInfo = TelecomData.findOperator(cityInfo[1]);

					numberInfo.setLocation(circleInfo[2]);
					numberInfo.setNetwork(operatorInfo[1]);
					numberInfo.setNetworkType(operatorInfo[3]);
				}
			});
		}
		else if(cityInfo != null && cityInfo.length == 2)
		{
			runOnUiThread(new Runnable() {
				public void run() {
					String [] operatorInfo = TelecomData.findOperator(cityInfo[1]);
					
					numberInfo.setLocation("Unknown");
					numberInfo.setNetwork(operatorInfo[1]);
					numberInfo.setNetworkType(operatorInfo[3]);		
					

				}
			});
		}
	}
	
	private void loadContactsAsync()
	{
		// The indeterminate dialog is shown on the UI thread before the worker starts, and it is
		// dismissed in the posted block after the adapter is set.
		final ProgressDialog progressDialog = ProgressDialog.show(this, "Getting Contacts", "Please wait...", true);

		new Thread(new Runnable() {
			public void run() {	
				// Query the contacts off the UI thread
				loadContacts();
				
				runOnUiThread(new Runnable() {
					public void run() {
						// The adapter is created only here, after loadContacts returns, so
						// filterContacts does nothing until this has run.
						contactAdapter = new ContactListAdapter(ContactsActivity.this, 0, contacts);
						contactList.setAdapter(contactAdapter);
						
						// Dismiss the dialog after loading
						try
						{
							// Any exception from dismiss is swallowed, so the list set just above
							// stays in place.
							progressDialog.dismiss();
						}
						catch(Exception e)
						{
							
						}
					}
				});
			}
		}).start();
    }
	
	public void showInterstitialAd()
    {
        if(interstitialAd != null)
        {
            interstitialAd.show(this);
        }
    }
	
	@Override
	public void onBackPressed() {
		// The size counts every loaded contact, not just the ones the current filter shows.
		if(contacts.size() > 15)
            showInterstitialAd();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts);
		
		loadBannerAd();
		loadInterstitialAd();
		
		mainLayout = findViewById(R.id.linearLayoutMain);
		
		contactList = findViewById(R.id.contactList);
		loadContactsAsync();
		
		final EditText editTextNumber = findViewById(R.id.editTextNumber);

        editTextNumber.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            	
				String searchNumber = editTextNumber.getText().toString();
				// Every edit reruns the filter over the full list with the trimmed text.
				filterContacts(searchNumber.trim());
            }
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

        });
	}
}
