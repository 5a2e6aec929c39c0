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

/**
 * Rows come from the cursor, not from the adapter's own list, so items added through ArrayAdapter
 * are never shown.
 */
public class CursorListAdapter extends ArrayAdapter {
    private Cursor cursor;
    private int infoType;
    private int region;

    // Called when a row is tapped; does nothing unless overridden
    public void onRowSelected(String str, String str2, int position) {
    }

    public CursorListAdapter(Context context, int textViewResourceId, Cursor cursor, int infoType, int region) {
        super(context, textViewResourceId);
        this.cursor = cursor;
        this.region = region;
        this.infoType = infoType;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public int getCount() {
        // The count is read on every call, so the cursor must stay open while the list is
        // displayed.
        return this.cursor.getCount();
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            // A view is inflated only when no recycled one is given. Passing false lets the list
            // attach it.
            view = LayoutInflater.from(getContext()).inflate(R.layout.list_single_item_view, parent, false);
        } else {
            view = convertView;
        }
        final LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.listMainView);
        final TextView firstText = (TextView) view.findViewById(R.id.listTextFirst);
        final TextView secondText = (TextView) view.findViewById(R.id.listTextSecond);
        // The cursor is shared by all rows, so it must be moved to this position before any column
        // is read.
        this.cursor.moveToPosition(position);
        int type = this.infoType;
        // infoType picks the columns and region 10 or 11 picks the variant. Any other value sets
        // no text, so a recycled row keeps its old text.
        if (type != 1) {
            if (type == 2) {
                int currentRegion = this.region;
                if (currentRegion == 10) {
                    firstText.setText(this.cursor.getString(this.cursor.getColumnIndex("country")));
                    secondText.setText(this.cursor.getString(this.cursor.getColumnIndex("isdcode")));
                } else if (currentRegion == 11) {
                    firstText.setText(this.cursor.getString(this.cursor.getColumnIndex("capital")));
                    secondText.setText(this.cursor.getString(this.cursor.getColumnIndex("isdcode")));
                }
            } else if (type == 4) {
                int currentRegion = this.region;
                if (currentRegion == 10) {
                    firstText.setText(this.cursor.getString(this.cursor.getColumnIndex("vhnum")));
                    // This joins the two values on separate lines in the second text.
                    secondText.setText((this.cursor.getString(this.cursor.getColumnIndex("rtoname")) + "\n") + this.cursor.getString(this.cursor.getColumnIndex("state")));
                } else if (currentRegion == 11) {
                    firstText.setText(this.cursor.getString(this.cursor.getColumnIndex("st")));
                    secondText.setText(this.cursor.getString(this.cursor.getColumnIndex("state")));
                }
            } else if (type == 3) {
                int currentRegion = this.region;
                if (currentRegion == 10) {
                    firstText.setText(this.cursor.getString(this.cursor.getColumnIndex("pin")));
                    secondText.setText(((this.cursor.getString(this.cursor.getColumnIndex("po")) + "\n") + this.cursor.getString(this.cursor.getColumnIndex("district"))) + "\n" + this.cursor.getString(this.cursor.getColumnIndex("state")));
                } else if (currentRegion == 11) {
                    firstText.setText(this.cursor.getString(this.cursor.getColumnIndex("st")));
                    secondText.setText(this.cursor.getString(this.cursor.getColumnIndex("state")));
                }
            }
        } else {
            int currentRegion = this.region;
            if (currentRegion == 10) {
                firstText.setText(this.cursor.getString(this.cursor.getColumnIndex("district")));
                secondText.setText(this.cursor.getString(this.cursor.getColumnIndex("stdcode")));
            } else if (currentRegion == 11) {
                firstText.setText(this.cursor.getString(this.cursor.getColumnIndex("st")));
                secondText.setText(this.cursor.getString(this.cursor.getColumnIndex("state")));
            }
        }
        // A new listener is set on every bind so a recycled row reports its current position and
        // texts.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // The texts are read and trimmed when the row is tapped. Newlines inside the
                // second text are kept.
                CursorListAdapter.this.onRowSelected(firstText.getText().toString().trim(), secondText.getText().toString().trim(), position);
            }
        });
        return view;
    }
}
