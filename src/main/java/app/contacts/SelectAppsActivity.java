/*
 * Lets the user pick installed apps, stored as the string set selectedApps2. A background task
 * loads the saved selection and then the installed apps, moving selected ones to the front, and on
 * completion fills two tab containers with ListViews backed by MessagingAppAdapter over the shared
 * appEntries and selectedPackages vectors. The tab images switch which container is visible. The
 * selection is written back on Back, on save, and in onPause once loading has finished.
 */
package app.contacts;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dallatra.mobilenumbertraker.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public class SelectAppsActivity extends Activity {

	private static Vector<String> defaultApps = new Vector<String>();
	
	private LinearLayout socialAppsContainer;
	private LinearLayout allAppsContainer;
	private ListView appListView;
	private TextView saveAppText;
	/**
	 * The same Vector is handed to both adapters and saved by saveSelectedApps; loadSavedSelection
	 * refills it from settings.
	 */
	private Vector<String> selectedPackages = new Vector<String>();
	private Vector<AppEntry> appEntries = new Vector<AppEntry>();
	private Typeface bodyTypeface;	
	private ImageView socialTab , allAppsTab ;
	private boolean selectionLoaded;
	/**
	 * Returns false for every app, so each installed application is listed.
	 */
	private boolean isExcludedApp(ApplicationInfo info) {
		return false;
	}

	private void loadInstalledApps() {
		appEntries.clear();
		PackageManager pm = getPackageManager();

		List<ApplicationInfo> apps = pm.getInstalledApplications(PackageManager.GET_META_DATA);
		
		Log.d("   ","   ");
		for (ApplicationInfo info : apps) {
			if (isExcludedApp(info)) continue;
			else {
				AppEntry entry = new AppEntry();
				// Appending an empty string turns the CharSequence label into a String.
				entry.setAppName(pm.getApplicationLabel(info) + "");
				entry.setPackageName(info.packageName);
				appEntries.add(entry);
			}
		}
		Log.d("   ","   ");
		// Moves each selected entry to index 0. Removing at index and inserting at 0 shifts the
		// earlier entries up by one, so index+1 is still the next unvisited entry; with [A, B, C]
		// and B, C selected the list becomes [B, A, C] then [C, B, A].
		for (int index=0; index<appEntries.size(); index++) {
			if (selectedPackages.contains(appEntries.get(index).getPackageName())) {
				AppEntry entry = appEntries.get(index);
				appEntries.remove(index);
				appEntries.insertElementAt(entry, 0);
			}
		}
	}

	/**
	 * Copies into a HashSet, collapsing duplicate package names, and replaces the stored set.
	 */
	private void saveSelectedApps() {
		Set<String> selectedAppsSet = new HashSet<String>();
		for (int index=0; index<selectedPackages.size(); index++) {
			selectedAppsSet.add(selectedPackages.get(index));
		}
		
		SettingsStore.getInstance(getApplicationContext()).writeStringSet("selectedApps2", selectedAppsSet);
	}

	/**
	 * Each call swaps in a new ListView; the social list differs only by the final adapter flag
	 * set to true.
	 */
	private void showAllAppsList() {

		allAppsContainer.removeAllViews();
		appListView = new ListView(this);
		
		appListView.setAdapter(new MessagingAppAdapter(this, R.layout.single_app_list_layout, appEntries, selectedPackages,false));
		allAppsContainer.addView(appListView);

	}

	private void showSocialAppsList() {
		socialAppsContainer.removeAllViews();
		appListView = new ListView(this);
		appListView.setAdapter(new MessagingAppAdapter(this,
				R.layout.single_app_list_layout, appEntries, selectedPackages,
				true));
		socialAppsContainer.addView(appListView);

	}

	protected void loadSavedSelection() {
		selectedPackages.clear();

		// A null set means nothing has been saved yet, leaving the selection empty.
		if( SettingsStore.getInstance(getApplicationContext()).readStringSet("selectedApps2") != null) {
			Iterator<String> iterator = SettingsStore.getInstance(getApplicationContext()).readStringSet("selectedApps2").iterator();
			while (iterator.hasNext()) {
				selectedPackages.add(iterator.next());
			}
		}
		Log.d("selected apps..........", ".... " + selectedPackages.size());
	}

	@Override
	public void onBackPressed() {
		saveSelectedApps();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_select_apps_screen);
		
		// The banner stays hidden until an ad has loaded.
		final AdView mAdView = findViewById(R.id.adView);
		mAdView.setVisibility(View.GONE);
		// Set an AdListener.
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				mAdView.setVisibility(View.VISIBLE);
				mAdView.requestLayout();
			}
		});
		
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		saveAppText = findViewById(R.id.saveApp);
		socialTab = findViewById(R.id.fontsSocialApps);
		allAppsTab = findViewById(R.id.fontsAllApps);
		
		bodyTypeface = Typeface.createFromAsset(getAssets(), "body.ttf");
		
		
		socialAppsContainer = findViewById(R.id.listSocialApps);
		allAppsContainer = findViewById(R.id.listAllApps);

		// Runs loadSavedSelection before loadInstalledApps so the reordering sees the saved
		// packages; the lists are built only in onPostExecute on the UI thread, behind a
		// non-cancelable progress dialog.
		new AsyncTask<Void, Void, Void>() {
			private ProgressDialog progressDialog;

			@Override
			protected Void doInBackground(Void... params) {
				loadSavedSelection();
				loadInstalledApps();
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// Set before the lists appear so onPause saves only a selection that has been
				// loaded, not the empty vector.
				selectionLoaded = true;
				showAllAppsList();
				showSocialAppsList();
				progressDialog.dismiss();
			}

			@Override
			protected void onPreExecute() {
				progressDialog = new ProgressDialog(SelectAppsActivity.this);
				progressDialog.setMessage("Loading Apps ...");
				progressDialog.setIndeterminate(true);
				progressDialog.setCancelable(false);
				progressDialog.show();
			}
		}.execute();
		// ACTION_DOWN highlights this tab and resets the other; ACTION_UP shows its container and
		// hides the other if it was hidden. Returning true consumes the touch so the UP event
		// arrives.
		socialTab.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					socialTab.setImageResource(R.drawable.btn_social_apps_selected);
					allAppsTab.setImageResource(R.drawable.btn_all_apps);
				}
				if( event.getAction() == MotionEvent.ACTION_UP){
					if (socialAppsContainer.getVisibility() == View.GONE) {
						socialAppsContainer.setVisibility(View.VISIBLE);
						allAppsContainer.setVisibility(View.GONE);
					}
				}
				return true;
			}
		});
		allAppsTab.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					allAppsTab.setImageResource(R.drawable.btn_all_apps_selected);
					socialTab.setImageResource(R.drawable.btn_social_apps);
				}
				if( event.getAction() == MotionEvent.ACTION_UP){
					if (allAppsContainer.getVisibility() == View.GONE) {
						allAppsContainer.setVisibility(View.VISIBLE);
						socialAppsContainer.setVisibility(View.GONE);
					}
				}
				
				return true;
			}
		});
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saving here keeps the selection even when the screen is left without Back or Save, once
		// the background load has refilled it.
		if (selectionLoaded) {
			saveSelectedApps();
		}
	}
	
	/**
	 * Same result as Back: stores the selection and closes the screen.
	 */
	public void save(View view) {
			saveSelectedApps();
			finish();
	}
		
}
