/*
 * Handles the view option of a row's dialog: closes the shared dialog, then shows that row's saved
 * details.
 */
package app.contacts;

import android.view.View;

class ViewNumberListener implements View.OnClickListener {
	
	final ContactClickListener clickListener;
	
	
	ViewNumberListener(ContactClickListener listener)
	{
		clickListener = listener;
	}

	public void onClick(View view)
	{
		clickListener.owner.dialog.dismiss();
		clickListener.owner.showContactDetails(clickListener.index);
	}
}
