/*
 * Opens an options dialog for one listed contact. It keeps the row's index and the owning
 * activity, and both dialog buttons get listeners that read these back to show details for that
 * index or remove it.
 */
package app.contacts;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.dallatra.mobilenumbertraker.R;

class ContactClickListener implements View.OnClickListener
{
	
	
	int index;
	final ManageContactsActivity owner;

	ContactClickListener(ManageContactsActivity activity, int i)
	{
		owner = activity;
		index = i;
		
		
	}

	public void onClick(View view)
	{
		// Stored in owner.dialog so the button listeners can dismiss it before acting.
		owner.dialog = new Dialog(owner,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		owner.dialog.setContentView(R.layout.dialog_contact_list_option);
		
		Button viewNumberButton = owner.dialog.findViewById(R.id.viewNumber);
		Button removeContctButton = owner.dialog.findViewById(R.id.removeContct);
		
		viewNumberButton.setOnClickListener(new ViewNumberListener(this));
		removeContctButton.setOnClickListener(new RemoveContactListener(this));
		owner.dialog.show();
	}

}
