/*
 * A form whose two place buttons, side 0 for start and side 1 for stop, show a province, a
 * province and city, or a province, city and county, according to each side's level sign. Levels
 * and indices are read from the application settings at startup. The province, city and town
 * dialogs move between levels through listeners that receive this activity, the button and the
 * side. Search hands the button texts and keywords to MainActivity and closes this form. Submit
 * checks the content and triggers an upload, whose outcome is posted back as one of two result
 * tasks.
 */
package com.lanlarel.CZLYClient;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lanlarel.api.ApiClient;
import com.lanlarel.comm.MySuperApplication;
import com.lanlarel.comm.ProvinceCityActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Publish and search form: type, start and stop places (province, city, county dialogs whose level
 * and indices are kept in the settings), the content from phrase and list buttons, keywords from
 * keyword buttons, and the recent messages kept in the application's database.
 */
public class add1 extends ProvinceCityActivity {
	EditText contentEdit;
	EditText textInput;
	Button typeBtn;
	Button startButton;
	Button stopButton;
	/**
	 * Level passed to place for the start button: 0 is the province, 1 the city, and any other
	 * value the county. stopSign does the same for the stop button.
	 */
	int startSign;
	int stopSign;
	/**
	 * Working index for whichever dialog is open, seeded from the side's saved index when the
	 * dialog is built; the city and town fields below work the same way.
	 */
	int selectedProvinceIndex;
	int selectedCityIndex;
	int selectedTownIndex;
	/**
	 * Saved indices of the start side. The province index counts into provinces, where 0 is
	 * R.string.quanguo; the city and county indices count into the lists for that province and
	 * city.
	 */
	int selectedStartProvinceIndex;
	int selectedStartCityIndex;
	int selectedStartTownIndex;
	int selectedStopProvinceIndex;
	int selectedStopCityIndex;
	int selectedStopTownIndex;
	/**
	 * Checked row of the recent-messages dialog, reset to 0 each time it opens.
	 */
	int selectedItemIndex;
	MySuperApplication app;
	ProgressDialog progressDialog;
	AddInfoHandler handler;
	/**
	 * Each is written on the upload thread just before the matching result task is posted.
	 */
	String firstResult;
	String secondResult;

	private AddUploadListener uploadListener;
	/**
	 * Holds R.string.quanguo first and then getProvinces(), so a saved province index i of 1 or
	 * more is getProvinces() index i-1.
	 */
	private List<String> provinces;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add1);
		app = (MySuperApplication) getApplication();
		progressDialog = new ProgressDialog(this);
		handler = new AddInfoHandler(this);
		uploadListener = new AddUploadListener(this);
		provinces = new ArrayList<String>();
		provinces.add(getString(R.string.quanguo));
		provinces.addAll(getProvinces());
		// Read only after provinces is built. A key whose setting is empty reads as 0, that is,
		// province level and first entries.
		startSign = setting("add1startsign");
		stopSign = setting("add1stopsign");
		selectedStartProvinceIndex = setting("add1selectedStartProvinceIndex");
		selectedStartCityIndex = setting("add1selectedStartCityIndex");
		selectedStartTownIndex = setting("add1selectedStartTownIndex");
		selectedStopProvinceIndex = setting("add1selectedStopProvinceIndex");
		selectedStopCityIndex = setting("add1selectedStopCityIndex");
		selectedStopTownIndex = setting("add1selectedStopTownIndex");

		contentEdit = (EditText) findViewById(R.id.contentEdit);
		textInput = (EditText) findViewById(R.id.textInput);
		typeBtn = (Button) findViewById(R.id.typeBtn);
		startButton = (Button) findViewById(R.id.startButton);
		stopButton = (Button) findViewById(R.id.stopButton);
		// Each button opens at its side's saved level, so a saved level of 2 shows province, city
		// and county together.
		startButton.setText(place(0, startSign));
		stopButton.setText(place(1, stopSign));
		typeBtn.setOnClickListener(v -> new AlertDialog.Builder(this)
				.setItems(R.array.typeBtn_item, new TypeChoiceListener(this)).show());
		startButton.setOnClickListener(new StartSignCycleListener(this));
		stopButton.setOnClickListener(new StopSignCycleListener(this));
		findViewById(R.id.recentButton).setOnClickListener(v -> showRecentDialog());
		findViewById(R.id.clearButton).setOnClickListener(new ButtonClearListener(this));
		findViewById(R.id.submitButton).setOnClickListener(new AddSubmitListener(this));
		findViewById(R.id.clearTextButton).setOnClickListener(new ClearTextListener(this));
		findViewById(R.id.searchButton).setOnClickListener(new ButtonSearchListener(this));
		findViewById(R.id.closeButton).setOnClickListener(new ButtonCloseListener(this));
		// Each numbered button gets its own listener class, all built with this activity.
		findViewById(R.id.button00).setOnClickListener(new Button00Listener(this));
		findViewById(R.id.button01).setOnClickListener(new Button01Listener(this));
		findViewById(R.id.button02).setOnClickListener(new Button02Listener(this));
		findViewById(R.id.button03).setOnClickListener(new Button03Listener(this));
		findViewById(R.id.button04).setOnClickListener(new Button04Listener(this));
		findViewById(R.id.button05).setOnClickListener(new Button05Listener(this));
		findViewById(R.id.button06).setOnClickListener(new Button06Listener(this));
		findViewById(R.id.button07).setOnClickListener(new Button07Listener(this));
		findViewById(R.id.button08).setOnClickListener(new Button08Listener(this));
		findViewById(R.id.button09).setOnClickListener(new Button09Listener(this));
		findViewById(R.id.button10).setOnClickListener(new Button10Listener(this));
		findViewById(R.id.button11).setOnClickListener(new Button11Listener(this));
		findViewById(R.id.button12).setOnClickListener(new Button12Listener(this));
		findViewById(R.id.button13).setOnClickListener(new Button13Listener(this));
		findViewById(R.id.button14).setOnClickListener(new Button14Listener(this));
		findViewById(R.id.button15).setOnClickListener(new Button15Listener(this));
		findViewById(R.id.button16).setOnClickListener(new Button16Listener(this));
		findViewById(R.id.button17).setOnClickListener(new Button17Listener(this));
		findViewById(R.id.button18).setOnClickListener(new Button18Listener(this));
		findViewById(R.id.button19).setOnClickListener(new Button19Listener(this));
		findViewById(R.id.button20).setOnClickListener(new Button20Listener(this));
		findViewById(R.id.button21).setOnClickListener(new Button21Listener(this));
		findViewById(R.id.button22).setOnClickListener(new Button22Listener(this));
		findViewById(R.id.button23).setOnClickListener(new Button23Listener(this));
		findViewById(R.id.button24).setOnClickListener(new Button24Listener(this));
		findViewById(R.id.button25).setOnClickListener(new Button25Listener(this));
		findViewById(R.id.button26).setOnClickListener(new Button26Listener(this));
		findViewById(R.id.button27).setOnClickListener(new Button27Listener(this));
		findViewById(R.id.button28).setOnClickListener(new Button28Listener(this));
		findViewById(R.id.button29).setOnClickListener(new Button29Listener(this));
		findViewById(R.id.button30).setOnClickListener(new Button30Listener(this));
		findViewById(R.id.button31).setOnClickListener(new Button31Listener(this));
		findViewById(R.id.button32).setOnClickListener(new Button32Listener(this));
		findViewById(R.id.button33).setOnClickListener(new Button33Listener(this));
		findViewById(R.id.button34).setOnClickListener(new Button34Listener(this));
		findViewById(R.id.button35).setOnClickListener(new Button35Listener(this));
		findViewById(R.id.button36).setOnClickListener(new Button36Listener(this));
		findViewById(R.id.button37).setOnClickListener(new Button37Listener(this));
		findViewById(R.id.button38).setOnClickListener(new Button38Listener(this));
		findViewById(R.id.button39).setOnClickListener(new Button39Listener(this));
		findViewById(R.id.button40).setOnClickListener(new Button40Listener(this));
		findViewById(R.id.button41).setOnClickListener(new Button41Listener(this));
		findViewById(R.id.button42).setOnClickListener(new Button42Listener(this));
		findViewById(R.id.button43).setOnClickListener(new Button43Listener(this));
		findViewById(R.id.button44).setOnClickListener(new Button44Listener(this));
		findViewById(R.id.button45).setOnClickListener(new Button45Listener(this));
		findViewById(R.id.button46).setOnClickListener(new Button46Listener(this));
		findViewById(R.id.button47).setOnClickListener(new Button47Listener(this));
		findViewById(R.id.button48).setOnClickListener(new Button48Listener(this));
		findViewById(R.id.button49).setOnClickListener(new Button49Listener(this));
		findViewById(R.id.button50).setOnClickListener(new Button50Listener(this));
		findViewById(R.id.button51).setOnClickListener(new Button51Listener(this));
		findViewById(R.id.button52).setOnClickListener(new Button52Listener(this));
		findViewById(R.id.button53).setOnClickListener(new Button53Listener(this));
		findViewById(R.id.button54).setOnClickListener(new Button54Listener(this));
		findViewById(R.id.button55).setOnClickListener(new Button55ClickListener(this));
		findViewById(R.id.button56).setOnClickListener(new Button56ClickListener(this));
		findViewById(R.id.button57).setOnClickListener(new Button57ClickListener(this));
		findViewById(R.id.button58).setOnClickListener(new Button58ClickListener(this));
		findViewById(R.id.button59).setOnClickListener(new Button59ClickListener(this));
		findViewById(R.id.button60).setOnClickListener(new Button60ClickListener(this));
		findViewById(R.id.button61).setOnClickListener(new Button61ClickListener(this));
		findViewById(R.id.button62).setOnClickListener(new Button62ClickListener(this));
		findViewById(R.id.button63).setOnClickListener(new Button63ClickListener(this));
		findViewById(R.id.button64).setOnClickListener(new Button64ClickListener(this));
		findViewById(R.id.button70).setOnClickListener(new Button70ClickListener(this));
		findViewById(R.id.button71).setOnClickListener(new Button71ClickListener(this));
		findViewById(R.id.button72).setOnClickListener(new Button72ClickListener(this));
		findViewById(R.id.button73).setOnClickListener(new Button73ClickListener(this));
		findViewById(R.id.button74).setOnClickListener(new Button74ClickListener(this));
		findViewById(R.id.button80).setOnClickListener(new Button80ItemsClickListener(this));
		findViewById(R.id.button81).setOnClickListener(new Button81ItemsClickListener(this));
		findViewById(R.id.button82).setOnClickListener(new Button82ItemsClickListener(this));
		findViewById(R.id.button83).setOnClickListener(new Button83ItemsClickListener(this));
		findViewById(R.id.button84).setOnClickListener(new Button84ItemsClickListener(this));
	}

	private int setting(String key) {
		String value = app.getSetting(key);
		// An empty string gives 0; any other value must parse as an int, or NumberFormatException
		// propagates out of onCreate.
		return value.equals("") ? 0 : Integer.parseInt(value);
	}

	/** An index past the end of a list reads as 0. */
	private static int within(int index, List<String> list) {
		// A saved city index of 5 against a province with 3 cities picks city 0. An index below
		// size, including a negative one, passes through unchanged.
		return index < list.size() ? index : 0;
	}

	private String province(int side) {
		// Side 0 reads the start index and any other side reads the stop index; the same rule
		// chooses the fields in city and place.
		return provinces.get(side == 0 ? selectedStartProvinceIndex : selectedStopProvinceIndex);
	}

	private List<String> cities(int side) {
		return getCities(province(side));
	}

	private String city(int side) {
		List<String> cities = cities(side);
		// Clamped because the side's city index stays the same while its province can change, so
		// it may exceed the new province's list.
		return cities.get(within(side == 0 ? selectedStartCityIndex : selectedStopCityIndex, cities));
	}

	private List<String> towns(int side) {
		// Every call recomputes the province and city through the lists from ProvinceCityActivity;
		// nothing is cached here.
		return getCounties(province(side), city(side));
	}

	/** The side's place down to level 0 (province), 1 (city) or 2 (county), as far as it goes. */
	private String place(int side, int level) {
		// Level 0, or a province without cities, gives the province name alone.
		if (level == 0 || cities(side).isEmpty()) return province(side);
		List<String> towns = towns(side);
		// Level 1, or a chosen city with no counties, stops at the city: level 2 for a city
		// without counties gives province plus city.
		if (level == 1 || towns.isEmpty()) return province(side) + city(side);
		// Names are joined with no separator, and this button text is what search and upload send
		// as the area.
		return province(side) + city(side) + towns.get(within(side == 0 ? selectedStartTownIndex : selectedStopTownIndex, towns));
	}

	/**
	 * These three show a fixed level whatever the side's sign holds; none of them changes
	 * startSign or stopSign.
	 */
	void updateProvinceButton(Button button, int side) {
		button.setText(place(side, 0));
	}

	void updateCityButton(Button button, int side) {
		button.setText(place(side, 1));
	}

	void updateTownButton(Button button, int side) {
		button.setText(place(side, 2));
	}

	void showProvinceDialog(Button button, int side) {
		// The checked row starts at the side's saved province index.
		selectedProvinceIndex = side == 0 ? selectedStartProvinceIndex : selectedStopProvinceIndex;
		// Top level, so there is no negative button: the positive button, labelled
		// R.string.downTxt, goes to ButtonRefreshListener, and the neutral OK goes to
		// SignResetListener.
		new AlertDialog.Builder(this).setTitle(side == 0 ? R.string.startTxt : R.string.stopTxt)
				.setSingleChoiceItems(provinces.toArray(new String[0]), selectedProvinceIndex, new ProvinceSelectListener(this, side))
				.setPositiveButton(R.string.downTxt, new ButtonRefreshListener(this, button, side))
				.setNeutralButton(R.string.ok, new SignResetListener(this, side, button)).show();
	}

	void showCityDialog(Button button, int side) {
		List<String> cities = cities(side);
		// A province with no cities has no lower level, so the province dialog opens instead.
		if (cities.isEmpty()) {
			showProvinceDialog(button, side);
			return;
		}
		// Clamped for the same reason as in city(), so the checked row always exists in this list.
		selectedCityIndex = within(side == 0 ? selectedStartCityIndex : selectedStopCityIndex, cities);
		new AlertDialog.Builder(this).setTitle(province(side))
				.setSingleChoiceItems(cities.toArray(new String[0]), selectedCityIndex, new CitySelectListener(this, side))
				.setPositiveButton(R.string.downTxt, new ButtonResetListener(this, button, side))
				.setNeutralButton(R.string.ok, new SignOneSelectListener(this, button, side))
				.setNegativeButton(R.string.upTxt, new ButtonDisplayListener(this, button, side)).show();
	}

	void showTownDialog(Button button, int side) {
		// Checked first because towns(side) calls city(side), and get(0) on an empty city list
		// would throw IndexOutOfBoundsException.
		if (cities(side).isEmpty()) {
			showProvinceDialog(button, side);
			return;
		}
		// An empty county list still opens the dialog, with no rows and a checked index of 0.
		List<String> towns = towns(side);
		selectedTownIndex = within(side == 0 ? selectedStartTownIndex : selectedStopTownIndex, towns);
		new AlertDialog.Builder(this).setTitle(province(side) + city(side))
				.setSingleChoiceItems(towns.toArray(new String[0]), selectedTownIndex, new TownSelectListener(this, side))
				.setPositiveButton(R.string.ok, new SignTwoSelectListener(this, button, side))
				.setNegativeButton(R.string.upTxt, new ButtonSwitchListener(this, button, side)).show();
	}

	/**
	 * append adds at the end of contentEdit, not at the cursor; applyChoice does the same with a
	 * chosen array entry.
	 */
	void appendButtonText(int resId) {
		contentEdit.append(getString(resId));
	}

	void showArrayDialog(int arrayResId) {
		new AlertDialog.Builder(this).setItems(arrayResId, new ArrayChoiceListener(this, arrayResId)).show();
	}

	void applyChoice(String choice) {
		contentEdit.append(choice);
	}

	/** Adds a keyword; keywords are comma separated, as the list's highlighting splits them. */
	void handleTextButton(int resId) {
		String text = textInput.getText().toString();
		// With "a" in the box and "b" as the resource text the result is "a,b"; an empty box gives
		// just "b". Repeated keywords are not checked.
		textInput.setText(text.equals("") ? getString(resId) : text + "," + getString(resId));
	}

	void clearInput() {
		contentEdit.setText("");
	}

	void search() {
		Intent intent = new Intent(this, MainActivity.class);
		// The route is the button texts, which are the joined place names. MainActivity reads
		// these three extras; day is not sent, so it falls back to the empty string there.
		intent.putExtra("startArea", startButton.getText().toString());
		intent.putExtra("endArea", stopButton.getText().toString());
		intent.putExtra("keywords", textInput.getText().toString());
		startActivity(intent);
		// Finishing means MainActivity takes this form's place in the back stack.
		finish();
	}

	/** The send button: an empty content is refused, any other is uploaded. */
	void submit() {
		// trim makes content made only of whitespace count as empty.
		if (contentEdit.getText().toString().trim().equals("")) {
			Toast.makeText(this, R.string.emptyContentTxt, Toast.LENGTH_SHORT).show();
		} else {
			// The listener is called directly with a null view rather than through a click.
			uploadListener.onClick(null);
		}
	}

	/** Publishes the form as the logged-in user; runs on UploadThread. */
	void upload() {
		// Messages 2, 3, 4 and, on success, 5 go to AddInfoHandler in this order around the
		// request; what each shows is left to the handler.
		handler.sendEmptyMessage(2);
		// segment2 of the server config loaded at login is sent as the username. This call blocks
		// the upload thread until the server answers or the timeouts in ApiClient end it.
		String answer = ApiClient.getInstance().publish(String.valueOf(app.serverConfig.segment2),
				typeBtn.getText().toString(), startButton.getText().toString(),
				stopButton.getText().toString(), contentEdit.getText().toString());
		handler.sendEmptyMessage(3);
		// split takes a regex, but "@@@@@" holds no special characters, so it splits literally.
		String[] parts = answer.split(ApiClient.SEPARATOR);
		handler.sendEmptyMessage(4);
		// "AddOK@@@@@x" gives firstResult "x"; a bare "AddOK" gives "AddOK" itself, as the last
		// field.
		if (parts[0].equals("AddOK")) {
			handler.sendEmptyMessage(5);
			firstResult = parts[parts.length - 1];
			// The field is written before the post, so the task running later on the main thread
			// reads this value.
			handler.post(new FirstResultTask(this));
		} else {
			// An "Error" answer shows R.string.netChkTxt instead of the exception text ApiClient
			// put in its last field; any other status shows the last field.
			secondResult = parts[0].equals("Error") ? getString(R.string.netChkTxt) : parts[parts.length - 1];
			handler.post(new SecondResultTask(this));
		}
	}

	void showFirstResult(String result) {
		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
	}

	void showSecondResult(String result) {
		// A null listener on OK just dismisses the dialog.
		new AlertDialog.Builder(this).setMessage(result).setPositiveButton(R.string.ok, null).show();
	}

	/** The recent messages: use one, delete one, or clear them all. */
	void showRecentDialog() {
		String recent = app.getRecentMessages();
		// An empty stored string means there are no recent messages, so no dialog opens.
		if (recent.equals("")) {
			Toast.makeText(this, R.string.noRecentTxt, Toast.LENGTH_SHORT).show();
			return;
		}
		// The pipes are escaped because | is a regex operator: "a||b" gives two items, "a" and
		// "b".
		String[] items = recent.split("\\|\\|");
		selectedItemIndex = 0;
		new AlertDialog.Builder(this).setTitle(R.string.recentTxt)
				.setSingleChoiceItems(items, 0, new ItemSelectListener(this))
				.setPositiveButton(R.string.useTxt, new AddChoiceListener(this, items))
				.setNeutralButton(R.string.deleteTxt, new ItemValueListener(this, items))
				.setNegativeButton(R.string.clearAllTxt, new ClearSettingsListener(this)).show();
	}
}
