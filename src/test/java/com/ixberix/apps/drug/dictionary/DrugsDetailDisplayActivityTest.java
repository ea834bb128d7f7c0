/*
 * Robolectric tests of the detail page: Aspirin shows one child view per present section, each
 * with a title and text, and Back shows the interstitial before the page finishes.
 */
package com.ixberix.apps.drug.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrugsDetailDisplayActivityTest {

	private final DrugsDetailDisplayActivity activity = Robolectric.buildActivity(
			DrugsDetailDisplayActivity.class,
			new Intent().putExtra("drugname", "Aspirin")).setup().get();

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void showsEachPresentSectionUnderItsTitle() {
		assertEquals("Aspirin", text(activity.getWindow().getDecorView(), R.id.app_title));
		ViewGroup content = (ViewGroup) activity.findViewById(R.id.drug_content);
		// Aspirin has seven of its eight sections, so seven children.
		assertEquals(7, content.getChildCount());
		assertEquals("Eases pain and fever and thins the blood.",
				text(content.getChildAt(0), R.id.content_text));
		// Missed Dose is absent: Storage keeps its own title.
		assertEquals("Storage", text(content.getChildAt(6), R.id.content_title));
		assertEquals("Somewhere dry.", text(content.getChildAt(6), R.id.content_text));
		// findViewById returns the first matching descendant, so this reads Ibuprofen's first
		// present section.
		assertEquals("Pain relief and more", text(Robolectric.buildActivity(
				DrugsDetailDisplayActivity.class, new Intent().putExtra("drugname", "Ibuprofen"))
				.setup().get().findViewById(R.id.drug_content), R.id.content_text));
	}

	@Test
	public void backShowsTheInterstitialThenFinishes() {
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adholder)).getChildCount());
		activity.onBackPressed();
		// The interstitial dialog is still open, so the page has not finished.
		assertFalse(activity.isFinishing());
		// Closing the ad calls onAdClosed, which finishes the page.
		DrugNamesListActivityTest.click(-1);
		assertTrue(activity.isFinishing());
	}
}
