/*
 * List adapter that shows installed apps with a checkbox each, and adds or removes package names
 * in a caller-supplied Vector as boxes are ticked. ArrayAdapter gets no items of its own, so
 * getCount and getView read from the apps Vector instead. When showOnlyMessaging is set, the
 * constructor first narrows apps to packages whose names start with one of a fixed list of
 * prefixes.
 */
package app.contacts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dallatra.mobilenumbertraker.R;

import java.util.Vector;

public class MessagingAppAdapter extends ArrayAdapter {

	/**
	 * Replaced in the constructor by the caller's Vector or by a filtered copy, so this initial
	 * empty Vector is never read.
	 */
	private Vector<AppEntry> apps = new Vector<AppEntry>();
	private Vector<String> selectedPackages = new Vector<String>();
	private Context context;
	private PackageManager packageManager;
	/**
	 * Static, so all adapters share one prefix list. Each constructor call appends the prefixes
	 * again, and repeated entries do not change the result of startsWithAny.
	 */
	private static Vector<String> messagingPackages = new Vector<String>();

	boolean showOnlyMessaging;

	public MessagingAppAdapter(Context context, int resource, Vector<AppEntry> apps,
			Vector<String> selectedPackages, boolean showOnlyMessaging) {
		// No item list is passed to the superclass. getCount below defines the row count from
		// apps.
		super(context, resource);
		this.context = context;
		this.packageManager = context.getPackageManager();
		// Must run before filterMessagingApps, because the filter reads messagingPackages.
		addKnownPackages();
		this.apps = apps;
		this.showOnlyMessaging = showOnlyMessaging;

		// The filter builds a new Vector. The caller's Vector is left unchanged, and only the
		// filtered copy is displayed.
		if (this.showOnlyMessaging) {
			this.apps = filterMessagingApps();
		}

		// Keeps the caller's own Vector reference, so the checkbox handlers below change the
		// caller's selection directly.
		this.selectedPackages = selectedPackages;
	}

	private void addKnownPackages() {
		messagingPackages.add("com.facebook");
		messagingPackages.add("com.twitter");
		messagingPackages.add("com.instagram");
		messagingPackages.add("com.linkedin");
		messagingPackages.add("com.pinterest");
		messagingPackages.add("com.tumblr");

		messagingPackages.add("com.whatsapp");
		messagingPackages.add("com.viber");
		messagingPackages.add("jp.naver.line");
		messagingPackages.add("com.skype");
		messagingPackages.add("com.tencent.mm"); // WeChat
		messagingPackages.add("com.kakao.talk"); // kakao talk
		messagingPackages.add("com.yahoo.mobile"); // yahoo messenger
		messagingPackages.add("com.bbm");  // blackberry messenger
		messagingPackages.add("com.google.android.apps.plus");
		messagingPackages.add("com.google.android.gm"); // gmail
		messagingPackages.add("com.talkray.client");

		messagingPackages.add("com.imo.android.imoim"); // imo
		messagingPackages.add("org.telegram.messenger");  // telegram

		messagingPackages.add("com.bsb.hike"); // hike messenger

		messagingPackages.add("kik.android");

		messagingPackages.add("com.snapchat.android"); // snapchat
	}

	private Vector<AppEntry> filterMessagingApps() {
		Vector<AppEntry> filtered = new Vector<AppEntry>();

		for (int i = 0; i < apps.size(); i++) {
			if (startsWithAny(messagingPackages, apps.get(i).getPackageName())) {
				filtered.add(apps.get(i));
			}
		}

		return filtered;
	}

	/**
	 * Plain prefix test with no check at dot boundaries: prefix "a.b" matches both "a.b.c" and
	 * "a.bc". An empty prefix list returns false.
	 */
	private boolean startsWithAny(Vector vecPrefixes, String str) {
		for (int i = 0; i < vecPrefixes.size(); i++)
			if (str.startsWith((String) vecPrefixes.get(i)))
				return true;
		return false;
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		// Reuses the recycled row when one is given, and inflates a new one only when view is
		// null.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.single_app_info_view, null);
		}
		Log.d("get view ", "getView " + position);

		BitmapDrawable backgroundDeviderDrawable = new BitmapDrawable(
				context.getResources(), BitmapFactory.decodeResource(context
						.getResources(), R.drawable.apps_devider_line));
		ImageView iv = view.findViewById(R.id.appIcon);
		TextView tv = view.findViewById(R.id.appName);
		CheckBox cb = view.findViewById(R.id.checkBoxApp);
		LinearLayout llDevider = view.findViewById(R.id.deviderLayout);

		llDevider.setBackgroundDrawable(backgroundDeviderDrawable);

		// If the package is no longer installed, NameNotFoundException is logged and the row's
		// current image is left unchanged.
		try {
			iv.setImageDrawable(packageManager
					.getApplicationIcon(apps.get(position).getPackageName()));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		tv.setText(apps.get(position).getLabel());

		// The listener is detached before the checked state is set. A recycled row still holds the
		// previous row's listener, which captured another position, and setChecked would otherwise
		// fire it and add or remove the wrong package.
		cb.setOnCheckedChangeListener(null);

		if (selectedPackages.contains(apps.get(position).getPackageName())) {
			cb.setChecked(true);
		} else {
			cb.setChecked(false);
		}

		// The new listener captures this row's final position. Checking appends the package name,
		// and unchecking removes its first occurrence from selectedPackages.
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				if (isChecked) {
					selectedPackages.add(apps.get(position).getPackageName());
					Log.d("selected apps..........",
							".... " + selectedPackages.size());
					Toast
							.makeText(context,
									apps.get(position).getLabel() + " added ..",
									Toast.LENGTH_SHORT).show();

				} else if (!isChecked) {
					selectedPackages.remove(apps.get(position)
							.getPackageName());
					Log.d("selected apps..........",
							".... " + selectedPackages.size());
					Toast.makeText(context,
							apps.get(position).getLabel() + " removed ..",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		return view;
	}

}
