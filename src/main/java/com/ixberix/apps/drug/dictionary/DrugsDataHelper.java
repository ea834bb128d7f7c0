/*
 * Loads the drugs.txt asset once into a map sorted by name, then serves the sorted name list and
 * each drug's eight sections. The first getInstance call reads the whole file; later calls return
 * the same instance and ignore their context.
 */
package com.ixberix.apps.drug.dictionary;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads the drugs.txt asset: one drug a line, tab-separated, the name then its eight sections,
 * an empty field for an absent section.
 */
public class DrugsDataHelper {

	private static DrugsDataHelper instance = null;

	/**
	 * TreeMap keeps keys in natural String order, so getDrugNames comes out sorted. A name
	 * repeated in the file keeps the sections of its last line.
	 */
	private final Map<String, String[]> drugs = new TreeMap<String, String[]>();

	public static synchronized DrugsDataHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DrugsDataHelper(context);
		}
		return instance;
	}

	private DrugsDataHelper(Context context) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open("drugs.txt"), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// Limit -1 keeps trailing empty fields, so a line ending in absent sections still
				// yields nine fields. A line with fewer than nine fields throws
				// ArrayIndexOutOfBoundsException.
				String[] fields = line.split("\t", -1);
				String[] sections = new String[8];
				for (int i = 0; i < sections.length; i++) {
					// An empty field becomes null, which callers read as an absent section.
					sections[i] = fields[i + 1].isEmpty() ? null : fields[i + 1];
				}
				drugs.put(fields[0], sections);
			}
			reader.close();
		} catch (IOException e) {
			// When reading fails, getInstance throws and instance stays null, so the next call
			// tries the file again.
			throw new RuntimeException(e);
		}
	}

	public List<String> getDrugNames() {
		return new ArrayList<String>(drugs.keySet());
	}

	public String[] getDrugInformation(String drugName) {
		// An unknown name gives null.
		return drugs.get(drugName);
	}
}
