/*
 * Shows the searchable list of drug names and opens the detail screen for the name that is tapped.
 * onCreate loads every name from DrugsDataHelper into a DrugsListAdaptor, then wires list clicks,
 * the search box and the about icon back to this activity. Typing narrows the adapter through its
 * filter. A tap hands the chosen name to the inherited ad flow through pendingIntent instead of
 * starting the detail screen directly.
 */
package com.ixberix.apps.drug.dictionary;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixberix.util.ads.AdEntryPage;

import java.util.List;

public class DrugNamesListActivity extends AdEntryPage implements
		AdapterView.OnItemClickListener, TextWatcher {

	private ListView drugNamesListView = null;
	private ArrayAdapter<String> adaptor = null;

	/**
	 * Preference file name and key given to the base class through getPrefName and getPrefKey.
	 */
	private static final String PREFS_NAME = "drugdetails";
	private static final String PREF_KEY = "shownever";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.drugnames_list_page);

		drugNamesListView = (ListView) findViewById(R.id.drug_names_list);

		DrugsDataHelper helper = DrugsDataHelper.getInstance(this);

		List<String> names = helper.getDrugNames();
		adaptor = new DrugsListAdaptor(this, R.id.drug_title, names);

		drugNamesListView.setAdapter(adaptor);
		drugNamesListView.setDivider(new ColorDrawable(0xffe0e0e0));
		drugNamesListView.setDividerHeight(1);
		drugNamesListView.setOnItemClickListener(this);
		drugNamesListView.requestFocusFromTouch();
		EditText search = (EditText) findViewById(R.id.search);
		search.addTextChangedListener(this);

		ImageView about = (ImageView) findViewById(R.id.about);
		about.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				DrugNamesListActivity.this.showAboutDialog();
			}
		});
		// The base class setup runs only after the layout, adapter and all listeners here are in
		// place.
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> adaptorView, View childView,
			int position, long id) {

		Intent i = new Intent(DrugNamesListActivity.this,
				DrugsDetailDisplayActivity.class);
		// getItem reads from the adapter's current, possibly filtered, list, so position maps to
		// the name actually shown rather than to the full list.
		i.putExtra(DrugsDetailDisplayActivity.DRUG_NAME, adaptor.getItem(position));
		// The intent is not started here but left in the inherited pendingIntent field for the
		// inherited call below.
		pendingIntent = i;
		checkAndDisplayInterstitialOrLaunchPendingIntent();

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Surrounding spaces are trimmed first, so a search of only spaces becomes empty, which
		// makes ArrayAdapter's filter show the full list again; filtering completes asynchronously
		// before the list refreshes.
		adaptor.getFilter().filter(s.toString().trim());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	protected String getPrivacyURL() {
		return "http://apps.example/p/drugs-dictionary.html";
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	protected String getInterstitialAdCode() {
		return "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID";
	}

	@Override
	protected String getBannerAdCode() {
		return "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID";
	}

	@Override
	protected int getAdHolder() {
		return R.id.adholder;
	}

	@Override
	protected String getPrefName() {
		return PREFS_NAME;
	}

	@Override
	protected String getPrefKey() {
		return PREF_KEY;
	}

}
