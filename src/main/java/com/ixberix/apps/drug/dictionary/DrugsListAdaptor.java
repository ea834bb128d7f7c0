/*
 * Array adapter for the drug name list that draws each name into a drugname_item row, reusing
 * recycled rows, and keeps ArrayAdapter's own filtering for the search box.
 */
package com.ixberix.apps.drug.dictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.List;

public class DrugsListAdaptor extends ArrayAdapter<String> {

	DrugsDataHelper helper = null;

	public DrugsListAdaptor(Context context, int textViewResourceId,
			List<String> objects) {
		super(context, textViewResourceId, objects);
		helper = DrugsDataHelper.getInstance(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are inflated only when no recycled view is offered; the title is set every time
		// because a recycled row still shows its previous name.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(R.layout.drugname_item, null);
		}

		TextView title = (TextView) convertView.findViewById(R.id.drug_title);
		title.setText(getItem(position));

		return convertView;
	}

	@Override
	public Filter getFilter() {
		return super.getFilter();
	}

}
