/*
 * Builds the detail screen for one drug, named by the DRUG_NAME extra, as a vertical stack of
 * titled sections. onCreate fetches the drug's section texts from DrugsDataHelper and collects a
 * heading for each non-null section. It then strips a trailing link label from the summary and
 * inflates one content block per present section, rendering its text as HTML. A pager adapter and
 * content fragment are also declared, pairing titles with section texts by position.
 */
package com.ixberix.apps.drug.dictionary;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixberix.util.ads.AdLastPage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DrugsDetailDisplayActivity extends AdLastPage {

	/**
	 * Extra key under which the list screen passes the selected drug name.
	 */
	public static final String DRUG_NAME = "drugname";

	private DrugsDataHelper helper = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.drug_displayer_page);

		// Throws if the activity is started with no extras bundle; the list screen always puts
		// DRUG_NAME.
		String drugName = getIntent().getExtras().getString(DRUG_NAME);

		TextView appTitle = (TextView) findViewById(R.id.app_title);
		appTitle.setText(drugName);

		helper = DrugsDataHelper.getInstance(this);

		// Indices 0 to 7 are read below as About, Uses, How to Take, Side Effects, Precaution,
		// Drug Interactions, Missed Dose and Storage; a null entry means that section is absent.
		String[] drugInformation = helper.getDrugInformation(drugName);

		List<String> titles = new ArrayList<String>();
		if (drugInformation[0] != null) {
			titles.add("About");
		}
		if (drugInformation[1] != null) {
			titles.add("Uses");
		}
		if (drugInformation[2] != null) {
			titles.add("How to Take");
		}
		if (drugInformation[3] != null) {
			titles.add("Side Effects");
		}
		if (drugInformation[4] != null) {
			titles.add("Precaution");
		}
		if (drugInformation[5] != null) {
			titles.add("Drug Interactions");
		}
		if (drugInformation[6] != null) {
			titles.add("Missed Dose");
		}
		if (drugInformation[7] != null) {
			titles.add("Storage");
		}

		// Cut the trailing " Read more" link text from the summary
		if (drugInformation[0] != null) {
			String about = drugInformation[0].trim();
			if (about.endsWith(" Read more")) {
				// The suffix is 10 characters, so "Aspirin relieves pain. Read more" becomes
				// "Aspirin relieves pain."; the second trim drops any spaces left before it.
				about = about.substring(0, about.length() - 10).trim();
			}
			drugInformation[0] = about;
		}

		List<String> content = Arrays.asList(drugInformation);
		LinearLayout drugContent = (LinearLayout) findViewById(R.id.drug_content);

		// Titles only hold the sections that have content, so they are matched in order
		int titleIndex = 0;
		// Example: with Uses null, i=2 takes titleIndex 1, "How to Take"; the titleIndex bound
		// stops non-null entries past index 7 from asking for a title that does not exist.
		for (int i = 0; i < content.size() && titleIndex < titles.size(); i++) {
			if (content.get(i) != null) {
				RelativeLayout block = (RelativeLayout) LayoutInflater
						.from(this)
						.inflate(R.layout.content_layout, null);
				((TextView) block.findViewById(R.id.content_title))
						.setText(titles.get(titleIndex++));
				((TextView) block.findViewById(R.id.content_text))
						.setText(Html.fromHtml(content.get(i)));
				drugContent.addView(block);
			}
		}

		super.onCreate(savedInstanceState);
	}

	@Override
	protected String getPrivacyURL() {
		return "http://apps.example/p/drugs-dictionary.html";
	}

	/**
	 * Serves one page per title; getItem indexes content with the same position, so content has to
	 * hold only present sections in title order, unlike the raw array used in onCreate.
	 */
	public class DrugDetailsPageAdaptor extends FragmentStatePagerAdapter {

		private List<String> titles = null;
		private List<String> content = null;

		public DrugDetailsPageAdaptor(FragmentManager fm, List<String> titles,
				List<String> content) {
			super(fm);
			this.titles = titles;
			this.content = content;
		}

		@Override
		public Fragment getItem(int position) {
			Fragment contentFragment = new DrugDetailsContentFragment();
			Bundle args = new Bundle();
			args.putString(DrugDetailsContentFragment.CONTENT_STR,
					content.get(position));
			contentFragment.setArguments(args);

			return contentFragment;
		}

		@Override
		public int getCount() {
			return titles.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles.get(position);
		}

	}

	public class DrugDetailsContentFragment extends Fragment {

		public static final String CONTENT_STR = "content_str";

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {

			View view = inflater.inflate(R.layout.content_layout, container,
					false);

			Bundle args = getArguments();
			TextView content = (TextView) view.findViewById(R.id.content_text);
			// Sets the section string as plain text, without the HTML rendering used in onCreate.
			content.setText(args.getString(CONTENT_STR));

			return view;
		}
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

}
