/*
 * Shows rows of a database cursor as two-line list items, picking the columns from a code type and
 * a tab number. getCount reports the cursor's row count, and getView moves the cursor to each
 * position before reading from it. Tapping a row passes the trimmed text of both lines and the
 * row's position to onRowSelected, which subclasses override.
 */
package app.tracker;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatra.mobilenumbertraker.R;

public class CursorListAdapter extends ArrayAdapter {
    /**
     * Shared by every getView call and repositioned on each one, so it must stay open while the
     * list is shown.
     */
    private Cursor cursor;
    private int codeType;
    private int selectedTab;

    // Called when a row is tapped; does nothing unless overridden
    public void onRowSelected(String mainItem, String subItem, int position) {
    }

    /**
     * textViewResourceId goes only to the superclass; getView inflates its own layout.
     */
    public CursorListAdapter(Context context, int textViewResourceId, Cursor cursor, int codeType, int selectedTab) {
        super(context, textViewResourceId);
        this.cursor = cursor;
        this.selectedTab = selectedTab;
        this.codeType = codeType;
    }

    @Override
    public int getCount() {
        // The count comes from the cursor, not from items added to the adapter.
        return this.cursor.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A recycled row is reused when the list supplies one; a new row is inflated only when
        // none is given.
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.list_single_item_view, parent, false);
        } else {
            view = convertView;
        }
        final LinearLayout linearLayout = view.findViewById(R.id.listMainView);
        final TextView firstText = view.findViewById(R.id.listTextFirst);
        final TextView secondText = view.findViewById(R.id.listTextSecond);
        // The shared cursor may have been left at another row by an earlier call, so it must be
        // positioned before any read.
        this.cursor.moveToPosition(position);
        // codeType picks the columns and selectedTab 10 or 11 picks the variant. Any other value
        // sets no text, so a recycled row keeps its old text.
        if (this.codeType != 1) {
            if (this.codeType == 2) {
                if (this.selectedTab == 10) {
                    // getColumnIndex returns -1 for a column the query lacks, and getString then
                    // fails, so the cursor must include these names.
                    firstText.setText(this.cursor.getString(this.cursor.getColumnIndex("country")));
                    secondText.setText(this.cursor.getString(this.cursor.getColumnIndex("isdcode")));
                } else if (this.selectedTab == 11) {
                    firstText.setText(this.cursor.getString(this.cursor.getColumnIndex("capital")));
                    secondText.setText(this.cursor.getString(this.cursor.getColumnIndex("isdcode")));
                }
            } else if (this.codeType == 4) {
                if (this.selectedTab == 10) {
                    firstText.setText(this.cursor.getString(this.cursor.getColumnIndex("vhnum")));
                    // For example, rtoname and state are joined with a newline, so the second text
                    // spans two lines.
                    secondText.setText((this.cursor.getString(this.cursor.getColumnIndex("rtoname")) + "\n") + this.cursor.getString(this.cursor.getColumnIndex("state")));
                } else if (this.selectedTab == 11) {
                    firstText.setText(this.cursor.getString(this.cursor.getColumnIndex("st")));
                    secondText.setText(this.cursor.getString(this.cursor.getColumnIndex("state")));
                }
            } else if (this.codeType == 3) {
                if (this.selectedTab == 10) {
                    firstText.setText(this.cursor.getString(this.cursor.getColumnIndex("pin")));
                    // Post office, district and state each go on their own line.
                    secondText.setText(((this.cursor.getString(this.cursor.getColumnIndex("po")) + "\n") + this.cursor.getString(this.cursor.getColumnIndex("district"))) + "\n" + this.cursor.getString(this.cursor.getColumnIndex("state")));
                } else if (this.selectedTab == 11) {
                    firstText.setText(this.cursor.getString(this.cursor.getColumnIndex("st")));
                    secondText.setText(this.cursor.getString(this.cursor.getColumnIndex("state")));
                }
            }
        } else {
            // codeType 1 shows district and STD code on tab 10, or st and state on tab 11.
            if (this.selectedTab == 10) {
                firstText.setText(this.cursor.getString(this.cursor.getColumnIndex("district")));
                secondText.setText(this.cursor.getString(this.cursor.getColumnIndex("stdcode")));
            } else if (this.selectedTab == 11) {
                firstText.setText(this.cursor.getString(this.cursor.getColumnIndex("st")));
                secondText.setText(this.cursor.getString(this.cursor.getColumnIndex("state")));
            }
        }
        // A new listener is set on every getView call, replacing the one from the row's earlier
        // use, and it captures this call's position.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read when the row is tapped, so it is whatever was last set on the
                // row.
                CursorListAdapter.this.onRowSelected(firstText.getText().toString().trim(), secondText.getText().toString().trim(), position);
            }
        });
        return view;
    }
}
