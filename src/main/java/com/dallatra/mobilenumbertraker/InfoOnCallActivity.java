/*
 * Shows the network, network type and location for a call in a small panel that closes when tapped
 * or when its timer ends. The panel's placement and the timer's length come from InfoOnCallPrefs.
 */
package com.dallatra.mobilenumbertraker;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class InfoOnCallActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_on_call);
		
		RelativeLayout mainLayoutToMove = findViewById(R.id.mainLayoutToMove);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainLayoutToMove.getLayoutParams();
		
		int infoPosition = InfoOnCallPrefs.getToastPosition(this);
		
		// Value 0 only centers the panel horizontally, 1 centers it both ways, and 2 centers it
		// horizontally at the bottom. Any other value keeps the layout's own placement.
		switch(infoPosition)
		{
			case 0:
			{
				params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				mainLayoutToMove.setLayoutParams(params);
			}
			break;
			
			case 1:
			{
				params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
				mainLayoutToMove.setLayoutParams(params);
			}
			break;
			
			case 2:
			{
				params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				mainLayoutToMove.setLayoutParams(params);
			}
			break;
		}
		
		Bundle extras = this.getIntent().getExtras();
		if(extras != null)
		{
			// When present, the array must have at least three entries, in the order network,
			// network type, location.
			String[] infoArray = extras.getStringArray("INFOONCALL");
			
			if(infoArray != null)
			{
				TextView textViewResultNetwork = findViewById(R.id.textViewResultNetwork);
				textViewResultNetwork.setText(infoArray[0]);
				
				TextView textViewResultNetworkType = findViewById(R.id.textViewResulNetworkType);
				textViewResultNetworkType.setText(infoArray[1]);
				
				TextView textViewResultLocation = findViewById(R.id.textViewResultLocation);
		        textViewResultLocation.setText(infoArray[2]);
			}
		}
		
		// Closing early with the cross does not cancel the delayed finish posted below.
		ImageView crossImageView = findViewById(R.id.crossImageView);
		
		crossImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Closes itself after the duration set on the settings screen, in seconds.
		new Handler(Looper.getMainLooper()).postDelayed(this::finish, InfoOnCallPrefs.getDuration(this) * 1000L);
	}
}
