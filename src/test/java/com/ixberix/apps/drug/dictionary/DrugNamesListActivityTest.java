/*
 * Robolectric tests of the drug list activity: the launcher entry, list contents and banner,
 * prefix search, a tap that opens details through the interstitial, and the about dialog with its
 * stored preference. The static helpers start, click and idle are also used by
 * DrugsDetailDisplayActivityTest. JUnit 4 creates a new instance for each test, so each test gets
 * a fresh activity from the field initializers.
 */
package com.ixberix.apps.drug.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DrugNamesListActivityTest {

	private final DrugNamesListActivity activity = start();
	private final ListView list = (ListView) activity.findViewById(R.id.drug_names_list);

	static DrugNamesListActivity start() {
		return Robolectric.buildActivity(DrugNamesListActivity.class).setup().get();
	}

	// Clicks the newest dialog's first (-1) or second (-2) button.
	static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	static void idle() {
		// Runs pending work on every looper, then idles the main looper again, so that work posted
		// back to it during the loop also runs.
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			shadowOf(looper).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String row(int position) {
		// Builds the row view through the adapter, so it works for positions that are not laid out
		// on screen.
		return ((TextView) list.getAdapter().getView(position, null, list)
				.findViewById(R.id.drug_title)).getText().toString();
	}

	@Test
	public void homeListShowsEveryDrugNameAndABanner() {
		assertEquals(DrugNamesListActivity.class.getName(), activity.getPackageManager()
				.getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
		// The asset holds five drugs, sorted from Amoxicillin to Paracetamol.
		assertEquals(5, list.getCount());
		assertEquals("Amoxicillin", row(0));
		assertEquals("Paracetamol", row(4));
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adholder)).getChildCount());
	}

	@Test
	public void searchNarrowsByPrefixAndClearingRestores() {
		EditText search = (EditText) activity.findViewById(R.id.search);
		// Leading and trailing spaces plus mixed case: this passes only if the search trims,
		// ignores case and matches by prefix, leaving just Aspirin.
		search.setText("  aSp ");
		idle();
		assertEquals("Aspirin", row(0));
		assertEquals(1, list.getCount());
		search.setText("");
		idle();
		assertEquals(5, list.getCount());
	}

	@Test
	public void tappingANameOpensItsDetailsThroughTheInterstitialOnce() {
		list.performItemClick(null, 2, 2);
		// The first tap shows the interstitial dialog instead of starting anything, so nothing has
		// started yet.
		assertNull(shadowOf(activity).getNextStartedActivity());
		// -1 is the positive button, the interstitial's Close, which starts the pending details
		// intent for position 2, Cetirizine.
		click(-1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(DrugsDetailDisplayActivity.class.getName(),
				started.getComponent().getClassName());
		assertEquals("Cetirizine", started.getStringExtra("drugname"));
		// The interstitial is used up: the next tap opens the details at once.
		list.performItemClick(null, 0, 0);
		assertEquals("Amoxicillin",
				shadowOf(activity).getNextStartedActivity().getStringExtra("drugname"));
	}

	@Test
	public void aboutDialogOpensAtStartUntilDontShowAgain() {
		// At start the about dialog is the newest dialog; its positive button opens the privacy
		// URL.
		click(-1);
		Intent privacy = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, privacy.getAction());
		assertEquals("http://apps.example/p/drugs-dictionary.html", privacy.getDataString());

		activity.findViewById(R.id.about).performClick();
		// -2 is "Don't show again", which stores the flag.
		click(-2);
		// After the reset, the latest dialog is null unless the next start opens a new one.
		ShadowAlertDialog.reset();
		DrugNamesListActivity again = start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		again.findViewById(R.id.about).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
