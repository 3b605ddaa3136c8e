/*
 * Shows one site's notes for a date range, loaded by POST from the server, and lets the user open
 * a note in a full-screen popup with its images, type and comments, or share it. newInstance
 * stores the SalesMan as JSON in the arguments, and onCreate reads it back. onCreateView wires the
 * date buttons, adapters and list, then calls response() once for the default range. Every network
 * method follows one pattern: show the shared progress dialog, clear its list, post form fields
 * through the fragment's Volley queue with a 5-second timeout, parse the JSON into the list and notify the
 * adapter. The share dialog keeps its spinner picks in the department, salesGroup and employee
 * fields, which its OK button reads.
 */
package com.norlavex.spro.outletReport;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Department;
import com.norlavex.spro.businessObject.DepartmentList;
import com.norlavex.spro.businessObject.Employee;
import com.norlavex.spro.businessObject.EmployeeList;
import com.norlavex.spro.businessObject.Note;
import com.norlavex.spro.businessObject.NoteComment;
import com.norlavex.spro.businessObject.NoteCommentList;
import com.norlavex.spro.businessObject.NoteList;
import com.norlavex.spro.businessObject.NoteType;
import com.norlavex.spro.businessObject.SalesGroup;
import com.norlavex.spro.businessObject.SalesGroupList;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.worknote.adapter.DepertmentSpinnerAdapter;
import com.norlavex.spro.worknote.adapter.EmployeeSpinnerAdapter;
import com.norlavex.spro.worknote.adapter.NoteAdapter;
import com.norlavex.spro.worknote.adapter.NoteCommentAdapter;
import com.norlavex.spro.worknote.adapter.NoteImageNetAdapter;
import com.norlavex.spro.worknote.adapter.SalesGroupSpinnerAdapter;
import com.velsator.core.model.SalesMan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoteReportFragment extends Fragment {

    Button btnStartDate, btnEndDate;
    ListView lvNoteList;
    /**
     * Decoded from the fragment arguments in onCreate. response() sends its site code as site_id,
     * so the fragment needs a "data" argument, as newInstance supplies, before the first load.
     */
    SalesMan salesMan;
    NoteAdapter noteAdapter;
    DepertmentSpinnerAdapter depertmentSpinnerAdapter;
    SalesGroupSpinnerAdapter salesGroupSpinnerAdapter;
    EmployeeSpinnerAdapter employeeSpinnerAdapter;
    NoteCommentAdapter noteCommentAdapter;
    User user;
    /**
     * Note-list endpoint, built in onCreateView from the user's country base URL. Only response()
     * posts to it.
     */
    String url;
    /**
     * The start and end dates are strings produced by SSCalendar. They are shown on the two
     * buttons and sent as start_date and end_date. onCreateView sets their defaults and the date
     * pickers overwrite them.
     */
    String startDate = "";
    String endDate = "";

    TextView tvNoData, tvTotal;
    /**
     * One dialog shared by every request. Each request shows it, and its success or error listener
     * cancels it. It is created in onCreateView, so no request method may run before the view
     * exists.
     */
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    private int noteRequestSeq;
    /**
     * These list objects live as long as the fragment. Each fetch method clears its list and
     * refills it in place; it never replaces the list, and then it notifies the matching adapter.
     */
    NoteList noteList = new NoteList();
    DepartmentList departmentList = new DepartmentList();
    SalesGroupList salesGroupList = new SalesGroupList();
    EmployeeList employeeList = new EmployeeList();
    /**
     * These hold the current share-dialog selections. Each spinner listener replaces the value
     * with the tag of the chosen row, and the share OK handler reads the values at click time.
     */
    Department department = new Department();
    SalesGroup salesGroup = new SalesGroup();
    Employee employee = new Employee();
    NoteCommentList noteCommentList = new NoteCommentList();

    /**
     * Android re-creates fragments through this no-argument constructor, so any data must travel
     * in the arguments Bundle, as newInstance does.
     */
    public NoteReportFragment() {
        // Required empty public constructor
    }

    /**
     * Serializes salesMan to JSON under the key "data", so the value survives fragment
     * re-creation. onCreate parses it back with SalesMan.fromJson.
     */
    public static NoteReportFragment newInstance(SalesMan salesMan) {
        NoteReportFragment fragment = new NoteReportFragment();
        Bundle args = new Bundle();
        args.putString("data", salesMan.toJson());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        // Without arguments, salesMan stays null. response() reads salesMan.getSiteCode() when the
        // request is built.
        if (getArguments() != null) {
            String data = getArguments().getString("data");
            salesMan = SalesMan.fromJson(data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_note, container, false);
        getActivity().setTitle("Note List");
        btnStartDate = (Button) view.findViewById(R.id.btnStartDate);
        btnEndDate = (Button) view.findViewById(R.id.btnEndDate);
        lvNoteList = (ListView) view.findViewById(R.id.lvNoteList);
        tvNoData = (TextView) view.findViewById(R.id.tvNoData);
        tvTotal = (TextView) view.findViewById(R.id.tvTotal);

        // The dialog is cancelable, so the user can dismiss it. The request in flight still
        // completes and updates the list.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(true);

        user = new User(getActivity().getApplicationContext());
        // Built here rather than in a field initializer because User needs the activity's
        // application context.
        url = user.appCountry.getAppUrl() + "api/outlet/noteList";

        // The default range is the date SSCalendar derives from today with the argument 7, up to
        // today. The response() call at the end of this method uses these values for the first
        // load.
        startDate = SSCalendar.dateByMinusDayMonth(SSCalendar.getCurrentDate(), 7);
        endDate = SSCalendar.getCurrentDate();
        btnStartDate.setText(startDate);
        btnEndDate.setText(endDate);


        // Created once when the view is built. It supplies the year, month and day the end-date
        // picker opens on.
        final Calendar myCalendarEnd = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Android's DatePicker reports monthOfYear zero-based (January is 0). It is passed
                // unchanged to SSCalendar.getDate, which formats the stored string.
                endDate = SSCalendar.getDate(year, monthOfYear, dayOfMonth);
                btnEndDate.setText(endDate);
                // Picking a date reloads the list at once with the new endDate and the current
                // startDate.
                response();
            }

        };

        btnEndDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DatePickerDialog(getContext(), endDateListener, myCalendarEnd
                        .get(Calendar.YEAR), myCalendarEnd.get(Calendar.MONTH),
                        myCalendarEnd.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Each adapter gets the array its list object holds at this point. Later fetches refill
        // those list objects and then call notifyDataSetChanged on the matching adapter.
        noteAdapter = new NoteAdapter(getContext(), noteList.getNoteArray(), user.getEmpId(), 2);
        depertmentSpinnerAdapter = new DepertmentSpinnerAdapter(getContext(), departmentList.getDepartmentArray());
        salesGroupSpinnerAdapter = new SalesGroupSpinnerAdapter(getContext(), salesGroupList.getSalesGroupArray());
        employeeSpinnerAdapter = new EmployeeSpinnerAdapter(getContext(), employeeList.getEmployeeArray());
        // A single comment adapter is shared by every note popup. A popup shows whatever
        // noteCommentList holds at the time, which noteCommentList(String) fills.
        noteCommentAdapter = new NoteCommentAdapter(getContext(), noteCommentList.getNoteCommentArray(), user.getEmpId());
        lvNoteList.setAdapter(noteAdapter);

        final Calendar myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Formats the picked date the same way as the end date, shows it, and reloads the
                // list.
                startDate = SSCalendar.getDate(year, monthOfYear, dayOfMonth);
                btnStartDate.setText(startDate);
                response();
            }

        };

        btnStartDate.setText(SSCalendar.dateByMinusDayMonth(SSCalendar.getCurrentDate(), 7));

        btnStartDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DatePickerDialog(getContext(), startDateListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Opens a full-screen popup for the tapped note. The Note is recovered from the tag on the
        // row's txtEmpFromName view, where NoteAdapter sets it.
        lvNoteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Note note = (Note) view.findViewById(R.id.txtEmpFromName).getTag();

                LayoutInflater layoutInflater
                        = getLayoutInflater();
                // Inflated with no parent because a PopupWindow, not a view group, will host it.
                View popupView = layoutInflater.inflate(R.layout.popup_note_line, null);
                // MATCH_PARENT in both directions makes the popup cover the screen.
                final PopupWindow popupWindow = new PopupWindow(
                        popupView,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);

                Button btnClose = (Button) popupView.findViewById(R.id.btnClose);
                Button btnShare = (Button) popupView.findViewById(R.id.btnShare);
                Button btnComment = (Button) popupView.findViewById(R.id.btnComment);

                TextView txtTitle = (TextView) popupView.findViewById(R.id.txtTitle);
                TextView txtNote = (TextView) popupView.findViewById(R.id.txtNote);
                TextView txtDate = (TextView) popupView.findViewById(R.id.txtDate);
                TextView txtType = (TextView) popupView.findViewById(R.id.txtType);
                ListView lvCommentList = (ListView) popupView.findViewById(R.id.txtCommentList);

                lvCommentList.setAdapter(noteCommentAdapter);
                noteCommentList(note.getNoteId());

                txtTitle.setText(note.getTitle());
                txtNote.setText(note.getText());
                txtDate.setText(note.getDate());
                popupView.requestFocus();
                ViewPager viewPager = (ViewPager) popupView.findViewById(R.id.IVSingleImage);
                // The image pager is made visible only when the note has images. Otherwise it
                // keeps the visibility set in the layout.
                if (note.getNoteImageArray().size() > 0) {
                    viewPager.setVisibility(View.VISIBLE);
                    viewPager.setAdapter(new NoteImageNetAdapter(getActivity(), note.getNoteImageArray()));
                }
                // response() maps a JSON null type_name to "", so an empty name means the note has
                // no type, and the type label keeps its layout visibility.
                if (!note.getNoteType().getNoteName().equalsIgnoreCase("")) {
                    txtType.setVisibility(View.VISIBLE);
                    txtType.setText(note.getNoteType().getNoteName());
                }

                // Builds a new comment dialog from popup_note_comment on every click. The dialog
                // has a single Submit button.
                btnComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                        View promptsView = inflater.inflate(R.layout.popup_note_comment, null);

                        final EditText etNoteComment = (EditText) promptsView.findViewById(R.id.etNoteComment);

                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

                        alertDialogBuilder.setView(promptsView);

                        alertDialogBuilder
                                .setCancelable(true)
                                .setPositiveButton("Submit",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                etNoteComment.getText().toString().isEmpty();
                                            }
                                        });

                        // create alert dialog
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        // A tap outside the dialog dismisses it.
                        alertDialog.setCanceledOnTouchOutside(true);
                        // show it
                        alertDialog.show();
                    }
                });

                // Dismisses only the popup. All popup views and the dialogs built for it are
                // created again on the next row tap.
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                // Opens the share dialog. Its three spinners use the shared adapters, so they list
                // whatever getDepartment, getSalesGroup and getEmployee last loaded. Each of those
                // loaders puts a "Select …" entry with id 0 first.
                btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                        View promptsView = inflater.inflate(R.layout.popup_note_share, null);

                        Spinner spDepartmentId = (Spinner) promptsView.findViewById(R.id.spDepartmentId);
                        Spinner spSalesGroupId = (Spinner) promptsView.findViewById(R.id.spSalesGroupId);
                        Spinner spEmpId = (Spinner) promptsView.findViewById(R.id.spEmpId);
                        spDepartmentId.setAdapter(depertmentSpinnerAdapter);
                        spSalesGroupId.setAdapter(salesGroupSpinnerAdapter);
                        spEmpId.setAdapter(employeeSpinnerAdapter);
                        TextView txtNoteTitle = (TextView) promptsView.findViewById(R.id.txtNoteTitle);
                        txtNoteTitle.setText(note.getTitle());


                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

                        alertDialogBuilder.setView(promptsView);


                        // Android's Spinner normally reports its initial selection as well. If the
                        // department list was loaded, the field becomes the first row, the id-0
                        // placeholder, until the user picks another row.
                        spDepartmentId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                TextView textView = (TextView) view.findViewById(R.id.sptextView);
                                // DepertmentSpinnerAdapter must tag sptextView with the row's
                                // Department for this cast to work. The two other spinners rely on
                                // the same tagging.
                                department = (Department) textView.getTag();

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        spSalesGroupId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                TextView textView = (TextView) view.findViewById(R.id.sptextView);
                                salesGroup = (SalesGroup) textView.getTag();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        spEmpId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                TextView textView = (TextView) view.findViewById(R.id.sptextView);
                                employee = (Employee) textView.getTag();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        alertDialogBuilder
                                .setCancelable(true)
                                .setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // Reads the three selection fields when OK is
                                                // pressed. Any spinner left on its placeholder sends
                                                // id 0.
                                                shareNote(user.appCountry.getAppUrl() + "api/shareNote", note.getNoteId(), department.getId(), salesGroup.getId(), employee.getEmpId());
                                            }
                                        });

                        // create alert dialog
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.setCanceledOnTouchOutside(true);
                        // show it
                        alertDialog.show();

                    }
                });

                // Focusable lets the popup take back presses and touches. Giving it a background
                // drawable is what lets Android dismiss it on an outside touch.
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable());

                int location[] = new int[2];

                view.getLocationOnScreen(location);

                // Shows the popup with no gravity at x 0 and a y offset equal to the tapped row's
                // height. For example, a 120-pixel row puts the top 120 pixels down.
                popupWindow.showAtLocation(view,
                        Gravity.NO_GRAVITY,
                        0,
                        view.getHeight());
            }
        });

        // Initial load using the default dates set above.
        response();
        return view;
    }

    /**
     * Posts the note id and the chosen department, sales group and employee ids, with the sharer
     * and country, to the given URL. A success toast appears only when the reply parses and holds
     * a receive_data object.
     */
    public void shareNote(String url, final String noteId, final int departmentId, final int salesGroupId, final int empId) {
        progressDialog.show();
        // Each call uses the fragment's Volley queue, built from the activity on first use.
        // getActivity() must therefore be non-null, meaning the fragment must be attached when a
        // request is started.
        RequestQueue requestQueue = getRequestQueue();
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("netData", response);
                        // The dialog is cancelled before parsing, so it closes even when the body
                        // is not valid JSON.
                        progressDialog.cancel();
                        try {
                            JSONObject jsonReportObj = new JSONObject(response);
                            Log.e("netData", response);

                            // getJSONObject throws when receive_data is missing, which skips the
                            // toast. This lookup is the only check that the share succeeded.
                            JSONObject jsonObjData = jsonReportObj.getJSONObject("receive_data");

                            Toast.makeText(getContext(), "Successfully Shared", Toast.LENGTH_SHORT).show();

                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());

                            progressDialog.cancel();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP errors close the dialog and tell the user the share
                        // failed.
                        progressDialog.cancel();
                        Toast.makeText(getContext(), "Share failed", Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            // Volley calls this when it builds the request body, sending the entries as form
            // fields. Each value is turned into a string by concatenation, so department id 0 is
            // sent as "0".
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Posting parameters

                Map<String, String> params = new HashMap<String, String>();
                params.put("note_id", "" + noteId);
                params.put("department_id", "" + departmentId);
                params.put("sales_group_id", "" + salesGroupId);
                params.put("emp_id", "" + empId);
                params.put("share_by_id", "" + user.getEmpId());
                params.put("country_id", "" + user.getCountryId());
                Log.e("emp_data", params.toString());
                return params;
            }
        };

        // DefaultRetryPolicy starts with a 5000 ms timeout and uses Volley's default retry count
        // (one retry) and backoff multiplier (1). The retry's timeout grows to 5000 + 5000 × 1 =
        // 10000 ms, so a dead connection fails after about 15 seconds.
        int socketTimeout = 5000;//5 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
        requestQueue.add(postRequest);
    }

    /**
     * Posts one comment with the caller's token and the current timestamp. The user's employee id
     * is sent as both emp_id and share_by_id. Any reply that parses as a JSON object counts as
     * sent.
     */
    public void noteComment(String url, final String noteId, final String comment, final String token) {
        progressDialog.show();
        RequestQueue requestQueue = getRequestQueue();
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("netData", response);
                        progressDialog.cancel();
                        try {
                            JSONObject jsonReportObj = new JSONObject(response);
                            Log.e("netData", response);

                            // Shown only when the reply parsed. A parse failure is logged, and the
                            // dialog was already cancelled above.
                            Toast.makeText(getContext(), "Sent", Toast.LENGTH_SHORT).show();

                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.cancel();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Posting parameters

                Map<String, String> params = new HashMap<String, String>();
                params.put("note_id", "" + noteId);
                params.put("token", "" + token);
                params.put("comment", "" + comment);
                params.put("date_time", "" + SSCalendar.getCurrentTimeStamp());
                params.put("emp_id", "" + user.getEmpId());
                params.put("share_by_id", "" + user.getEmpId());
                params.put("country_id", "" + user.getCountryId());
                Log.e("emp_data", params.toString());
                return params;
            }
        };

        int socketTimeout = 5000;//5 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
        requestQueue.add(postRequest);
    }

    /**
     * Loads the notes for salesMan's site between startDate and endDate, replacing the list's
     * contents. It runs on the first view creation and after every date pick.
     */
    public void response() {
        progressDialog.show();
        RequestQueue requestQueue = getRequestQueue();
        final int seq = ++noteRequestSeq;
        // Cleared before sending, so the rows are rebuilt only from this response once the adapter
        // is notified.
        noteList.clear();
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("netData", response);
                        if (seq != noteRequestSeq) {
                            return;
                        }
                        progressDialog.cancel();
                        try {
                            JSONObject jsonReportObj = new JSONObject(response);
                            Log.e("netData", response);

                            JSONObject jsonObjReceive_data = jsonReportObj.getJSONObject("receive_data");

                            JSONArray array = jsonObjReceive_data.getJSONArray("data");

                            // Builds one Note per element of receive_data.data. Any missing key
                            // throws and ends the loop, but the notes already added stay in the
                            // list.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObjData = array.getJSONObject(i);

                                Note data = new Note();
                                data.setEmpId(jsonObjData.getInt("emp_id"));
                                data.setEmpName(jsonObjData.getString("emp_name"));
                                data.setNoteId(jsonObjData.getString("note_id"));
                                // Android's org.json getString returns the text "null" for a JSON
                                // null, so this comparison maps null to an empty site name.
                                // type_name below gets the same treatment.
                                data.setSiteName(jsonObjData.getString("site_name").equalsIgnoreCase("null") ? "" : jsonObjData.getString("site_name"));
                                data.setDate(jsonObjData.getString("date_time"));
                                data.setStatusName(jsonObjData.getString("status_name"));
                                data.setStatusId(jsonObjData.getInt("status_id"));
                                data.setTitle(jsonObjData.getString("title"));
                                data.setText(jsonObjData.getString("note"));
                                data.setAssignStatus(jsonObjData.getString("assign_status"));
                                Log.e("setAssignStatus", "onResponse: " + data.getAssignStatus());
                                // image_name holds a comma-separated list split by getTokens. For
                                // example, "a.jpg,b.jpg" gives two images. The text "null" leaves
                                // the Note's own default image list in place.
                                if (!jsonObjData.getString("image_name").equalsIgnoreCase("null")) {
                                    data.setNoteImageArray(getTokens(jsonObjData.getString("image_name")));
                                }

                                // type_id is read as an int. A null or non-numeric value throws
                                // and stops parsing at this note.
                                data.setNoteType(new NoteType(jsonObjData.getInt("type_id"), jsonObjData.getString("type_name").equalsIgnoreCase("null") ? "" : jsonObjData.getString("type_name")));
                                noteList.add(data);
                            }

                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());

                            progressDialog.cancel();
                        }
                        // Runs even after a parse error, so the count reflects the notes added
                        // before the failure. Three notes show "Total: 3". An empty list shows the
                        // no-data view instead.
                        if (noteList.getNoteArray().size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                            tvTotal.setVisibility(View.VISIBLE);
                            tvTotal.setText("Total: " + noteList.getNoteArray().size());
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                            tvTotal.setVisibility(View.GONE);
                        }
                        noteAdapter.notifyDataSetChanged();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (seq != noteRequestSeq) {
                            return;
                        }
                        progressDialog.cancel();
                        tvNoData.setVisibility(View.VISIBLE);
                        tvTotal.setVisibility(View.GONE);
                        noteAdapter.notifyDataSetChanged();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Posting parameters

                Map<String, String> params = new HashMap<String, String>();
                // emp_id is always sent as "0". Volley calls getParams when it builds the request,
                // so the dates sent are the field values at that moment.
                params.put("emp_id", "" + "0");
                params.put("country_id", "" + user.getCountryId());
                params.put("site_id", "" + salesMan.getSiteCode());
                params.put("start_date", "" + startDate);
                params.put("end_date", "" + endDate);
                Log.e("emp_data", params.toString());
                return params;
            }
        };

        int socketTimeout = 5000;//5 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
        requestQueue.add(postRequest);
    }

    /**
     * Loads the comments of one note into the shared comment list, posting only note_id to the
     * comment-list endpoint. The adapter is notified once the reply's comment array is parsed.
     */
    public void noteCommentList(String noteId) {
        progressDialog.show();
        RequestQueue requestQueue = getRequestQueue();
        // Cleared before the request so that comments from a previously viewed note are not mixed
        // in.
        noteCommentList.clear();
        noteCommentAdapter.notifyDataSetChanged();

        String noteCommentListUrl = user.appCountry.getAppUrl() + "api/noteCommentList";
        StringRequest postRequest = new StringRequest(Request.Method.POST, noteCommentListUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("netData", response);
                        progressDialog.cancel();
                        try {
                            JSONObject jsonReportObj = new JSONObject(response);
                            Log.e("netData", response);

                            JSONObject jsonObjReceive_data = jsonReportObj.getJSONObject("receive_data");

                            JSONArray array = jsonObjReceive_data.getJSONArray("data");

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObjData = array.getJSONObject(i);

                                // Comment rows need emp_id, emp_name, note_id, date_time and
                                // comment. Here note_id is read as an int.
                                NoteComment data = new NoteComment();
                                data.setEmpId(jsonObjData.getInt("emp_id"));
                                data.setEmpName(jsonObjData.getString("emp_name"));
                                data.setNoteId(jsonObjData.getInt("note_id"));
                                data.setDateTime(jsonObjData.getString("date_time"));
                                data.setComment(jsonObjData.getString("comment"));

                                noteCommentList.add(data);
                            }
                            noteCommentAdapter.notifyDataSetChanged();

                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());

                            progressDialog.cancel();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.cancel();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Posting parameters

                Map<String, String> params = new HashMap<String, String>();
                params.put("note_id", "" + noteId);

                Log.e("emp_data", params.toString());
                return params;
            }
        };

        int socketTimeout = 5000;//5 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
        requestQueue.add(postRequest);
    }

    /**
     * Loads the departments for the share spinner. The list is rebuilt with an id-0 "Select
     * Department" placeholder first, then one entry per element of tbld_department.data.
     */
    public void getDepartment(String url) {
        progressDialog.show();
        RequestQueue requestQueue = getRequestQueue();
        departmentList.clear();
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("netData", response);
                        progressDialog.cancel();
                        try {
                            JSONObject jsonReportObj = new JSONObject(response);
                            Log.e("netData", response);

                            JSONObject jsonObjReceive_data = jsonReportObj.getJSONObject("tbld_department");

                            JSONArray array = jsonObjReceive_data.getJSONArray("data");

                            // The placeholder goes in before parsing the array, so it stays first
                            // even when the array is empty.
                            Department data0 = new Department();
                            data0.setId(0);
                            data0.setName("Select Department");
                            departmentList.add(data0);

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObjData = array.getJSONObject(i);

                                Department data = new Department();
                                data.setId(jsonObjData.getInt("department_id"));
                                data.setName(jsonObjData.getString("department_name"));

                                departmentList.add(data);

                            }

                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());

                            progressDialog.cancel();
                        }
                        // Notified even after a parse error. The spinner then shows the
                        // placeholder plus whatever rows were parsed before the failure.
                        depertmentSpinnerAdapter.notifyDataSetChanged();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.cancel();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Posting parameters

                Map<String, String> params = new HashMap<String, String>();
                params.put("emp_id", "" + user.getEmpId());
                params.put("country_id", "" + user.getCountryId());
                Log.e("emp_data", params.toString());
                return params;
            }
        };

        int socketTimeout = 5000;//5 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
        requestQueue.add(postRequest);
    }

    /**
     * Same flow as getDepartment. It reads tbld_sales_group.data (group_id, group_name) behind an
     * id-0 "Select Group" placeholder.
     */
    public void getSalesGroup(String url) {
        progressDialog.show();
        RequestQueue requestQueue = getRequestQueue();
        salesGroupList.clear();
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("netData", response);
                        progressDialog.cancel();
                        try {
                            JSONObject jsonReportObj = new JSONObject(response);
                            Log.e("netData", response);

                            JSONObject jsonObjReceive_data = jsonReportObj.getJSONObject("tbld_sales_group");

                            JSONArray array = jsonObjReceive_data.getJSONArray("data");

                            // Placeholder with id 0. A share confirmed while it is selected sends
                            // sales_group_id "0".
                            SalesGroup data0 = new SalesGroup();
                            data0.setId(0);
                            data0.setName("Select Group");
                            salesGroupList.add(data0);

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObjData = array.getJSONObject(i);

                                SalesGroup data = new SalesGroup();
                                data.setId(jsonObjData.getInt("group_id"));
                                data.setName(jsonObjData.getString("group_name"));

                                salesGroupList.add(data);

                            }

                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());

                            progressDialog.cancel();
                        }
                        salesGroupSpinnerAdapter.notifyDataSetChanged();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.cancel();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Posting parameters

                Map<String, String> params = new HashMap<String, String>();
                params.put("emp_id", "" + user.getEmpId());
                params.put("country_id", "" + user.getCountryId());
                Log.e("emp_data", params.toString());
                return params;
            }
        };

        int socketTimeout = 5000;//5 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
        requestQueue.add(postRequest);
    }

    /**
     * Same flow for employees. It reads tbld_all_employee.data (emp_id, emp_name, user_name)
     * behind an id-0 "Select Employee" placeholder with an empty user name.
     */
    public void getEmployee(String url) {
        progressDialog.show();
        RequestQueue requestQueue = getRequestQueue();
        employeeList.clear();
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("netData", response);
                        progressDialog.cancel();
                        try {
                            JSONObject jsonReportObj = new JSONObject(response);
                            Log.e("netData", response);

                            JSONObject jsonObjReceive_data = jsonReportObj.getJSONObject("tbld_all_employee");

                            JSONArray array = jsonObjReceive_data.getJSONArray("data");

                            Employee data0 = new Employee();
                            data0.setEmpId(0);
                            data0.setEmpName("Select Employee");
                            data0.setUserName("");
                            employeeList.add(data0);

                            // Each employee row needs all three keys. A missing user_name throws
                            // and ends the loop with the earlier rows kept.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObjData = array.getJSONObject(i);

                                Employee data = new Employee();
                                data.setEmpId(jsonObjData.getInt("emp_id"));
                                data.setEmpName(jsonObjData.getString("emp_name"));
                                data.setUserName(jsonObjData.getString("user_name"));
                                employeeList.add(data);

                            }

                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());

                            progressDialog.cancel();
                        }
                        employeeSpinnerAdapter.notifyDataSetChanged();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.cancel();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Posting parameters

                Map<String, String> params = new HashMap<String, String>();
                params.put("emp_id", "" + user.getEmpId());
                params.put("country_id", "" + user.getCountryId());
                Log.e("emp_data", params.toString());
                return params;
            }
        };

        int socketTimeout = 5000;//5 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
        requestQueue.add(postRequest);
    }

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        return requestQueue;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Splits on commas with StringTokenizer. Empty tokens are dropped, so "a,,b" gives [a, b] and
     * "," gives an empty list. Spaces are not trimmed, so "a, b" gives "a" and " b".
     */
    public ArrayList<String> getTokens(String commaSeparatedString) {
        ArrayList<String> items = new ArrayList<String>();
        StringTokenizer st = new StringTokenizer(commaSeparatedString, ",");
        while (st.hasMoreElements()) {
            items.add(st.nextToken());
        }
        return items;
    }
}
