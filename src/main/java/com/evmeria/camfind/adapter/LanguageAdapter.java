/*
 * Fills a language list with one row per parsed language entry, showing its name, its name in its
 * own language, and a checkmark on the row whose code matches the selected code. getView reuses
 * rows through a ViewHolder kept in the view tag. A tap on a row hands that entry's name and code
 * to the LanguageListener given at construction. The selected code is set separately through
 * setSelectedLanguage and is only read while rows are drawn.
 */
package com.evmeria.camfind.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.PrintLog;
import com.evmeria.camfind.R;
import com.evmeria.camfind.listeners.LanguageListener;
import com.evmeria.camfind.parser.LanguageParser;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageAdapter extends BaseAdapter {

	/**
	 * Caches each row's child views so a recycled row skips the findViewById lookups; it is stored
	 * as the row's tag.
	 */
	class ViewHolder {
		TextView txt_language, txt_language_local;
		ImageView chat, star,iv_checkmark;
		RelativeLayout baseLayout;
	}

	private Activity activity;
	private ArrayList<LanguageParser.Languages> languagesList;
	private LanguageListener languageListener;
	/**
	 * Compared against each row's trimmed language code; while it is null, no row gets the
	 * checkmark.
	 */
	private String selectedLanguage;
	/**
	 * checkForIspeechAvailability matches these codes exactly and case-sensitively.
	 */
	private String available_languages_in_iSpeech[] = { "cs", "ar", "hu",
			"en", "es", "it", "de", "ca", "da", "nl", "ru", "sv", "fi", "pl",
			"pt", "no", "fr", "tr" };

	public LanguageAdapter(Activity activity,
			ArrayList<LanguageParser.Languages> languagesList,
			LanguageListener languageListener) {
		this.activity = activity;
		this.languagesList = languagesList;
		this.languageListener = languageListener;
	}

	/**
	 * Rows already on screen keep their old checkmark until the list redraws them, since nothing
	 * here requests a redraw.
	 */
	public void setSelectedLanguage(String selectedLanguage) {
		this.selectedLanguage = selectedLanguage;
	}

	@Override
	public int getCount() {
		return languagesList.size();
	}

	@Override
	public Object getItem(int pos) {
		return languagesList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Index of the first entry equal to the one at pos, so it matches pos unless an earlier
		// entry is equal.
		return languagesList.indexOf(getItem(pos));
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.language_listitem, null);
			holder = new ViewHolder();
			holder.txt_language = convertView
					.findViewById(R.id.txt_language);

			holder.txt_language_local = convertView
					.findViewById(R.id.txt_language_local);
			holder.chat = convertView.findViewById(R.id.ivChat);
			holder.star = convertView.findViewById(R.id.ivStar);
			holder.iv_checkmark = convertView
					.findViewById(R.id.iv_checkmark);
			holder.baseLayout = convertView
					.findViewById(R.id.baseLayout);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final LanguageParser.Languages languagesbean = languagesList.get(pos);
		holder.txt_language.setText("" + languagesbean.getName());

		// Asking for the display name in that same locale gives the native form: "de" shows
		// "Deutsch" and "fr" shows "français".
		Locale locale = new Locale(languagesbean.getLanguage().toLowerCase());

		holder.txt_language_local.setText(locale.getDisplayLanguage(locale));

		if (checkForIspeechAvailability(languagesbean.getLanguage().toString()
				.trim())) {
			holder.chat.setVisibility(View.GONE);
			holder.chat.setImageResource(R.drawable.chat);
		} else {
			holder.chat.setVisibility(View.GONE);

		}
		PrintLog.debug("LanguageAdapter", pos + " language: "
				+ languagesbean.getLanguage() + " Name : "
				+ languagesbean.getName());

		if (languagesbean.getLanguage().toString().trim().equals("en")) {
			holder.star.setVisibility(View.GONE);
			holder.star.setImageResource(R.drawable.star);
		} else {
			holder.star.setVisibility(View.GONE);
		}

		// Both branches set visibility because a recycled row may still carry the checkmark of the
		// entry it showed before.
		if (languagesbean.getLanguage().toString().trim()
				.equals(selectedLanguage)) {
			holder.iv_checkmark.setVisibility(View.VISIBLE);
		} else {
			holder.iv_checkmark.setVisibility(View.GONE);
		}

		// A new listener is set on every bind so a recycled row reports the entry it now shows.
		holder.baseLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				languageListener.languageChanged(languagesbean.getName(),
						languagesbean.getLanguage());
			}
		});

		return convertView;
	}

	private boolean checkForIspeechAvailability(String language) {
		// true if the language code is supported by iSpeech
		for (int j = 0; j < available_languages_in_iSpeech.length; j++) {
			// The caller trims but does not lowercase, so "EN" finds no match.
			if (language.equals(available_languages_in_iSpeech[j])) {
				return true;
			}
		}
		return false;
	}
}
