/*
 * Handles the remove option of a row's dialog: closes the shared dialog, then removes the entry at
 * that row's index.
 */
package app.contacts;

import android.view.View;

class RemoveContactListener implements View.OnClickListener {
	
	final ContactClickListener clickListener;
	
	
	RemoveContactListener(ContactClickListener listener)
	{
		clickListener = listener;
	}

	public void onClick(View view)
	{
		clickListener.owner.dialog.dismiss();
		clickListener.owner.removeContact(clickListener.index);
	}
}
