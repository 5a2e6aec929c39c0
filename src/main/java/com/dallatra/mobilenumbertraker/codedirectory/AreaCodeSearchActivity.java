/*
 * Browses and searches code tables in a local SQLite database. The "CodeType" intent extra picks
 * the table (1 std, 2 isd, 3 pincode, 4 rto), and the selected tab picks either that table's
 * listing or a state list. runQuery replaces the one shared cursor and list adapter, and searchFor
 * turns the search text into a LIKE query that it hands to runQuery. On the state tab, picking a
 * row shows only that state's rows and sets stateFilterActive, so Back first restores the tab's
 * listing. A banner ad and an interstitial ad load in onCreate, and the interstitial is shown when
 * Back leaves the screen.
 */
package com.dallatra.mobilenumbertraker.codedirectory;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dallatra.mobilenumbertraker.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.tracker.CodeDatabaseHelper;
import app.tracker.CursorListAdapter;

import app.contacts.AlertFilter;

public class AreaCodeSearchActivity extends Activity {
	
	private TextView select1Text;
	private TextView select2Text;
	private TextView select3Text;
	private TextView headingText;
	
	private CodeDatabaseHelper dbHelper; 
	private SQLiteDatabase database;
	
	/**
	 * 1 to 4 from the intent, and it selects both the table and the headings. Any other value
	 * queries nothing.
	 */
	private int codeType;
	/**
	 * 10 is the first tab, 11 the second and 12 the third. runQuery and searchFor do nothing for
	 * 12.
	 */
	private int selectedTab;
	
	private InterstitialAd interstitialAd;
	private LinearLayout tabOneLayout;
	private LinearLayout tabTwoLayout;
	private LinearLayout tabThreeLayout;
	/**
	 * The single cursor behind the list. Each reload closes it before replacing it, and onDestroy
	 * closes the last one.
	 */
	private Cursor resultCursor;
	private ListView resultList;
	private EditText searchText;
	/**
	 * True while the list shows one state's rows, picked on tab 11. Back then reloads the tab
	 * instead of leaving.
	 */
	private boolean stateFilterActive;
	
	private void closeCursor(Cursor c){
		if(c!=null){
			c.close();
		}
	}
	
	/**
	 * For codeType 1, the layout's own texts stay unchanged. For codeType 4, only the heading
	 * changes.
	 */
	private void updateHeadings(){
		if(codeType==2){
			select1Text.setText("COUNTRY");
			select2Text.setText("CAPITAL");
			headingText.setText("ISD CODE");

		}
		else if(codeType==4){
			headingText.setText("RTO CODE");

		}
		else if(codeType==3){
			select1Text.setText("PIN");
			headingText.setText("PIN CODE");

		}
		
	}
	
	
	/**
	 * A null customQuery loads the default listing for the current code type and tab. Otherwise
	 * the given SQL runs as it is.
	 */
	private void runQuery(String customQuery){
		
		CursorListAdapter listAdapter;
		
		if(codeType==1){
			
			if(selectedTab==10){
				// The old cursor is closed before it is replaced, because the new adapter takes
				// over the list.
				closeCursor(resultCursor);
				if(customQuery==null)
					resultCursor=database.rawQuery("select * from std ORDER BY district COLLATE NOCASE", new String[]{});
				else
					resultCursor=database.rawQuery(customQuery, new String[]{});
				listAdapter=new CursorListAdapter(AreaCodeSearchActivity.this, 0, resultCursor,1,selectedTab);
				resultList.setAdapter(listAdapter);
			}
			else if(selectedTab==11){
				closeCursor(resultCursor);
				if(customQuery==null)
					resultCursor=database.rawQuery("select * from state", new String[]{});
				else
					resultCursor=database.rawQuery(customQuery, new String[]{});
				
				// Picking a state row replaces the list with that state's std rows. It uses tab
				// value 10, so they display as on the first tab.
				listAdapter=new CursorListAdapter(AreaCodeSearchActivity.this, 0, resultCursor,1,selectedTab){
					@Override
					public void onRowSelected(String mainItem, String subItem,
							int position) {
						super.onRowSelected(mainItem, subItem, position);
						
						closeCursor(resultCursor);
						
						// The state value is bound as a parameter, so it needs no quote escaping.
						resultCursor=database.rawQuery("select * from std where state=?", new String[]{subItem});
						CursorListAdapter listAdapter=new CursorListAdapter(AreaCodeSearchActivity.this, 0, resultCursor,1,10);
						resultList.setAdapter(listAdapter);		
						stateFilterActive=true;
						
					}
				};	
				
				resultList.setAdapter(listAdapter);
			}

		}
		else if(codeType==2){
			// For ISD, both tabs load the same isd listing.
			if(selectedTab==10 || selectedTab==11){
				closeCursor(resultCursor);
				if(customQuery==null)
					resultCursor=database.rawQuery("select * from isd ORDER BY country COLLATE NOCASE", new String[]{});
				else
					resultCursor=database.rawQuery(customQuery, new String[]{});
				
				listAdapter=new CursorListAdapter(AreaCodeSearchActivity.this, 0, resultCursor,2,selectedTab);
				resultList.setAdapter(listAdapter);
			}

		}
		else if(codeType==4){
			
			if(selectedTab==10){
				closeCursor(resultCursor);
				if(customQuery==null)
					resultCursor=database.rawQuery("select * from rto ORDER BY vhnum COLLATE NOCASE", new String[]{});
				else
					resultCursor=database.rawQuery(customQuery, new String[]{});
				
				listAdapter=new CursorListAdapter(AreaCodeSearchActivity.this, 0, resultCursor,4,selectedTab);
				resultList.setAdapter(listAdapter);		
			}
			else if(selectedTab==11){
				closeCursor(resultCursor);
				if(customQuery==null)
					resultCursor=database.rawQuery("select * from state", new String[]{});
				else
					resultCursor=database.rawQuery(customQuery, new String[]{});
				
				listAdapter=new CursorListAdapter(AreaCodeSearchActivity.this, 0, resultCursor,4,selectedTab){
					@Override
					public void onRowSelected(String mainItem, String subItem,
							int position) {
						super.onRowSelected(mainItem, subItem, position);
						
						closeCursor(resultCursor);
						
						resultCursor=database.rawQuery("select * from rto where state=?", new String[]{subItem});
						// Uses the codeType field, which is 4 in this branch.
						CursorListAdapter listAdapter=new CursorListAdapter(AreaCodeSearchActivity.this, 0, resultCursor,codeType,10);
						resultList.setAdapter(listAdapter);		
						stateFilterActive=true;
					}
					
				};
				
				resultList.setAdapter(listAdapter);
			}

		}
		
		if(codeType==3){
			if(selectedTab==10){
				closeCursor(resultCursor);
				if(customQuery==null)
					resultCursor=database.rawQuery("select * from pincode LIMIT 90000", new String[]{});
				else
					resultCursor=database.rawQuery(customQuery, new String[]{});
				
				listAdapter=new CursorListAdapter(AreaCodeSearchActivity.this, 0, resultCursor,3,selectedTab);
				resultList.setAdapter(listAdapter);	
			}
			else if(selectedTab==11){
				closeCursor(resultCursor);
				if(customQuery==null)
					resultCursor=database.rawQuery("select * from state", new String[]{});
				else
					resultCursor=database.rawQuery(customQuery, new String[]{});
				
				listAdapter=new CursorListAdapter(AreaCodeSearchActivity.this, 0, resultCursor,3,selectedTab){
					@Override
					public void onRowSelected(String mainItem, String subItem,
							int position) {
						
						super.onRowSelected(mainItem, subItem, position);
						
						closeCursor(resultCursor);
						
						// The list stays filtered until Back or a tab click calls runQuery(null).
						resultCursor=database.rawQuery("select * from pincode where state=?", new String[]{subItem});
						CursorListAdapter listAdapter=new CursorListAdapter(AreaCodeSearchActivity.this, 0, resultCursor,codeType,10);
						resultList.setAdapter(listAdapter);	
						stateFilterActive=true;
						
					}
				};		
				
				resultList.setAdapter(listAdapter);
			}
		}

		
	}

	
	/**
	 * Every tab click resets the state filter. Tabs get listeners only for code types 1 to 4.
	 */
	private void setupTabs(){
		stateFilterActive=false;
		resultList.setOnItemClickListener(null);
		if(codeType==1 ||codeType==2
				|| codeType==4||codeType==3
				){
		
		tabOneLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedTab=10;
				runQuery(null);
				// runQuery(null) has just reloaded the default listing, so the filter no longer
				// applies.
				stateFilterActive=false;
				LinearLayout slider = findViewById(R.id.llSliderTab);
		        LinearLayout sliderDot = findViewById(R.id.llSliderDotTab);
		        //Next animation is used to move the slider and
		        //slider dot from Right to Left
		        TranslateAnimation animSlide = new TranslateAnimation(slider.getWidth(), 0, 0, 0);
		        animSlide.setDuration(400);
		        // Keeps the slider at its end position after the animation finishes.
		        animSlide.setFillAfter(true);
		        //start animation
		        slider.startAnimation(animSlide);
		        sliderDot.startAnimation(animSlide);
				
			}
		});
		
		tabTwoLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedTab=11;
				runQuery(null);
				stateFilterActive=false;
				LinearLayout slider = findViewById(R.id.llSliderTab);
		        LinearLayout sliderDot = findViewById(R.id.llSliderDotTab);
		        //Next animation is used to move the slider and
		        //slider dot from Left to Right
		        TranslateAnimation animSlide = new TranslateAnimation(0, slider.getWidth(), 0, 0);
		        animSlide.setDuration(400);
		        animSlide.setFillAfter(true);
		        //start animation
		        slider.startAnimation(animSlide);
		        sliderDot.startAnimation(animSlide);
			}
		});
		
		tabThreeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only records the selection. The list and the slider stay as they were.
				selectedTab=12;
				
			}
		});
	}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		select1Text=findViewById(R.id.textViewSelect1);
		select2Text=findViewById(R.id.textViewSelect2);
		select3Text=findViewById(R.id.textViewSelect3);
		headingText=findViewById(R.id.textViewHeading);
		
		
		
		resultList = findViewById(R.id.mainlistView);
		
		tabOneLayout=findViewById(R.id.tabOne);
		tabTwoLayout=findViewById(R.id.tabTwo);
		tabThreeLayout=findViewById(R.id.tabThree);
		
		Intent intent = getIntent();
		// Defaults to 1 (std) when the extra is missing.
		codeType = intent.getIntExtra("CodeType", 1);
		selectedTab=10; // first tab
		
		dbHelper=new CodeDatabaseHelper(AreaCodeSearchActivity.this);
		
		// Kept open until onDestroy, because every query and every row pick reads from it.
		database=dbHelper.getReadableDatabase();
		searchText=findViewById(R.id.serachText);
		
		searchText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Each edit reruns the search, so clearing the text restores the default listing.
				searchFor(s);
			}
		});
		
		// Headings and the first listing are set before the tab listeners are attached. setupTabs
		// also clears the state filter.
		updateHeadings();
		runQuery(null);
		setupTabs();
		
		// Setup Ads
		loadInterstitialAd();
		loadBannerAd();
		
	}
	
	private void loadBannerAd(){
		final LinearLayout	layout = findViewById(R.id.adViewLayout);
		// Banner
		final AdView adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.ADMOB_BANNER_ID_CODE));
		adView.setAdSize((AlertFilter.getAdSize(this)));
		
		adView.setVisibility(View.GONE);
		  // The banner stays GONE until the listener's onAdLoaded() makes it visible, so no empty space is
		  // reserved before then.
		  adView.setAdListener(new AdListener(){
              
              @Override
              public void onAdLoaded() {
              super.onAdLoaded();
              adView.setVisibility(View.VISIBLE);
              adView.requestLayout();
              }
              });
		
		
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// The view is added right away but stays GONE until an ad has loaded.
		layout.addView(adView);
		
	}
	
	private void loadInterstitialAd(){
		// Load an interstitial ad
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(this,getString(R.string.ADMOB_INTERSTITIAL_ID_CODE),adRequest,new InterstitialAdLoadCallback() {
		    @Override
		    public void onAdLoaded(InterstitialAd ad) {
		    	// Kept only until it is shown or fails. showInterstitialAd skips the show while
		    	// the field is null.
		    	interstitialAd=ad;
                Log.i("Ads", "onAdLoaded");

                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("TAG", "The ad failed to show.");
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        Log.d("TAG", "The ad was shown.");
                        interstitialAd = null;
                    }
                });
		    }
		    @Override
		    public void onAdFailedToLoad(LoadAdError loadAdError) {
		        // Handle the error
			    Log.i("Ads", loadAdError.getMessage());
                // A failed load leaves the field null, so Back just leaves the screen.
                interstitialAd = null;

		    }
		});
	}
	
	/**
	 * Builds a LIKE query for the current code type and tab. Example: for codeType 1 on tab 10,
	 * "11" matches rows whose stdcode or district contains 11.
	 */
	private void searchFor(Editable text){
		
		String query=null;
		String term=text.toString().trim();
		
		// Empty or whitespace-only text leaves query null, so runQuery reloads the default
		// listing.
		if(term.length()!=0){
		
		// Escape quotes so the search text stays inside the SQL string literal
		term=term.replace("'", "''");
		
		if(codeType==1){
			if(selectedTab==10){
			query="select * from std where stdcode like'%"+term+"%' OR district like'%"+term+"%' ORDER BY district COLLATE NOCASE";
			}
			else if(selectedTab==11){
				query="select * from state where state like'%"+term+"%' OR st like'%"+term+"%' ORDER BY state COLLATE NOCASE";
			}
			else{
				// Tab 12 has no search and leaves the list unchanged.
				return;
			}
		}
		else if(codeType==2){
			if(selectedTab==10){
			query="select * from isd where isdcode like'%"+term+"%' OR country like'%"+term+"%' ORDER BY country COLLATE NOCASE";
			}
			else if(selectedTab==11){
				// On tab 11, ISD searches country codes and capitals instead of states.
				query="select * from isd where isdcode like'%"+term+"%' OR capital like'%"+term+"%' ORDER BY capital COLLATE NOCASE";
			}
			else{
				return;
			}
		}
		else if(codeType==4){
			if(selectedTab==10){
				query="select * from rto where vhnum like'%"+term+"%' ORDER BY vhnum COLLATE NOCASE";
			}
			else if(selectedTab==11){
				query="select * from state where state like'%"+term+"%' OR st like'%"+term+"%' ORDER BY state COLLATE NOCASE";	
			}
			else{
				return;
			}			
		}

		else if(codeType==3){
			if(selectedTab==10){
				query="select * from pincode where pin like'%"+term+"%' OR district like'%"+term+"%' ORDER BY pin COLLATE NOCASE";	
			}
			else if(selectedTab==11){
				query="select * from state where state like'%"+term+"%' OR st like'%"+term+"%' ORDER BY state COLLATE NOCASE";					
			}
			else{
				return;
			}
		}
		}
		
		// The result replaces the shared cursor. Searching also ignores any active state filter,
		// because stateFilterActive stays as it was.
		runQuery(query);
		
	}
	
	/**
	 * Takes a View so it can act as a click handler, and reruns the search for the current text.
	 */
	public void btnSearchClick(View view){
		searchFor(searchText.getText());
	}
	
	public void showInterstitialAd(){

		// No ad is shown until one has loaded, or after it has been shown once.
		if(interstitialAd!=null)
			interstitialAd.show(this);
	}
	
	@Override
	public void onBackPressed(){
		
		// The first Back while filtered restores the current tab's default listing and stays on
		// the screen.
		if(stateFilterActive){
			runQuery(null);
			stateFilterActive=false;
			return;
		}
		
		// The activity finishes first, and then a loaded interstitial is shown.
		super.onBackPressed();
		showInterstitialAd();
		
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The cursor is closed before the database it reads from.
		closeCursor(resultCursor);
		if(database!=null){
			database.close();
		}	
	}
	
}
