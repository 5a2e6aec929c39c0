/*
 * Lets the user view, add, edit and delete quick SMS templates stored through SmsPrefs. The list
 * is loaded into the templates field and shown with a white-text adapter. Tapping the add button
 * or a row opens one dialog, which changes the in-memory list. Every dismissal of that dialog
 * saves the whole list back to SmsPrefs and rebuilds the list view from the saved copy.
 */
package app.sms;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dallatra.mobilenumbertraker.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class TemplatesActivity extends Activity {

	private ArrayList<String> templates = new ArrayList<>();
	private ImageView addButton;
	private ListView templateList;

	/**
	 * Appends to the current templates list rather than replacing it, so callers must reset the
	 * list first; onDismiss does so before reloading.
	 */
	private void loadTemplates() {
		String[] quickTemplates = SmsPrefs.getQuickTemplates(this);

		for (int i = 0; i < quickTemplates.length; i++)
			templates.add(quickTemplates[i]);

		ArrayAdapter adapter = new ArrayAdapter<String>(this, 
				android.R.layout.simple_list_item_1, 
				android.R.id.text1, 
				templates) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				TextView textView = view.findViewById(android.R.id.text1);
				
				// Text is forced to white on every row view, whether recycled or new.
				textView.setTextColor(Color.WHITE);

				return view;
			}
		};

		templateList.setAdapter(adapter);
	}

	private void bindListeners() {
		addButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showAddDialog();
			}
		});

		templateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> listView, View itemView, int index, long arg3) {
				String template = (String) listView.getItemAtPosition(index);
				showEditDialog(template, index);
			}
		});
	}

	/**
	 * A null template marks add mode; the index 0 is then ignored by both buttons.
	 */
	private void showAddDialog() {
		showEditDialog(null, 0);
	}

	private void showEditDialog(final String template, final int index) {
		final Dialog d = new Dialog(this);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		d.setContentView(R.layout.cns_add_templates_dialog); 

		final EditText editField = d.findViewById(R.id.editFieldAddTemplates);
		Button addBtn = d.findViewById(R.id.btnAddTemplates);
		Button closeBtn = d.findViewById(R.id.btnCloseTemplates);

		if (template != null) {
			editField.setText(template);
			addBtn.setText("Update");
			closeBtn.setText("Delete");
		}

		addBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only an exactly empty string is rejected; text made of spaces alone is accepted.
				if (editField.getText().toString().equals("")) {
					Toast.makeText(TemplatesActivity.this, "Please Enter Some Text..", Toast.LENGTH_SHORT).show();
					return;
				}

				if (template == null)
					templates.add(editField.getText().toString());
				else {
					// Removing and then inserting at the same index replaces the entry in place,
					// keeping the list order.
					templates.remove(index);
					templates.add(index, editField.getText().toString());
				}

				d.dismiss();
			}
		});

		closeBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// In add mode this button only closes the dialog; in edit mode it deletes the row
				// at index.
				if (template != null) {
					templates.remove(index);
				}
				d.dismiss();
			}
		});

		// Fires for every way the dialog closes, including the back key, so the list is saved even
		// when nothing changed. A fresh list is created before loadTemplates so the saved entries
		// are not appended twice.
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				int size = templates.size();
				String[] templatesToSave = new String[size];

				for (int i = 0; i < size; i++) {
					templatesToSave[i] = templates.get(i).toString();
				}

				SmsPrefs.saveQuickTemplates(TemplatesActivity.this, templatesToSave);
				templates = new ArrayList<String>();
				loadTemplates();
			}
		});

		d.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cns_activity_quick_template);
		
		final AdView adView = findViewById(R.id.adView);
		adView.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();

				adView.setVisibility(View.VISIBLE);
			}
		});
		AdRequest adRequest = new AdRequest.Builder().build();


		adView.loadAd(adRequest);
		
		addButton = findViewById(R.id.btnAddTemplates);
		templateList = findViewById(R.id.listTemplates);
		loadTemplates();
		bindListeners();
	}

}
