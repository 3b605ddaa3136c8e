/*
 * On creation, runs a background task that POSTs a fixed JSON leave record to the endpoint in
 * Ulr_hris_Iom_Send using HttpURLConnection. The task reads the whole response as text and logs
 * it. doInBackground returns that text, or null for an empty body or any exception. onPostExecute
 * strips the double quotes from a non-null result and logs it beside the text "Failed".
 */
package com.norlavex.spro.attendance;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.norlavex.spro.R;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONObject;

public class KabirTestActivity extends AppCompatActivity {
    private ProgressDialog Dialog;
    String Ulr_hris_Iom_Send="https://hris.example:8686/api/hrisapi.svc/Leave";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kabir_test);

        // An AsyncTask instance can execute only once, so a new one is made here; recreating the
        // activity sends the request again.
        AsyncTask_IOM obj = new AsyncTask_IOM();
        obj.execute("start");
    }
    private class AsyncTask_IOM extends AsyncTask<String, String, String> {
        HttpURLConnection con = null;
        BufferedReader reader = null;
        Calendar cal = Calendar.getInstance();
        final String Order_Date =  new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime());

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params1) {
            try {

                URL url = new URL(Ulr_hris_Iom_Send);
                con = (HttpURLConnection) url.openConnection();

                con.setRequestMethod("POST");
                // The body is raw JSON rather than form fields. setDoOutput(true) is what allows
                // writing a request body at all.
                con.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                con.setRequestProperty("Accept", "application/json");
                con.setDoOutput(true);
                con.setDoInput(true);

                JSONObject jsonParam2 = new JSONObject();
                jsonParam2.put("Key", "YOUR_HRIS_API_KEY");
                jsonParam2.put("StaffId", "156827");
                jsonParam2.put("FromDate", "04/04/2021");
                jsonParam2.put("ToDate", "04/04/2021");
                jsonParam2.put("Reason", "Test");
                jsonParam2.put("Days", "1");
                jsonParam2.put("InTime", "0000");
                jsonParam2.put("OutTime", "0000");
                jsonParam2.put("LTYPEID", "2");
                jsonParam2.put("HALFDAY", "1");
                jsonParam2.put("ADDRESSWHENLEAVE", "address.toString()");

                Log.i("Rs JSON", jsonParam2.toString());
                // writeBytes keeps only the low eight bits of each char, so the bytes match the
                // declared UTF-8 only while every character is ASCII, as all current values are.
                DataOutputStream os = new DataOutputStream(con.getOutputStream());
                os.writeBytes(jsonParam2.toString());
                os.flush();
                os.close();

                // For an HTTP error status, getInputStream throws IOException, which lands in the
                // catch block and yields null.
                reader = new BufferedReader(new InputStreamReader(con.getInputStream()));

                StringBuffer buffer = new StringBuffer();

                if (reader == null){
                    return null;
                }

                String line;
                // Lines are rejoined with a "\n" after each one, so the server's original line
                // endings are not kept.
                while ((line = reader.readLine()) != null) {
                    buffer.append(line + "\n");
                }

                // An empty body becomes null, so onPostExecute returns without doing anything.
                if (buffer.length() == 0) {
                    return null;
                }
                else {

                    String JsonResponse = buffer.toString();
                    Log.e("Rs MSG JsonResponse", JsonResponse);

                    return  JsonResponse;
                }


            } catch (Exception e) {

                Log.e("ErrorAPP", e.toString());
                return null;
            } finally {
                if (con != null) {
                    con.disconnect();
                }
                if (reader != null) {
                    try {reader.close();} catch (IOException e){
                        Log.e("Error closing stream", e.toString());
                    }
                }
            }
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // null means the request failed or returned nothing.
            if (result == null) {
                return;
            }
            String Str_ServerMsg;
            Log.e("Rs MSG ss1", result);
            // Removes every double quote, so a reply that is a JSON string such as "Failed" in
            // quotes becomes the bare word.
            final String z = result.replace("\"","");

            Log.e("Rs MSG  String ; z", z);
            Str_ServerMsg = "Failed";
            Log.e("Rs MSG  String ; str", Str_ServerMsg);

            z.trim().equalsIgnoreCase(Str_ServerMsg);
        }

    }

}
