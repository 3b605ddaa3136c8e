/*
 * Builds a Volley POST StringRequest whose form parameters come from the caller's map and which
 * always carries an ApiKey header, with a fixed retry policy. The request is only built here; the
 * caller must queue it and receives the body or error through the passed listeners.
 */
package com.norlavex.spro.common.utility;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class VolleyHelper {

    public StringRequest getData(String url, final Map<String, String> getParams, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url, responseListener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this while encoding the body, so the parameters and URL are logged
                // on every send.
                Log.e("request_data", getParams.toString());
                Log.e("request_url", url);
                return getParams;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };

        // The policy sets a 5000 ms timeout, one retry and a backoff of 1.0, so there are at most
        // two attempts, each allowed 5 seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        return stringRequest;
    }

}
