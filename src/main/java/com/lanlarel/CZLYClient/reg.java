/*
 * Pre-fills username and password from the intent, takes a user type from a popup whose text views
 * go to TextViewsInflatedListener, and takes a place through two dialogs: provinces, then the
 * cities of the chosen province. Submit reads the fields on the main thread, calls
 * ApiClient.register on a worker thread and posts the answer back. On "RegOK" it returns the
 * username and password as the activity result; otherwise it shows a message in a dialog.
 */
package com.lanlarel.CZLYClient;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.lanlarel.api.ApiClient;
import com.lanlarel.comm.DeviceInfo;
import com.lanlarel.comm.PhoneAreaCodes;
import com.lanlarel.comm.ProvinceCityActivity;
import com.lanlarel.comm.SpinnerButton;

import java.util.List;

/**
 * Registration form: user type from a popup, the place from a province dialog followed by a city
 * dialog, area code and phone number. A registered user goes back to login with request code 0.
 */
public class reg extends ProvinceCityActivity {
	ProgressDialog progressDialog;
	/**
	 * Checked row of the province dialog; it starts at 0 and is kept from one opening to the next.
	 */
	int selectedOption;
	int secondSelectedOption;
	/**
	 * Stays empty until a user type is picked, and is sent as usertype even when empty.
	 */
	String selectedText = "";

	private RegisterMessageHandler handler;
	private EditText usernameEdit;
	private EditText passwordEdit;
	private EditText areacodeEdit;
	private EditText phoneEdit;
	private SpinnerButton usertypeButton;
	private Button placeButton;
	private List<String> provinces;
	/**
	 * Both stay empty until chosen, in which case register sends empty strings for them.
	 */
	private String province = "";
	private String city = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reg);
		usernameEdit = (EditText) findViewById(R.id.username);
		passwordEdit = (EditText) findViewById(R.id.password);
		areacodeEdit = (EditText) findViewById(R.id.areacode);
		phoneEdit = (EditText) findViewById(R.id.phone);
		usertypeButton = (SpinnerButton) findViewById(R.id.usertypeButton);
		placeButton = (Button) findViewById(R.id.placeButton);
		usernameEdit.setText(getIntent().getStringExtra("username"));
		passwordEdit.setText(getIntent().getStringExtra("password"));
		usertypeButton.setUp(R.layout.reg_popup, new TextViewsInflatedListener(this));
		placeButton.setOnClickListener(v -> showFirstDialog());
		findViewById(R.id.submitButton).setOnClickListener(v -> submit());
		progressDialog = new ProgressDialog(this);
		handler = new RegisterMessageHandler(this);
		// Unlike add1, this list has no R.string.quanguo entry, so selectedOption indexes
		// getProvinces() directly.
		provinces = getProvinces();
	}

	/** Shows the picked user type on the spinner button and closes its popup. */
	void showUserType(String text) {
		usertypeButton.setText(text);
		usertypeButton.dismissPopup();
	}

	void showFirstDialog() {
		new AlertDialog.Builder(this).setTitle(R.string.placeTxt)
				.setSingleChoiceItems(provinces.toArray(new String[0]), selectedOption, new OptionSelectListener(this))
				.setPositiveButton(R.string.nextTxt, new ConfirmOptionsListener(this))
				.setNeutralButton(R.string.ok, new ReloadListener(this)).show();
	}

	void applyFirstOption() {
		// Picking a province clears the city and resets the city row to 0, so a row from another
		// province's list is never reused.
		province = provinces.get(selectedOption);
		city = "";
		secondSelectedOption = 0;
		placeButton.setText(province);
	}

	/** The second dialog: the cities of the chosen province. */
	void nextStep() {
		new AlertDialog.Builder(this).setTitle(province)
				.setSingleChoiceItems(getCities(province).toArray(new String[0]), secondSelectedOption,
						new SecondOptionSelectListener(this))
				.setPositiveButton(R.string.ok, new ResetListener(this))
				.setNeutralButton(R.string.loadDataTxt, new ResetAndLoadListener(this))
				.setNegativeButton(R.string.regTxt, new ResetAndSubmitListener(this)).show();
	}

	void applySecondOption() {
		// The city list is read again for the current province, and secondSelectedOption indexes
		// it.
		city = getCities(province).get(secondSelectedOption);
		placeButton.setText(province + city);
	}

	/** Fills the area code of the chosen city (else of its province) and the device's own number. */
	void loadData() {
		PhoneAreaCodes codes = new PhoneAreaCodes();
		// An empty code for the city falls back to the province's code; with no city chosen, the
		// city lookup is made with the empty string.
		String code = codes.findAreaCode(city);
		areacodeEdit.setText(code.isEmpty() ? codes.findAreaCode(province) : code);
		String number = new DeviceInfo(this).getPhoneNumber();
		// Any answer other than "Unknown Source" overwrites the phone field; that answer leaves
		// the typed number in place.
		if (!number.equals("Unknown Source")) {
			phoneEdit.setText(number);
		}
	}

	/** Registers the form with the server off the UI thread. */
	void submit() {
		// The fields are read here on the main thread, and the worker gets only these final
		// copies.
		final String username = usernameEdit.getText().toString();
		final String password = passwordEdit.getText().toString();
		final String areacode = areacodeEdit.getText().toString();
		final String phone = phoneEdit.getText().toString();
		new Thread() {
			@Override
			public void run() {
				// Messages 1, 2 and 4 reach RegisterMessageHandler in this order, before the
				// answer is handled.
				handler.sendEmptyMessage(1);
				handler.sendEmptyMessage(2);
				// selectedText, province and city are read from the fields when the worker reaches
				// this line.
				String answer = ApiClient.getInstance().register(username, password, selectedText, province,
						city, areacode, phone);
				handler.sendEmptyMessage(4);
				// Posted to the main thread because registered shows a dialog or finishes the
				// activity.
				handler.post(() -> registered(answer, username, password));
			}
		}.start();
	}

	private void registered(String answer, String username, String password) {
		// A bare "RegOK" with no separator still gives parts[0] "RegOK".
		String[] parts = answer.split(ApiClient.SEPARATOR);
		if (parts[0].equals("RegOK")) {
			Intent data = new Intent();
			data.putExtra("username", username);
			data.putExtra("password", password);
			// login reads these two extras in onActivityResult for request code 0 and fills its
			// fields with them.
			setResult(RESULT_OK, data);
			finish();
		} else {
			// An "Error" answer shows R.string.netChkTxt; any other status shows the last field of
			// the answer.
			String message = parts[0].equals("Error") ? getString(R.string.netChkTxt) : parts[parts.length - 1];
			new AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.ok, null).show();
		}
	}
}
