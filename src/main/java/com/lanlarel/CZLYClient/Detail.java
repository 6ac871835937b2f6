/*
 * Shows the message passed in the "msg" extra and collects the phone numbers found in its content
 * and formatted extra info, in first-seen order and without duplicates. The call button is enabled
 * only when at least one number was found. Pressing it opens a single-choice dialog over contacts,
 * whose listeners each receive this activity.
 */
package com.lanlarel.CZLYClient;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.lanlarel.comm.MsgInfos;
import com.lanlarel.comm.ProvinceCityActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One message, and a call to one of the phone numbers found in it.
 */
public class Detail extends ProvinceCityActivity {
	/**
	 * Matches one of two forms. The first is 1, a digit from 3 to 9 and nine more digits, eleven
	 * in all. The second is 0, two or three digits, an optional hyphen and seven or eight digits.
	 * No word boundaries are required, so a match can sit inside a longer run of digits.
	 */
	private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8}");

	String[] contacts;
	int selectedContact;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail);
		MsgInfos msg = (MsgInfos) getIntent().getSerializableExtra("msg");
		String extra = msg.formatExtraInfo(msg.getExtraInfo());
		((TextView) findViewById(R.id.category)).setText(msg.getCategory());
		((TextView) findViewById(R.id.content)).setText(msg.getContent());
		((TextView) findViewById(R.id.extraInfo)).setText(extra);
		List<String> found = new ArrayList<String>();
		// Content and extra info are joined with a space so that no match can span the two, since
		// the pattern has no space in it.
		Matcher matcher = PHONE.matcher(msg.getContent() + " " + extra);
		while (matcher.find()) {
			// contains keeps only the first occurrence, so a number that appears in both the
			// content and the extra info yields one entry.
			if (!found.contains(matcher.group())) found.add(matcher.group());
		}
		contacts = found.toArray(new String[0]);
		// With no numbers the button stays disabled, so the dialog is never built over an empty
		// list from this button.
		findViewById(R.id.callButton).setEnabled(contacts.length > 0);
		findViewById(R.id.callButton).setOnClickListener(v -> showCallDialog());
		findViewById(R.id.closeButton).setOnClickListener(new DetailCloseListener(this));
	}

	void showCallDialog() {
		// Reset to match the checked item 0 given to setSingleChoiceItems, so confirming without
		// touching the list refers to the first contact.
		selectedContact = 0;
		new AlertDialog.Builder(this).setTitle(R.string.callTxt)
				.setSingleChoiceItems(contacts, 0, new DetailSelectListener(this))
				.setPositiveButton(R.string.ok, new CallDialogClickListener(this))
				.setNegativeButton(R.string.cancel, new NoOpDialogListener(this)).show();
	}

	/** The dialable number of a contact: its digits without separators. */
	String parsePhoneNumber(String contact) {
		// Only hyphens are removed, the one separator PHONE allows: "010-12345678" becomes
		// "01012345678".
		return contact.replace("-", "");
	}
}
