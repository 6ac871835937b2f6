package com.lanlarel.CZLYClient;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import com.lanlarel.api.ApiClient;
import com.lanlarel.comm.MySuperApplication;
import com.lanlarel.comm.ProvinceCityActivity;

/**
 * Launcher screen: logs in through LoginThread, sends a user the server does not know on to reg.
 */
public class login extends ProvinceCityActivity {
	int messageResId;
	Runnable messageRunnable = new LoginPostRunnable(this);
	Handler handler = new Handler();
	LoginMessageHandler messageHandler = new LoginMessageHandler(this);
	ProgressDialog progressDialog;
	String userData;
	String failureMessage;

	private EditText usernameEdit;
	private EditText passwordEdit;
	private String username;
	private String password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		usernameEdit = (EditText) findViewById(R.id.username);
		passwordEdit = (EditText) findViewById(R.id.password);
		progressDialog = new ProgressDialog(this);
		findViewById(R.id.loginButton).setOnClickListener(new LoginClickListener(this));
		findViewById(R.id.regButton).setOnClickListener(new RegisterClickListener(this));
	}

	void startLogin() {
		username = usernameEdit.getText().toString();
		password = passwordEdit.getText().toString();
		new LoginThread(this).start();
	}

	void retryLogin() {
		startLogin();
	}

	/** Asks the server about the entered user; false when the server does not know it. */
	boolean checkUser() {
		userData = ApiClient.getInstance().login(username, password);
		return !userData.startsWith("NoUser");
	}

	/** A good answer loads the server config and opens the list; a refusal is shown. */
	void handleUser(String answer) {
		if (answer.startsWith("LoginOK")) {
			((MySuperApplication) getApplication()).loadServerConfig(answer);
			handler.post(() -> startActivity(new Intent(this, MainActivity.class)));
		} else {
			String[] parts = answer.split(ApiClient.SEPARATOR);
			failureMessage = parts[parts.length - 1];
			handler.post(new LoginFailRunnable(this));
		}
	}

	/** Opens reg with what was typed; its result comes back with request code 0. */
	void handleNewUser() {
		Intent intent = new Intent(this, reg.class);
		intent.putExtra("username", username);
		intent.putExtra("password", password);
		handler.post(() -> startActivityForResult(intent, 0));
	}

	void showLoginFailure(String message) {
		new AlertDialog.Builder(this).setTitle(R.string.loginFailTxt).setMessage(message)
				.setPositiveButton(R.string.ok, null).show();
	}

	/** Shows the message with retry and cancel. */
	void showRetryDialog(int resId) {
		new AlertDialog.Builder(this).setMessage(resId)
				.setPositiveButton(R.string.retryTxt, new LoginRetryListener(this))
				.setNegativeButton(R.string.cancel, new DialogCancelListener(this)).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0 && resultCode == RESULT_OK) {
			usernameEdit.setText(data.getStringExtra("username"));
			passwordEdit.setText(data.getStringExtra("password"));
		}
	}
}
