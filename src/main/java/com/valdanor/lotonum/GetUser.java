/*
 * Asks the server for a user code using MainActivity's token and app version, reading only the
 * first line of a 200 reply. When that reply is a non-negative integer, onPostExecute stores it in
 * MainActivity.v_user and in the given preferences under the caller's key, sets the second key to
 * true, marks the user valid and constructs a SetUserData; any other reply changes nothing.
 */
package com.valdanor.lotonum;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

// Pega o código de usuário no servidor
public class GetUser extends AsyncTask < String, Void, String > {

	private Context context;
	private String PREF_NAME, PREF_SOM;
	private SharedPreferences mSharedPreferences;
		
	public GetUser(Context context, SharedPreferences sharedPreferences, String vSPName, String vSwitch) {     		
		this.context = context;
		PREF_NAME = vSPName;
		PREF_SOM = vSwitch;
		mSharedPreferences = sharedPreferences;
	}
	   
	@Override
	protected void onPreExecute() {
	}
	
	@Override
	protected String doInBackground (String...params) {
		   
	    HttpURLConnection urlConnection = null;
	    BufferedReader reader;
		   
	    try {
	    	// The token and version name go into the query string as they are.
	    	URL url = new URL(context.getString(R.string.URLPath) + "user.php?token=" + MainActivity.v_token + "&versao=" + MainActivity.versionName);
	        urlConnection = (HttpURLConnection) url.openConnection();
			int responseCode = urlConnection.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
				StringBuffer buffer = new StringBuffer("");
				String line = reader.readLine();
				if (line != null) {
					buffer.append(line);
				}
				reader.close();
				return buffer.toString();
			} else {
				throw new IOException("Invalid response from server: " + responseCode);
			}
	    } catch (Exception ex) {
	    	ex.printStackTrace();
	    	// Error text begins with "Exception: ", which fails the digit check in onPostExecute,
	    	// so nothing is saved.
	    	return "Exception: " + ex.getMessage();
	    } finally {
	      	if (urlConnection != null) {
				urlConnection.disconnect();
			}
	    }
	}
   
	@Override
	protected void onPostExecute(String v_user) {
		// Recebe o código de usuário e grava nas preferências
		if (v_user.matches("(0|[1-9][0-9]*)")) {
			MainActivity.v_user = v_user;
			SharedPreferences.Editor editor = mSharedPreferences.edit();
			editor.putString(PREF_NAME, MainActivity.v_user);
			editor.putBoolean(PREF_SOM, true);
			editor.apply();
			MainActivity.usuario_valido = true;
			new SetUserData();
		}
	}
}
