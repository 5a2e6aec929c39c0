/*
 * Keeps a list of picked contacts, each saved as a serialized ContactGroup file named by contact
 * id in a directory on external storage. onCreate loads these files on a background task into
 * three parallel vectors and then builds one row per entry. Each row's ContactClickListener holds
 * its index, which showContactDetails and removeContact use to find the file. A pick from the
 * system contact picker arrives in onActivityResult, which fills contactData before saveContact
 * writes it. Three mode buttons store an int under "allContacts2" in SettingsStore, which
 * addContacts and onCreate read back.
 */
package app.contacts;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dallatra.mobilenumbertraker.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.Vector;

public class ManageContactsActivity extends Activity{
	
	/**
	 * Matched in onActivityResult so that only results from the picker started by addContacts are
	 * handled.
	 */
	static final int CHOOSE_CONTACT_REQUEST = 1;
	
	private ImageView callsButton;
	private ImageView contactsButton;
	/**
	 * The three buttons act as a radio group: each mode handler sets one to on_button and the
	 * other two to off_button.
	 */
	private ImageView selectedButton;
	
	private LinearLayout contactListLayout;
	private LinearLayout hideListLayout;
	
	/**
	 * Entry i of contactNames, contactFiles and contactPhotos describes the same contact, and row
	 * i's listener uses i for all three, so every add or remove must touch all three vectors.
	 */
	private Vector<String> contactNames = new Vector<String>();
	private Vector<String> contactFiles = new Vector<String>();
	private Vector<Bitmap> contactPhotos = new Vector<Bitmap>();
	
	private Typeface typeface;
	/**
	 * Must be filled before saveContact runs, because saveContact serializes this field and not
	 * its own arguments.
	 */
	private ContactGroup contactData;
	
	/**
	 * Holds only the latest dialog: the option dialog from ContactClickListener or the details
	 * dialog from showContactDetails replaces it, and the button listeners dismiss whatever it
	 * holds.
	 */
	Dialog dialog;
	
	/**
	 * Writes 112, which onCreate maps back to this button state, as it also does for 9999.
	 */
	public void allCallsAndMessages(View v){
		SettingsStore.getInstance(getApplicationContext()).writeInt("allContacts2", 112);
		callsButton.setImageResource(R.drawable.on_button);
		contactsButton.setImageResource(R.drawable.off_button);
		selectedButton.setImageResource(R.drawable.off_button);
		hideListLayout.setVisibility(View.VISIBLE);
		Toast.makeText(getApplicationContext(), "Flash Alert activated for all incomming calls and messages ..", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Writes 102, which onCreate maps back to this button state.
	 */
	public void allContacts(View v){
		SettingsStore.getInstance(getApplicationContext()).writeInt("allContacts2", 102);
		contactsButton.setImageResource(R.drawable.on_button);
		callsButton.setImageResource(R.drawable.off_button);
		selectedButton.setImageResource(R.drawable.off_button);
		hideListLayout.setVisibility(View.VISIBLE);
		Toast.makeText(getApplicationContext(), "Flash Alert activated for all saved contacts ..", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Writes 122; onCreate treats this and any value other than 112, 9999 or 102 as selected mode
	 * and hides hideListLayout.
	 */
	public void selectedContacts(View v){
		SettingsStore.getInstance(getApplicationContext()).writeInt("allContacts2", 122);
		selectedButton.setImageResource(R.drawable.on_button);
		callsButton.setImageResource(R.drawable.off_button);
		contactsButton.setImageResource(R.drawable.off_button);
		hideListLayout.setVisibility(View.GONE);
		Toast.makeText(getApplicationContext(), "Flash Alert activated for selected contacts ..", Toast.LENGTH_SHORT).show();
	}
	
	public void addContacts(View v){
		// The picker opens only when the stored value is none of 112, 9999 and 102. For example,
		// after selectedContacts writes 122 it opens, while after allContacts writes 102 the toast
		// shows instead.
		if(SettingsStore.getInstance(getApplicationContext()).readInt("allContacts2")!=112 &&
				SettingsStore.getInstance(getApplicationContext()).readInt("allContacts2")!=9999 &&
				SettingsStore.getInstance(getApplicationContext()).readInt("allContacts2")!=102){
			Intent intent = new Intent(Intent.ACTION_PICK,ContactsContract.Contacts.CONTENT_URI);
			startActivityForResult(intent, CHOOSE_CONTACT_REQUEST);
		} else {
			Toast.makeText(getApplicationContext(), "Not required.. Activated for all", Toast.LENGTH_SHORT).show();
		}
	}
	
	public void back(View v){
		finish();
	}
	
	public void reset(){
		
	}
	
	/**
	 * Only ContactGroup, Vector, String and Object[] are resolved; Object[] is needed because
	 * Vector serializes its elements as an object array. Any other class name in a file throws
	 * InvalidClassException, which callers catch as an IOException, so a class newly stored inside
	 * a saved file must be added here or that file will not load.
	 */
	private static ObjectInputStream openContactStream(File contact) throws IOException {
		return new ObjectInputStream(new FileInputStream(contact)) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				String name = desc.getName();
				if (!name.equals(ContactGroup.class.getName())
						&& !name.equals(Vector.class.getName())
						&& !name.equals(String.class.getName())
						&& !name.equals(Object[].class.getName())) {
					throw new InvalidClassException(name, "Unexpected class in contact file");
				}
				return super.resolveClass(desc);
			}
		};
	}
	
	/**
	 * Rebuilds every row from the vectors. removeAllViews comes first so that repeated calls do
	 * not duplicate rows, and each new listener gets the current position, so after a removal the
	 * indexes match the shifted vectors again.
	 */
	private void refreshContactViews(){
		contactListLayout.removeAllViews();
		
		// One divider drawable is decoded once and set as the background of every row.
		BitmapDrawable devider = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.mng_contct_devider));
		
		for(int i=0;i<contactNames.size();i++){
			String text = contactNames.get(i);
			Bitmap icon = contactPhotos.get(i);
			
			View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.single_contact_view, null);
			
			TextView textView = view.findViewById(R.id.contactName);
			LinearLayout deviderLayout = view.findViewById(R.id.deviderLayout);
			ImageView iconView = view.findViewById(R.id.contactPhoto);
			
			textView.setTypeface(typeface);
			deviderLayout.setBackgroundDrawable(devider);
			textView.setText(text);
			iconView.setImageBitmap(icon);
			
			view.setOnClickListener(new ContactClickListener(this,i));
			
			contactListLayout.addView(view);
		}
	}
	
	/**
	 * Runs on the AsyncTask's background thread. The vectors are cleared, then each file in the
	 * directory is deserialized. A file that fails to read adds nothing, while one that reads adds
	 * one entry to all three vectors, keeping them aligned. A missing or unreadable photo falls
	 * back to the default icon instead of dropping the contact.
	 */
	private void loadContacts(){
		contactFiles.clear();
		contactNames.clear();
		contactPhotos.clear();
		
		ContactGroup data;
		
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			String path = Environment.getExternalStorageDirectory().toString();
			File selectedContactsList = new File(path, "System_Data/Flash_For_CM_Data/Selected_Contacts_List");
			
			if(selectedContactsList.exists()){
				
				String files[] = selectedContactsList.list();
				
				for(int i=0;i<files.length;i++){
					File contact = new File(selectedContactsList, files[i]);
					
					try (ObjectInputStream ois = openContactStream(contact)) {
						data = (ContactGroup)ois.readObject();
						
						// The file name, not the title, is kept, because removeContact and
						// showContactDetails reopen the file by this name.
						contactFiles.add(files[i]);
						contactNames.add(data.getTitle());
						if(data.getLabel()==null){
							contactPhotos.add(BitmapFactory.decodeResource(getResources(), R.drawable.mng_contct_icon));
						} else {
							try {
								// getLabel holds the thumbnail URI string stored by
								// onActivityResult.
								contactPhotos.add(MediaStore.Images.Media.getBitmap(getContentResolver(),Uri.parse(data.getLabel())));
							} catch (Exception e){
								contactPhotos.add(BitmapFactory.decodeResource(getResources(), R.drawable.mng_contct_icon));
							}
						}
					} catch (StreamCorruptedException e) {
						e.printStackTrace();
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						// StreamCorruptedException and FileNotFoundException are IOException
						// subclasses, so they must be caught before it. The InvalidClassException
						// from openContactStream's filter ends here, and that file is skipped.
						e.printStackTrace();
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
					
				}
				
			}
		} else {
			// loadContacts runs in doInBackground, so the toast is posted to the UI thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(getApplicationContext(), "Failed to load contacts ..", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
	
	/**
	 * Deletes the file for the entry at index, removes that entry from all three vectors and
	 * rebuilds the rows so each row's index is correct again. If storage is not mounted or the
	 * directory is missing, nothing changes and the error toast is shown.
	 */
	final void removeContact(final int index){
		String contactFile = contactFiles.get(index);
		
		String message = "ERROR.. something went wrong";
		
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			String path = Environment.getExternalStorageDirectory().toString();
			File selectedContactsList = new File(path, "System_Data/Flash_For_CM_Data/Selected_Contacts_List");
			
			if(selectedContactsList.exists()){
				File contact = new File(selectedContactsList, contactFile);
				// The vectors are updated even when the file is already gone, so the row still
				// disappears.
				if(contact.exists()){
					contact.delete();
				}
				
				contactNames.remove(index);
				contactPhotos.remove(index);
				contactFiles.remove(index);
				
				refreshContactViews();
				
				message = "Contact removed ..";
			}
		}
		
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Because the file is named by contact id, picking a contact whose file already exists skips
	 * the vector updates and only overwrites that file with the new contactData. A repeated pick
	 * therefore does not add a second row.
	 */
	private void saveContact(String name, String id, String iconUri){
		String message;
		
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			String path = Environment.getExternalStorageDirectory().toString();
			File selectedContactsList = new File(path, "System_Data/Flash_For_CM_Data/Selected_Contacts_List");
			
			if(!selectedContactsList.exists()){
				// mkdirs also creates any missing parent directories of the list directory.
				selectedContactsList.mkdirs();
			}
			
			File contactFile = new File(selectedContactsList, id);
			
			if(!contactFile.exists()){
				try {
					contactFile.createNewFile();
					
					if(iconUri != null){
						// Unlike loadContacts, a failed photo load here goes to the IOException
						// handler, and the contact is neither listed nor kept on disk.
						contactPhotos.add(MediaStore.Images.Media.getBitmap(getContentResolver(),Uri.parse(iconUri)));
					} else {
						contactPhotos.add(BitmapFactory.decodeResource(getResources(), R.drawable.mng_contct_icon));
					}
					// The file name and title are appended only after the photo, so a failing
					// photo load leaves all three vectors the same length.
					contactFiles.add(id);
					contactNames.add(name);
					
				} catch (IOException e) {
					e.printStackTrace();
					// Removes the empty file created above so that a later pick of the same
					// contact takes the new-file path again.
					contactFile.delete();
					Toast.makeText(getApplicationContext(), "ERROR.. failed to add Contact", Toast.LENGTH_SHORT).show();
					return;
				}
			}
			
			ObjectOutputStream oos;
			try {
				oos = new ObjectOutputStream(new FileOutputStream(contactFile));
				// Java serialization of the whole ContactGroup, read back in loadContacts and
				// showContactDetails through openContactStream's class filter.
				oos.writeObject(contactData);
				oos.flush();
				oos.close();
				
				message = "Contact added ..";
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				refreshContactViews();
				return;
				
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			message = "ERROR.. failed to add Contact";
		} else {
			message = "ERROR.. please mount SD card or disconnect from PC";
		}
		
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Reopens the file for the row at index and lists the title, then one line per number paired
	 * with the ids entry at the same position. For example, numbers ["123"] with ids [" Mobile"]
	 * gives "\n  Mobile : 123", with two spaces because onActivityResult prefixes each label with
	 * one. The loop relies on both vectors having equal length, which onActivityResult ensures by
	 * adding one of each per phone row.
	 */
	final void showContactDetails(int index){
		String contactFile = contactFiles.get(index);
		
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			String path = Environment.getExternalStorageDirectory().toString();
			File selectedContactsList = new File(path, "System_Data/Flash_For_CM_Data/Selected_Contacts_List");
			
			if(selectedContactsList.exists()){
				File contact = new File(selectedContactsList, contactFile);
				
				try (ObjectInputStream ois = openContactStream(contact)) {
					ContactGroup data = (ContactGroup)ois.readObject();
					
					String details = "Name :\n--------\n" + data.getTitle() + "\n\nContact Numbers :\n--------------------";
					for(int i=0;i<data.getNumbers().size();i++){
						details = details + "\n " + data.getIds().get(i) + " : " + data.getNumbers().get(i);
					}
					
					dialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
					dialog.setContentView(R.layout.dialog_contact_details);
					
					TextView detailBox = dialog.findViewById(R.id.detailBox);
					Button okButton = dialog.findViewById(R.id.ok);
					
					detailBox.setMovementMethod(new ScrollingMovementMethod());
					detailBox.setText(details);
					
					// The listener dismisses the dialog field, so it closes whichever dialog the
					// field holds when OK is tapped.
					okButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					
					dialog.show();
					// Returning here skips the failure toast. When storage is not mounted, the
					// method ends without any toast.
					return;
					
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
			
			Toast.makeText(getApplicationContext(), "Failed to read contact ..", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == CHOOSE_CONTACT_REQUEST && resultCode == Activity.RESULT_OK) {
			contactData = new ContactGroup();
			Vector numberList = new Vector();
			Vector typeLabels = new Vector();
			
			Uri uri = intent.getData();
			Cursor cursor = getContentResolver().query(uri, null, null, null, null);
			
			// A cursor without a DISPLAY_NAME column is treated like an empty result and shows the
			// toast in the else branch.
			if (cursor.moveToFirst() && cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)!=-1) {
			    String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
			    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
			    
			    String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
			    Log.d("has phone no .....", hasPhone);
			    if(hasPhone.equals("1")){
			    	Cursor phones = getContentResolver().query( 
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, 
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID +"="+id, null, null);
			    	// The while loop checks isAfterLast, so a query with no rows adds nothing and
			    	// leaves both vectors empty.
			    	phones.moveToFirst();
			    	while (!phones.isAfterLast()) {
			    		String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
			    		numberList.add(phoneNumber);
			    		String type = ContactsContract.CommonDataKinds.Phone.getTypeLabel(getResources(), phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)), "").toString();
			    		typeLabels.add(" "+type);
			    		phones.moveToNext();
			    	}
			    	phones.close();
			    }
			    
			    // Stays null when the contact has no thumbnail, which makes loadContacts and
			    // saveContact use the default icon.
			    String iconUri = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));
			    contactData.setTitle(name);
			    contactData.setNumbers(numberList);
			    contactData.setIds(typeLabels);
			    contactData.setLabel(iconUri);
			    
			    saveContact(name,id,iconUri);
			} else {
				Toast.makeText(getApplicationContext(), "No contact selected ..", Toast.LENGTH_SHORT).show();
			}
			cursor.close();
		}
	}
	
	@Override
	public void onBackPressed() {
		reset();
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manage_contacts);
		
		typeface = Typeface.createFromAsset(getAssets(), "body.ttf");
		
		callsButton = findViewById(R.id.allCallsAndMessages);
		contactsButton = findViewById(R.id.allContacts);
		selectedButton = findViewById(R.id.selectedContacts);
		contactListLayout = findViewById(R.id.listSelectedContacts);
		hideListLayout = findViewById(R.id.hideContactListLayout);
		
		// onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
		// thread. The file reading happens off the UI thread, while the row views are built only
		// after loading finishes. The progress dialog cannot be cancelled, so the list is not used
		// until onPostExecute dismisses it.
		AsyncTask<Void,Void,Void> task = new AsyncTask<Void,Void,Void>() {
			ProgressDialog progressDialog;
			
			@Override
			protected void onPreExecute() {
				progressDialog = new ProgressDialog(ManageContactsActivity.this);
				progressDialog.setMessage("Loading Contacts ...");
				progressDialog.setIndeterminate(true);
				progressDialog.setCancelable(false);
				progressDialog.show();
			}

			@Override
			protected Void doInBackground(Void... params) {
				loadContacts();
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				refreshContactViews();
				progressDialog.dismiss();
			}
			
		};
		
		task.execute();
		
		// Restores the mode buttons from the stored value: 112 or 9999 selects the first button,
		// 102 the second, and any other value the third, with the layout hidden.
		if(SettingsStore.getInstance(getApplicationContext()).readInt("allContacts2")==112 ||
				SettingsStore.getInstance(getApplicationContext()).readInt("allContacts2")==9999){
			callsButton.setImageResource(R.drawable.on_button);
			contactsButton.setImageResource(R.drawable.off_button);
			selectedButton.setImageResource(R.drawable.off_button);
			hideListLayout.setVisibility(View.VISIBLE);
		} else if(SettingsStore.getInstance(getApplicationContext()).readInt("allContacts2")==102){
			contactsButton.setImageResource(R.drawable.on_button);
			callsButton.setImageResource(R.drawable.off_button);
			selectedButton.setImageResource(R.drawable.off_button);
			hideListLayout.setVisibility(View.VISIBLE);
		} else {
			selectedButton.setImageResource(R.drawable.on_button);
			callsButton.setImageResource(R.drawable.off_button);
			contactsButton.setImageResource(R.drawable.off_button);
			hideListLayout.setVisibility(View.GONE);
		}
	}
}
