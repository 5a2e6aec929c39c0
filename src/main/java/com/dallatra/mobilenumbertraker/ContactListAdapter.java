/*
 * Turns a Vector of PhoneContact into list rows, each showing a name and one block of text per
 * number. Row count and data come from the contacts field, not from ArrayAdapter's own item list.
 */
package com.dallatra.mobilenumbertraker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Vector;

public class ContactListAdapter extends ArrayAdapter{
	private Vector<PhoneContact> contacts;
	private Context context;

	public ContactListAdapter(Context context, int textViewResourceId, Vector listItems) {
		// No items go to the superclass; getCount and getView read contacts, so contacts must not
		// be null before the list asks for rows.
		super(context, textViewResourceId);
		this.context = context;
		contacts = listItems;
	}

	public void setContacts(Vector<PhoneContact> contacts) {
		this.contacts = contacts;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled row is reused, so every field set below must be overwritten or cleared for
		// each position.
		if (view == null) {
			LayoutInflater vi = LayoutInflater.from(getContext());
			view = vi.inflate(R.layout.inflated_layout_for_contact_list, null);

		}
		TextView tvContact = view.findViewById(R.id.contact_name);
		PhoneContact c = contacts.elementAt(position);
		String contactName = c.getName();
		// On a null name the text is left as it was, so a recycled row can keep the previous
		// contact's name.
		if (contactName != null)
			tvContact.setText(contactName);
		
		Vector<PhoneContact.NumberInfo> numbers = c.getNumbers();

		TextView tvPhone = view.findViewById(R.id.numberExtra);
		// Cleared first because append below would otherwise add to the numbers of the row's
		// previous contact.
		tvPhone.setText("");
		for(int i = 0; i < numbers.size(); i++) {
			PhoneContact.NumberInfo numberInfo = numbers.elementAt(i);
			String s = numberInfo.getCircle() + " : " + numberInfo.getNumber() + "\n";
			String location = numberInfo.getLocation();
			// The extra lines are added only for a non-empty location; e.g. circle "DL", number
			// "98 765" and no location give just "DL : 98 765".
			if (location.length() > 0)
				s += "Location : " + numberInfo.getLocation() +"\nNetwork : " + numberInfo.getNetwork() + 
				"\nNetwork Type : " + numberInfo.getNetworkType() + "\n";
			
			tvPhone.append(s);
		}

		return view;
	}

}
