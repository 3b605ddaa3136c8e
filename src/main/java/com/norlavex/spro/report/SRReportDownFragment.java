/*
 * Lets the user pick a date range for one salesman and opens a server export for that range in a
 * browser. Each of the two date pickers has its own Calendar and writes a yyyy-MM-dd string into
 * startDate or endDate. The export button builds a URL from the app base URL, the user's country
 * id, the salesman's employee id and both dates, then sends it as an ACTION_VIEW intent. The
 * button label follows the stored language.
 */
package com.norlavex.spro.report;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.util.LocaleUtil;
import com.norlavex.spro.util.StoreHelper;
import com.velsator.core.model.SalesMan;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SRReportDownFragment extends Fragment {

    private static final String ARG_PARAM1 = "data";

    User user;
    Button btnStartDate, btnEndDate;
    Button btnItemWiseClass;
    String startDate, endDate;
    SalesMan salesMan;

    /**
     * Both dates start empty here and are set to today in onCreateView.
     */
    public SRReportDownFragment() {
        startDate = "";
        endDate = "";
    }

    /**
     * onCreate expects the salesman JSON under ARG_PARAM1. Creating the fragment any other way
     * leaves salesMan null when the export URL is built.
     */
    public static SRReportDownFragment newInstance(SalesMan salesMan) {
        SRReportDownFragment fragment = new SRReportDownFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, salesMan.toJson());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            salesMan = SalesMan.fromJson(getArguments().getString(ARG_PARAM1));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_s_r_report_down, container, false);
        user = new User(getContext());
        btnStartDate = rootView.findViewById(R.id.btnStartDate);
        btnEndDate = rootView.findViewById(R.id.btnEndDate);
        btnItemWiseClass = rootView.findViewById(R.id.btnItemWiseClass);

        // Defaults are today, so exporting without picking dates covers only the current day. The
        // buttons show the From/To placeholders set below in the meantime.
        startDate = SSCalendar.getCurrentDate();
        endDate = SSCalendar.getCurrentDate();

        // A separate calendar for each picker lets each dialog reopen on its own last choice.
        final Calendar myCalendar1 = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar1.set(Calendar.YEAR, year);
                myCalendar1.set(Calendar.MONTH, monthOfYear);
                myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "yyyy-MM-dd";
                // Locale.US keeps the digits ASCII whatever the device locale is, so the date
                // segments of the export URL always use the same format.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                btnEndDate.setText(sdf.format(myCalendar1.getTime()));
                // Calendar.MONTH is also zero-based, so the picker's month is stored without
                // adjustment and formatted correctly by MM.
                endDate = sdf.format(myCalendar1.getTime());
            }
        };
        btnEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(getContext(), date1, myCalendar1
                        .get(Calendar.YEAR), myCalendar1.get(Calendar.MONTH),
                        myCalendar1.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        final Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                btnStartDate.setText(sdf.format(myCalendar.getTime()));
                startDate = sdf.format(myCalendar.getTime());
            }
        };
        btnStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(getContext(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // These placeholders only change the button text. startDate and endDate still hold today's
        // date.
        btnEndDate.setText("To Date");
        btnStartDate.setText("From Date");

        btnItemWiseClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Segments are base URL, then export/svClassOrder, country id, employee id, start
                // date and end date. The dates go in unescaped, which holds because the format
                // contains only digits and dashes.
                String url = user.appCountry.getAppUrl() + "export/svClassOrder/" + user.getCountryId() + "/" +
                        salesMan.getEmployId() + "/" + startDate + "/" + endDate;
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK opens the viewer in its own task rather than on top of this activity's
                // stack.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The intent first targets one browser package. If that package is missing,
                // startActivity throws ActivityNotFoundException, which the catch below handles.
                i.setPackage("com.android.chrome");
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    // Chrome not available, let the system pick a handler
                    i.setPackage(null);
                    startActivity(i);
                }
            }
        });
        // Observed with the view lifecycle owner, like the report screen. A non-null language is
        // applied to the context and the label is reloaded.
        StoreHelper.readStringAsLiveData("selected_language").observe(getViewLifecycleOwner(), lang -> {
            if (lang != null) {
                LocaleUtil.setLocale(requireContext(), lang);
                updateLanguage();
            }
        });
        return rootView;
    }

    /**
     * Only the export button is localised. The date buttons keep their placeholders or picked
     * dates.
     */
    private void updateLanguage() {
        btnItemWiseClass.setText(getString(R.string.sr_class_wise_order));
    }

}
