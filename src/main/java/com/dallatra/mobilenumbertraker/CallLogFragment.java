/*
 * Inflates the call-log layout, keeps its linearLayoutMain view in mainLayout, and then calls
 * setupViews, which runs only after that lookup.
 */
package com.dallatra.mobilenumbertraker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class CallLogFragment extends Fragment {

	private LinearLayout mainLayout;
	
	private void setupViews() {
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.activity_call_log, container, false);
		
		mainLayout = view.findViewById(R.id.linearLayoutMain);
		
		setupViews();
		
		return view;
	}
}
