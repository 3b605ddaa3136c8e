/*
 * Shows the notes for one site between two chosen dates, and lets the user open a note in a
 * full-screen popup to read it, see its images and comments, and share it with a department, sales
 * group or employee. onCreateView wires the two date buttons, the search button and the note list.
 * Pressing search posts the site code, country and date range, and the response handler rebuilds
 * noteList and refreshes its adapter. The popup reads the tapped Note from its row view and reuses
 * the shared adapters and the department, salesGroup and employee fields, which the share dialog's
 * spinners update and shareNote sends. Every network method follows one pattern: show the progress
 * dialog, post form fields through the fragment's shared Volley queue, then cancel the dialog on success, on a
 * parse failure or on an error.
 */
package com.norlavex.spro.worknote.view;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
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
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.locationEntry.LocationInfoFragment;
import com.norlavex.spro.worknote.adapter.DepertmentSpinnerAdapter;
import com.norlavex.spro.worknote.adapter.EmployeeSpinnerAdapter;
import com.norlavex.spro.worknote.adapter.NoteAdapter;
import com.norlavex.spro.worknote.adapter.NoteCommentAdapter;
import com.norlavex.spro.worknote.adapter.NoteImageNetAdapter;
import com.norlavex.spro.worknote.adapter.SalesGroupSpinnerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Create it through newInstance so that site is set, because both the note search and the back
 * menu item dereference site.
 */
public class WorkNoteFragment extends Fragment {

    /**
     * Read from the arguments in onCreate; its site code filters the note search, and the same
     * object is handed back to LocationInfoFragment by the back item.
     */
    Site site;
    Button btnStartDate, btnEndDate;
    ListView lvNoteList;
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    User user;
    /**
     * Sent as start_date and end_date. The pickers write them as yyyy-MM-dd text, and onCreateView
     * seeds both before any pick, so a search can run without the user touching either button.
     */
    String startDate = "";
    String endDate = "";

    /**
     * Backing lists for the adapters built in onCreateView. Each network method clears its list
     * before sending and refills it in its response handler, so a list is empty while its request
     * is in flight.
     */
    NoteList noteList = new NoteList();
    DepartmentList departmentList = new DepartmentList();
    SalesGroupList salesGroupList = new SalesGroupList();
    EmployeeList employeeList = new EmployeeList();
    /**
     * Current share targets, set by the share dialog's spinner listeners from the tag of the
     * selected item view. They start as default-constructed objects and keep their last values
     * across dialogs; shareNote reads their ids when OK is pressed.
     */
    Department department = new Department();
    SalesGroup salesGroup = new SalesGroup();
    Employee employee = new Employee();
    NoteCommentList noteCommentList = new NoteCommentList();

    /**
     * Created once per view in onCreateView and shared by every popup and dialog, so a dialog
     * opened later shows whatever the matching list holds at that moment.
     */
    NoteAdapter noteAdapter;
    DepertmentSpinnerAdapter depertmentSpinnerAdapter;
    SalesGroupSpinnerAdapter salesGroupSpinnerAdapter;
    EmployeeSpinnerAdapter employeeSpinnerAdapter;
    NoteCommentAdapter noteCommentAdapter;

    public WorkNoteFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the site in the argument bundle under the key "site", which onCreate reads back;
     * fragment arguments are restored when the framework re-creates the fragment, unlike a
     * constructor parameter.
     */
    public static WorkNoteFragment newInstance(Site site) {
        WorkNoteFragment fragment = new WorkNoteFragment();
        Bundle args = new Bundle();
        args.putParcelable("site",site);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requesting the options menu makes the framework call onCreateOptionsMenu, which adds the
        // back item. If no arguments were set, site stays null.
        this.setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            site = getArguments().getParcelable("site");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_work_note_old, container, false);
        getActivity().setTitle("Note List");
        btnStartDate= (Button)rootView.findViewById(R.id.btnStartDate);
        btnEndDate = (Button)rootView.findViewById(R.id.btnEndDate);
        Button btnSearch = (Button)rootView.findViewById(R.id.btnSearch);
        lvNoteList = (ListView)rootView.findViewById(R.id.lvNoteList);

        // Both dates start at SSCalendar's current date; startDate is overwritten further down
        // with the derived default start.
        startDate = SSCalendar.getCurrentDate();
        endDate = SSCalendar.getCurrentDate();

        // One dialog serves every request in this class. It is cancelable, so the user can dismiss
        // it with back, but nothing ties that to the request, which keeps running.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(true);
        user = new User(getActivity().getApplicationContext());

        // Holds the last picked end date. The end picker opens at this value, which starts as the
        // current time rather than being parsed from the button text.
        final Calendar myCalendar1 = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // DatePicker reports monthOfYear zero-based, the same base Calendar uses, so it
                // goes in unchanged; with the pattern below, month index 2 formats as "03".
                myCalendar1.set(Calendar.YEAR, year);
                myCalendar1.set(Calendar.MONTH, monthOfYear);
                myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Locale.US keeps the digits ASCII; the fixed-width yyyy-MM-dd text is both shown
                // on the button and sent as end_date.
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                btnEndDate.setText(sdf.format(myCalendar1.getTime()));
                endDate = sdf.format(myCalendar1.getTime());
            }
        };

        // Shows the same current date that endDate was seeded with, so the button and the value
        // sent agree before any pick.
        btnEndDate.setText(SSCalendar.getCurrentDate());
        btnEndDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Opens the picker at myCalendar1's fields, so after one pick it reopens at the
                // last chosen end date.
                new DatePickerDialog(getContext(), date1, myCalendar1
                        .get(Calendar.YEAR), myCalendar1.get(Calendar.MONTH),
                        myCalendar1.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        //adepter
        noteAdapter = new NoteAdapter(getContext(),noteList.getNoteArray(),user.getEmpId(),2);
        // Each spinner adapter gets its list's array while the lists are still empty;
        // getDepartment, getSalesGroup and getEmployee fill them later and call
        // notifyDataSetChanged on these adapters.
        depertmentSpinnerAdapter = new DepertmentSpinnerAdapter(getContext(),departmentList.getDepartmentArray());
        salesGroupSpinnerAdapter = new SalesGroupSpinnerAdapter(getContext(),salesGroupList.getSalesGroupArray());
        employeeSpinnerAdapter = new EmployeeSpinnerAdapter(getContext(),employeeList.getEmployeeArray());
        // Also receives the signed-in employee id. The popup's comment list uses this single
        // adapter for every note.
        noteCommentAdapter = new NoteCommentAdapter(getContext(),noteCommentList.getNoteCommentArray(),user.getEmpId());


        // The list starts empty; a search fills noteList and notifies this adapter.
        lvNoteList.setAdapter(noteAdapter);


        // A separate calendar for the start date, so the two pickers keep independent values.
        final Calendar myCalendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Same zero-based month handling as the end picker; the result goes into startDate
                // and the start button.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                btnStartDate.setText(sdf.format(myCalendar.getTime()));
                startDate = sdf.format(myCalendar.getTime());
            }
        };
        // The default start is whatever SSCalendar.dateByMinusDayMonth returns for the current
        // date and 7, and the button shows that same value. The start picker itself opens at
        // today's date until the user picks one.
        startDate = SSCalendar.dateByMinusDayMonth(SSCalendar.getCurrentDate(), 7);
        btnStartDate.setText(SSCalendar.dateByMinusDayMonth(SSCalendar.getCurrentDate(), 7));
        btnStartDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                new DatePickerDialog(getContext(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Each press runs a fresh search with the startDate, endDate and site current at that
        // moment; the two dates are sent as they are, whichever comes first.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The endpoint path is appended to the country-specific base URL held by
                // user.appCountry.
                String url = user.appCountry.getAppUrl() + "api/outlet/noteList";
                response(url);
            }
        });
        lvNoteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped note is recovered from the tag on the row's txtSL view, so this
                // depends on NoteAdapter storing the Note there; position i is not used.
                TextView lineName = (TextView)view.findViewById(R.id.txtSL);
                Note aNote =(Note)lineName.getTag();

                // inflate the layout of the popup window
                LayoutInflater inflater = getLayoutInflater();
                // Inflated with a null parent because the popup window supplies its own container.
                View popupView = inflater.inflate(R.layout.popup_note_line, null);

                // create the popup window
                int width = LinearLayout.LayoutParams.MATCH_PARENT;
                int height = LinearLayout.LayoutParams.MATCH_PARENT;
                // MATCH_PARENT for both sizes makes the popup cover the window.
                final PopupWindow popupWindow = new PopupWindow(popupView, width, height);

                Button btnClose = popupView.findViewById(R.id.btnClose);
                Button btnShare = popupView.findViewById(R.id.btnShare);
                Button btnComment = popupView.findViewById(R.id.btnComment);

                TextView txtTitle = popupView.findViewById(R.id.txtTitle);
                TextView txtNote = popupView.findViewById(R.id.txtNote);
                TextView txtDate = popupView.findViewById(R.id.txtDate);
                TextView txtType = popupView.findViewById(R.id.txtType);
                ListView lvComment = popupView.findViewById(R.id.txtCommentList);
                noteCommentList(aNote.getNoteId());

                // The comment list shows whatever noteCommentList currently holds;
                // noteCommentList(noteId) is the method that clears and refills it for one note.
                lvComment.setAdapter(noteCommentAdapter);
                txtTitle.setText(aNote.getTitle());
                txtNote.setText(aNote.getText());
                txtDate.setText(aNote.getDate());
                popupView.requestFocus();
                ViewPager vpImage = popupView.findViewById(R.id.IVSingleImage);
                // The image pager keeps its layout visibility unless the note has at least one
                // image; response() fills the image array only when image_name was not "null".
                if (aNote.getNoteImageArray().size() > 0){
                    vpImage.setVisibility(View.VISIBLE);
                    vpImage.setAdapter(new NoteImageNetAdapter(getActivity(),aNote.getNoteImageArray()));
                }

                // response() always sets a NoteType, with an empty name when type_name was null,
                // so the type label appears only for notes that have a real type name.
                if (!aNote.getNoteType().getNoteName().equalsIgnoreCase("")){
                    txtType.setVisibility(View.VISIBLE);
                    txtType.setText(aNote.getNoteType().getNoteName());
                }

                btnComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A fresh comment layout is inflated on every press, so the field starts
                        // empty each time; the dialog closes on Submit, on back, or on a touch
                        // outside.
                        View alrtView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_note_comment, null);
                        EditText etNoteComment = (EditText) alrtView.findViewById(R.id.etNoteComment);
                        AlertDialog.Builder alrtData = new AlertDialog.Builder(getActivity());
                        alrtData.setView(alrtView);
                        alrtData.setCancelable(true)
                                .setPositiveButton("Submit",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                etNoteComment.getText().toString().isEmpty();
                                            }
                                        });
                        AlertDialog alrtDlg = alrtData.create();
                        alrtDlg.setCanceledOnTouchOutside(true);
                        alrtDlg.show();
                    }
                });

                // Closing drops this popup; the next row tap builds a new one with new listeners.
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });

                btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each press inflates a fresh share layout but binds the three shared
                        // spinner adapters, so the options offered are whatever the department,
                        // sales group and employee lists hold right now.
                        View alrtView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_note_share, null);
                        Spinner spDepartment = (Spinner) alrtView.findViewById(R.id.spDepartmentId);
                        Spinner spSGroup = (Spinner) alrtView.findViewById(R.id.spSalesGroupId);
                        Spinner spEmployee = (Spinner) alrtView.findViewById(R.id.spEmpId);

                        spDepartment.setAdapter(depertmentSpinnerAdapter);
                        spSGroup.setAdapter(salesGroupSpinnerAdapter);
                        spEmployee.setAdapter(employeeSpinnerAdapter);
                        TextView txtTitle = alrtView.findViewById(R.id.txtNoteTitle);

                        txtTitle.setText(aNote.getTitle());

                        AlertDialog.Builder alrtData = new AlertDialog.Builder(getActivity());
                        alrtData.setView(alrtView);

                        // A spinner reports its initial selection after layout, usually position
                        // 0, so department is set even if the user never touches it; if
                        // getDepartment filled the list, that entry is the placeholder with id 0.
                        spDepartment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // The selected Department is taken from the tag on the item's
                                // sptextView, so DepertmentSpinnerAdapter must store it there.
                                TextView deptnemtName = (TextView)view.findViewById(R.id.sptextView);
                                department =(Department) deptnemtName.getTag();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                        spSGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // Same tag lookup as the department spinner; if getSalesGroup
                                // filled the list, position 0 is the "Select Group" placeholder
                                // with id 0.
                                TextView sGroupName = (TextView)view.findViewById(R.id.sptextView);
                                salesGroup =(SalesGroup) sGroupName.getTag();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                        spEmployee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // Same tag lookup; if getEmployee filled the list, position 0 is
                                // the placeholder employee with emp id 0.
                                TextView empName = (TextView)view.findViewById(R.id.sptextView);
                                employee =(Employee) empName.getTag();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });


                        alrtData.setCancelable(true)
                                .setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // Sends the ids held by the three fields when OK is
                                                // pressed; with every spinner left on its
                                                // placeholder, all three ids are 0.
                                                shareNote(user.appCountry.getAppUrl() + "api/shareNote",
                                                        aNote.getNoteId(), department.getId(), salesGroup.getId(), employee.getEmpId());
                                            }
                                        });
                        AlertDialog alrtDlg = alrtData.create();
                        alrtDlg.setCanceledOnTouchOutside(true);
                        alrtDlg.show();
                    }
                });


                // A focusable popup receives key events such as back, and giving it a background
                // drawable lets that and an outside touch dismiss it.
                popupWindow.setFocusable(true);

                popupWindow.setBackgroundDrawable(new ColorDrawable());


                int location[] = new int[2];


                // Get the x, y location of the clicked row
                view.getLocationOnScreen(location);

                // With NO_GRAVITY the offsets are measured from the window's top-left, so the
                // popup starts at x 0 and y equal to the tapped row's height.
                popupWindow.showAtLocation(view,
                        Gravity.NO_GRAVITY, 0,
                        view.getHeight());


            }
        });


        return rootView;
    }

    /**
     * Posts one share of a note to api_path. The ids arrive as ints and become decimal strings in
     * getParams, so department 12 is sent as "12".
     */
    public void shareNote(String api_path, final String strNoteId,
                          final int intDepartmentId,
                          final int intSalesGroupId,
                          final int intEmpId){
        // Shown before queuing and cancelled on every outcome; the success branch cancels it
        // before parsing.
        progressDialog.show();
        String api_url = api_path;
        // One RequestQueue is kept for the fragment and this request is added to it.
        RequestQueue queue = getRequestQueue();
        StringRequest postRequest = new StringRequest(Request.Method.POST, api_url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String netData) {
                        // response
                        Log.e("netData",netData);
                        progressDialog.cancel();

                        try {
                            // The share counts as successful only when the body is JSON containing
                            // a receive_data object; otherwise JSONException lands in the catch
                            // and no toast appears.
                            JSONObject netJOject = new JSONObject(netData);
                            Log.e("netData",netData);
                            JSONObject receive_data = netJOject.getJSONObject("receive_data");
                            Toast.makeText(getContext(),"Successfully Shared",Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                            progressDialog.cancel();
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures and non-success HTTP statuses close the progress
                        // dialog and tell the user the share failed.
                        progressDialog.cancel();
                        Toast.makeText(getContext(),"Share failed",Toast.LENGTH_SHORT).show();
                    }
                }
        ) {

            // Volley calls getParams when it builds the form-encoded POST body after the request
            // is queued, so the user values are read at that point.
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("note_id", strNoteId);
                params.put("department_id", intDepartmentId + "");
                params.put("sales_group_id", intSalesGroupId + "");
                params.put("emp_id",  intEmpId + "");
                // The sender is always the signed-in employee from user, separate from the target
                // emp_id chosen in the dialog.
                params.put("share_by_id",  user.getEmpId() + "");
                params.put("country_id",  user.getCountryId() + "");
                Log.e("emp_data",params.toString());
                return params;
            }
        };
        // A 5000 ms initial timeout with Volley's default retry count and backoff multiplier;
        // every request in this class uses the same policy.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(postRequest);
    }

    /**
     * Posts one comment on a note. The caller supplies the note id, comment text and token, while
     * the employee, sharer and country come from user.
     */
    public void noteComment(String api_path, final String strNoteId, final String strComment, final String strToken){
        progressDialog.show();
        String api_url = api_path;
        RequestQueue queue = getRequestQueue();
        StringRequest postRequest = new StringRequest(Request.Method.POST, api_url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String netData) {
                        // response
                        Log.e("netData",netData);
                        progressDialog.cancel();
                        try {
                            JSONObject netJOject = new JSONObject(netData);
                            Log.e("netData",netData);
                            // Any JSON body counts as sent; no field of the reply is checked.
                            Toast.makeText(getContext(),"Sent",Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.cancel();
                    }
                }
        ) {

            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("note_id", strNoteId);
                params.put("token", strToken);
                params.put("comment", strComment);
                // The timestamp is taken when Volley builds the body, not when noteComment was
                // called.
                params.put("date_time", SSCalendar.getCurrentTimeStamp());
                params.put("emp_id", user.getEmpId() + "");
                params.put("share_by_id",  user.getEmpId() + "");
                params.put("country_id",  user.getCountryId() + "");
                Log.e("emp_data",params.toString());
                return params;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(postRequest);
    }


    /**
     * Runs the note search for site between startDate and endDate and rebuilds noteList from the
     * reply.
     */
    public void response(String api_path){
        progressDialog.show();
        String api_url = api_path;
        RequestQueue queue = getRequestQueue();
        // Cleared before the request is sent, so the old notes are gone from the data even if the
        // request later fails.
        noteList.clear();
        noteAdapter.notifyDataSetChanged();
        StringRequest postRequest = new StringRequest(Request.Method.POST, api_url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String netData) {
                        // response
                        Log.e("netData",netData);
                        progressDialog.cancel();
                        try {
                            JSONObject netJOject = new JSONObject(netData);
                            Log.e("netData",netData);
                            // Expected shape: receive_data.data is an array of note objects.
                            JSONObject jsonData = netJOject.getJSONObject("receive_data");
                            JSONArray jsonJsonArray = jsonData.getJSONArray("data");
                            JSONObject jsnObj;
                            // A missing or mistyped field in any row throws out of the loop; rows
                            // already added stay in noteList, and the adapter is still notified
                            // below.
                            for (int i = 0; i<jsonJsonArray.length(); i++){
                                jsnObj = jsonJsonArray.getJSONObject(i);
                                Note aNote = new Note();
                                aNote.setEmpId(jsnObj.getInt("emp_id"));
                                aNote.setEmpName(jsnObj.getString("emp_name"));
                                aNote.setNoteId(jsnObj.getString("note_id"));
                                // Android's getString returns the text "null" for a JSON null, so
                                // comparing with "null" turns a null site name into an empty
                                // string; the same check guards image_name and type_name below.
                                aNote.setSiteName(jsnObj.getString("site_name").equalsIgnoreCase("null")?"":jsnObj.getString("site_name"));
                                aNote.setDate(jsnObj.getString("date_time"));
                                aNote.setStatusName(jsnObj.getString("status_name"));
                                aNote.setStatusId(jsnObj.getInt("status_id"));
                                aNote.setTitle(jsnObj.getString("title"));
                                aNote.setText(jsnObj.getString("note"));
                                aNote.setAssignStatus(jsnObj.getString("assign_status"));
                                if (!jsnObj.getString("image_name").equalsIgnoreCase("null")) {
                                    // image_name is a comma-separated list of names; getTokens
                                    // splits it, so "a.jpg,b.jpg" yields two entries.
                                    aNote.setNoteImageArray(getTokens(jsnObj.getString("image_name")));
                                }

                                String noteName = "";
                                if (!jsnObj.getString("type_name").equalsIgnoreCase("null")) {
                                    noteName = jsnObj.getString("type_name");
                                }
                                // type_id is read with getInt, so a null or non-numeric type id
                                // throws and ends parsing for this row and all later ones.
                                aNote.setNoteType(new NoteType(jsnObj.getInt("type_id"),noteName));
                                noteList.add(aNote);
                            }
                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                            progressDialog.cancel();
                        }
                        // Placed after the try, so the list refreshes after both a full and a
                        // partial parse.
                        noteAdapter.notifyDataSetChanged();
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.cancel();
                    }
                }
        ) {

            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // emp_id is always sent as 0; the search is narrowed by country, site code and the
                // date range.
                params.put("emp_id"             , "0");
                params.put("country_id"         , user.getCountryId() + "");
                // site.getSiteCode() is read here, so site must have been set through newInstance
                // before a search.
                params.put("site_id"            , site.getSiteCode());
                params.put("start_date"         , startDate);
                params.put("end_date"           , endDate);
                Log.e("emp_data",params.toString());
                return params;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(postRequest);
    }

    /**
     * Loads the comments of one note into noteCommentList, which the popup's comment list shows
     * through noteCommentAdapter; the endpoint comes from user.appCountry, not from a parameter.
     */
    public void noteCommentList(String noteId){
        progressDialog.show();
        RequestQueue queue = getRequestQueue();

        // Cleared at once; unlike response(), the adapter is notified only after a reply that has
        // at least one comment.
        noteCommentList.clear();
        String api_url = user.appCountry.getAppUrl() + "api/noteCommentList";

        StringRequest postRequest = new StringRequest(Request.Method.POST, api_url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String netData) {
                        // response
                        Log.e("netData",netData);
                        progressDialog.cancel();
                        try {
                            JSONObject netJOject = new JSONObject(netData);
                            Log.e("netData",netData);
                            JSONObject jsonData = netJOject.getJSONObject("receive_data");
                            JSONArray jsonJsonArray = jsonData.getJSONArray("data");
                            JSONObject jsnObj;
                            for (int i = 0; i<jsonJsonArray.length(); i++){
                                jsnObj = jsonJsonArray.getJSONObject(i);
                                NoteComment nc = new NoteComment();
                                nc.setEmpId(jsnObj.getInt("emp_id"));
                                nc.setEmpName(jsnObj.getString("emp_name"));
                                // note_id is parsed as an int here, while notes keep their id as a
                                // string.
                                nc.setNoteId(jsnObj.getInt("note_id"));
                                nc.setDateTime(jsnObj.getString("date_time"));
                                nc.setComment(jsnObj.getString("comment"));
                                noteCommentList.add(nc);

                            }
                            // With an empty data array the adapter is not notified, even though
                            // the list was cleared above.
                            if (jsonJsonArray.length() >0){
                                noteCommentAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                            progressDialog.cancel();
                        }

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.cancel();
                    }
                }
        ) {

            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("note_id"                , noteId);
                Log.e("emp_data",params.toString());
                return params;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(postRequest);
    }


    /**
     * Loads the department choices for the share dialog from api_path, sending the signed-in
     * employee and country as form fields.
     */
    public void getDepartment(String api_path){
        progressDialog.show();
        String api_url = api_path;
        RequestQueue queue = getRequestQueue();
        departmentList.clear();

        StringRequest postRequest = new StringRequest(Request.Method.POST, api_url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String netData) {
                        // response
                        Log.e("netData",netData);
                        progressDialog.cancel();
                        try {
                            JSONObject netJOject = new JSONObject(netData);
                            Log.e("netData",netData);
                            // This reply keeps its rows under tbld_department.data rather than
                            // receive_data.data.
                            JSONObject jsonData = netJOject.getJSONObject("tbld_department");
                            JSONArray jsonJsonArray = jsonData.getJSONArray("data");
                            JSONObject jsnObj;
                            // This local placeholder shadows the department field and becomes item
                            // 0 with id 0; a reply with two departments gives three spinner
                            // entries.
                            Department department = new Department();
                            department.setId(0);
                            department.setName("Select Department");
                            departmentList.add(department);
                            for (int i = 0; i<jsonJsonArray.length(); i++){
                                jsnObj = jsonJsonArray.getJSONObject(i);
                                Department adepartment = new Department();
                                adepartment.setId(jsnObj.getInt("department_id"));
                                adepartment.setName(jsnObj.getString("department_name"));
                                departmentList.add(adepartment);

                            }

                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                            progressDialog.cancel();
                        }

                        // Runs after the try, so the spinner refreshes even when parsing stopped
                        // part way.
                        depertmentSpinnerAdapter.notifyDataSetChanged();

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.cancel();
                    }
                }
        ) {

            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("emp_id"             , user.getEmpId() + "");
                params.put("country_id"         , user.getCountryId() + "");

                Log.e("emp_data",params.toString());
                return params;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(postRequest);
    }

    /**
     * Loads the sales group choices for the share dialog, using the same pattern and form fields
     * as getDepartment.
     */
    public void getSalesGroup(String api_path){
        progressDialog.show();
        String api_url = api_path;
        RequestQueue queue = getRequestQueue();
        salesGroupList.clear();

        StringRequest postRequest = new StringRequest(Request.Method.POST, api_url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String netData) {
                        // response
                        Log.e("netData",netData);
                        progressDialog.cancel();

                        try {
                            JSONObject netJOject = new JSONObject(netData);
                            Log.e("netData",netData);
                            // Rows sit under tbld_sales_group.data, each with group_id and
                            // group_name.
                            JSONObject jsonData = netJOject.getJSONObject("tbld_sales_group");
                            JSONArray jsonJsonArray = jsonData.getJSONArray("data");
                            JSONObject jsnObj;
                            // The local placeholder shadows the salesGroup field and becomes item
                            // 0 with id 0.
                            SalesGroup salesGroup = new SalesGroup();
                            salesGroup.setId(0);
                            salesGroup.setName("Select Group");
                            salesGroupList.add(salesGroup);
                            for (int i = 0; i<jsonJsonArray.length(); i++){
                                jsnObj = jsonJsonArray.getJSONObject(i);
                                SalesGroup adepartmentGroup = new SalesGroup();
                                adepartmentGroup.setId(jsnObj.getInt("group_id"));
                                adepartmentGroup.setName(jsnObj.getString("group_name"));
                                salesGroupList.add(adepartmentGroup);

                            }

                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                            progressDialog.cancel();
                        }

                        salesGroupSpinnerAdapter.notifyDataSetChanged();

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.cancel();
                    }
                }
        ) {

            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("emp_id"             , user.getEmpId() + "");
                params.put("country_id"         , user.getCountryId() + "");

                Log.e("emp_data",params.toString());
                return params;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(postRequest);
    }

    /**
     * Loads the employee choices for the share dialog, using the same pattern and form fields as
     * getDepartment.
     */
    public void getEmployee(String api_path){
        progressDialog.show();
        String api_url = api_path;
        RequestQueue queue = getRequestQueue();
        employeeList.clear();

        StringRequest postRequest = new StringRequest(Request.Method.POST, api_url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String netData) {
                        // response
                        Log.e("netData",netData);
                        progressDialog.cancel();

                        try {
                            JSONObject netJOject = new JSONObject(netData);
                            Log.e("netData",netData);
                            // Rows sit under tbld_all_employee.data, each with emp_id, emp_name
                            // and user_name.
                            JSONObject jsonData = netJOject.getJSONObject("tbld_all_employee");
                            JSONArray jsonJsonArray = jsonData.getJSONArray("data");
                            JSONObject jsnObj;
                            // The local placeholder shadows the employee field and becomes item 0
                            // with emp id 0 and an empty user name.
                            Employee employee = new Employee();
                            employee.setEmpId(0);
                            employee.setEmpName("Select Employee");
                            employee.setUserName("");
                            employeeList.add(employee);
                            for (int i = 0; i<jsonJsonArray.length(); i++){
                                jsnObj = jsonJsonArray.getJSONObject(i);
                                Employee aEmp = new Employee();
                                aEmp.setEmpId(jsnObj.getInt("emp_id"));
                                aEmp.setEmpName(jsnObj.getString("emp_name"));
                                aEmp.setUserName(jsnObj.getString("user_name"));
                                employeeList.add(aEmp);

                            }

                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                            progressDialog.cancel();
                        }

                        employeeSpinnerAdapter.notifyDataSetChanged();

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.cancel();
                    }
                }
        ) {

            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("emp_id"             , user.getEmpId() + "");
                params.put("country_id"         , user.getCountryId() + "");

                Log.e("emp_data",params.toString());
                return params;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(postRequest);
    }
    //splits a comma-separated string into tokens
    public ArrayList<String> getTokens(String input) {
        // StringTokenizer skips empty tokens and keeps spaces, so "a,,b" gives ["a","b"], "a, b"
        // gives ["a"," b"], and an empty input gives an empty list.
        ArrayList<String> tokens =new ArrayList<String>();
        StringTokenizer st = new StringTokenizer(input, ",");
        while (st.hasMoreElements()) {
            tokens.add(st.nextToken());
        }
        return tokens;
    }

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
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

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        // Adds the back item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.back, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // handle item selection
        switch (item.getItemId()) {
            case R.id.back:
                // Replaces the container's contents with LocationInfoFragment for the same site;
                // the transaction is not added to the back stack.
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.container, LocationInfoFragment.newInstance(site));
                ft.commit();
                return true;
            default:
                // Any other item goes to the default handling, which returns false unless
                // something else consumes it.
                return super.onOptionsItemSelected(item);
        }
    }
}
