/*
 * Records a collection of money against an outlet's or site's open invoices and saves it locally
 * for later upload. When the screen opens, a dialog that cannot be cancelled asks for an outlet or
 * site and an organization unit. Submitting it posts those values to a remote endpoint, but only
 * when no stored collections are still waiting, and the JSON reply fills the invoice list. Tapping
 * an invoice sets the amount allocated to it, and the balance between the allocations and the
 * typed total is shown live. Payment type id 2 opens a cheque dialog. Save checks the amounts for
 * the chosen collection type, asks for a note, writes through CollectionModel.collectionEntry,
 * closes the screen and starts an upward sync.
 */
package com.norlavex.spro.collection;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Bank;
import com.norlavex.spro.businessObject.BankList;
import com.norlavex.spro.businessObject.Collection;
import com.norlavex.spro.businessObject.CollectionType;
import com.norlavex.spro.businessObject.CollectionTypeList;
import com.norlavex.spro.businessObject.Invoice;
import com.norlavex.spro.businessObject.InvoiceList;
import com.norlavex.spro.businessObject.OrganizationUnit;
import com.norlavex.spro.businessObject.SalesRepresentative;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.common.camera.CameraActivity;
import com.norlavex.spro.common.utility.Constants;
import com.norlavex.spro.common.utility.Maths;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.SessionSetting;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.dataStore.SyncUtils;
import com.norlavex.spro.driverSalesOrder.InvoiceAdapter;
import com.norlavex.spro.model.BankModel;
import com.norlavex.spro.model.CollectionModel;
import com.norlavex.spro.model.OrganizationUnitModel;
import com.velsator.core.utils.Image;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewCollectionActivity extends AppCompatActivity {
    /**
     * Built over invoiceListTemp's array, so every change to the filtered list must be followed by
     * notifyDataSetChanged to reach the screen.
     */
    InvoiceAdapter invoiceAdapter;
    /**
     * Collection being assembled across the screen: the server reply sets its outlet id and name,
     * camera results add images, and the confirm dialogs set the remaining fields just before
     * saving.
     */
    Collection collection = new Collection();
    /**
     * Full invoice list from the server. The totals used by generateBalance and by Save, and the
     * list passed to collectionEntry, are always read from this list and never from the filtered
     * one.
     */
    InvoiceList invoiceList = new InvoiceList();
    /**
     * List the ListView shows, either the full array or a search result. It holds the same Invoice
     * objects as invoiceList, and each allocation and status change is applied to both lists.
     */
    InvoiceList invoiceListTemp = new InvoiceList();
    /**
     * Filled once in onCreate from BankModel and used later as the source for the bank spinner in
     * the cheque dialog.
     */
    BankList bankList = new BankList();
    /**
     * txtBalance shows allocations minus the typed total. The three cheque fields repeat the
     * cheque dialog's values after its Submit.
     */
    TextView txtBalance, txtChequeNo, txtChequeDate, txtBank;
    EditText etTotalAmount;
    /**
     * Both are set by spinner listeners and read at Save. paymentType also carries the cheque
     * number, date and bank when the cheque dialog is used.
     */
    CollectionType paymentType, collectionType;
    CollectionModel collectionModel;
    OrganizationUnitModel organizationUnitModel;
    SearchView txtSearch;
    OrganizationUnit organizationUnit;
    /**
     * Created only when the image dialog is opened. imageAdapter wraps collection.getImages(), so
     * an image added in onActivityResult shows up after notifyDataSetChanged.
     */
    GridView lvImage;
    ImageAdapter imageAdapter;
    BankModel bankModel;
    private ProgressDialog progressDialog;
    /**
     * Sent to CameraActivity and read back from its result, so the next capture starts on the
     * camera used last.
     */
    int camera_id = 0;
    User user;
    SessionSetting sessionSetting;
    /**
     * Both come from the launching intent. The site prefills the site dialog and the sales
     * representative picks the default organization unit.
     */
    SalesRepresentative salesRepresentative;
    Site site;
    TextView txtCollectionType;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_collection);
        // The two parcelables are read only when the intent carries extras.
        if (getIntent().getExtras() != null) {
            salesRepresentative = getIntent().getExtras().getParcelable("salesRepresentative");
            site = getIntent().getExtras().getParcelable("site");
        }
        sessionSetting = new SessionSetting(getApplicationContext());
        organizationUnitModel = new OrganizationUnitModel(getApplicationContext().getContentResolver());
        ListView lvInvoiceList = (ListView) findViewById(R.id.lvInvoiceList);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        txtSearch = (SearchView) findViewById(R.id.txtSearch);
        progressDialog.setCancelable(true);
        user = new User(getApplicationContext().getApplicationContext());
        bankModel = new BankModel(getApplicationContext().getContentResolver());
        // Copies the bank array once here so the cheque dialog can fill its spinner without
        // querying again.
        bankList.setBankArray(bankModel.getBankList().getBankArray());
        Spinner spPaymentType = (Spinner) findViewById(R.id.spPaymentType);
        Button btnSave = (Button) findViewById(R.id.btnSave);
        etTotalAmount = (EditText) findViewById(R.id.etTotalAmount);
        txtBalance = (TextView) findViewById(R.id.txtBalance);
        txtChequeNo = (TextView) findViewById(R.id.txtChequeNo);
        txtChequeDate = (TextView) findViewById(R.id.txtChequeDate);
        txtBank = (TextView) findViewById(R.id.txtBank);
        Spinner spCollectionType = (Spinner) findViewById(R.id.spCollectionType);
        collectionModel = new CollectionModel(getApplicationContext().getContentResolver());
        // The adapter gets invoiceListTemp's array here. Later filtering goes through
        // invoiceListTemp.setInvoiceArray followed by notifyDataSetChanged.
        invoiceAdapter = new InvoiceAdapter(getApplicationContext().getApplicationContext(), invoiceListTemp.getInvoiceArray());
        lvInvoiceList.setAdapter(invoiceAdapter);
        txtSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to SearchView, because the list is
                // already filtered on every keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query puts the full array back. Any other text shows the result of
                // filterInvoiceByText. The full list is never changed by searching, so clearing
                // the search restores every row with its allocations.
                if (TextUtils.isEmpty(newText)) {
                    invoiceListTemp.setInvoiceArray(invoiceList.getInvoiceArray());
                } else {
                    invoiceListTemp.setInvoiceArray(invoiceList.filterInvoiceByText(newText));
                }
                invoiceAdapter.notifyDataSetChanged();
                return true;
            }
        });
        lvInvoiceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's Invoice object comes from the tag on txtInvoiceId, which the adapter
                // sets, so it is the same instance held in both lists.
                final Invoice invoice = (Invoice) view.findViewById(R.id.txtInvoiceId).getTag();
                LayoutInflater li = LayoutInflater.from(NewCollectionActivity.this);
                View promptsView = li.inflate(R.layout.collection_amount_input, null);
                AlertDialog.Builder userInput = new AlertDialog.Builder(NewCollectionActivity.this);
                final EditText etAmount = (EditText) promptsView.findViewById(R.id.etAmount);
                ((TextView) promptsView.findViewById(R.id.txtNotPaid)).setText("" + Maths.round(invoice.getInvoiceAmount() - invoice.getCollectionAmount(), 2));
                // If an amount is already allocated, it is prefilled so that reopening the invoice
                // edits that amount instead of starting from empty.
                if (invoice.getCollectedAmount() > 0.0) {
                    etAmount.setText("" + Maths.formatPrice(invoice.getCollectedAmount()));
                }
                userInput.setView(promptsView);
                userInput.setCancelable(false)
                        .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The entry is accepted only if it is no larger than
                                // notPaidAmount, with both sides rounded to two places. For
                                // example, with 749.50 not paid, 800 is dropped without a message
                                // and the dialog closes, while 749.5 or 500 is recorded.
                                if (Maths.round(invoice.notPaidAmount(), 2) >= Maths.round(Maths.parseDouble(etAmount.getText().toString()), 2)) {
                                    // The same rounded amount goes to both lists so that the
                                    // visible rows and the totals used for the balance and Save
                                    // stay equal.
                                    invoiceList.amountCollected(invoice, Maths.round(Maths.parseDouble(etAmount.getText().toString()), 2));
                                    invoiceListTemp.amountCollected(invoice, Maths.round(Maths.parseDouble(etAmount.getText().toString()), 2));
                                    // This check runs after amountCollected, so it compares
                                    // against what notPaidAmount returns once the allocation is
                                    // recorded. An exact match sets status 26 on both lists, and
                                    // anything else sets 30.
                                    if (Maths.round(invoice.notPaidAmount(), 2) == Maths.round(Maths.parseDouble(etAmount.getText().toString()), 2)) {
                                        invoiceList.changeStatus(invoice, 26);
                                        invoiceListTemp.changeStatus(invoice, 26);
                                    } else {
                                        invoiceList.changeStatus(invoice, 30);
                                        invoiceListTemp.changeStatus(invoice, 30);
                                    }
                                    invoiceAdapter.notifyDataSetChanged();
                                    // Allocations changed, so the balance shown under the total is
                                    // recomputed.
                                    generateBalance();
                                }
                            }
                        });
                final AlertDialog alert = userInput.create();
                // Touching outside the dialog closes it without applying the typed amount.
                alert.setCanceledOnTouchOutside(true);
                alert.show();
            }


        });
        etTotalAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so the balance follows partial input. Text that cannot
                // be parsed goes through Maths.parseDouble like any other value.
                generateBalance();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Collection type id 1 requires the net allocation (positive minus negative
                // collected amounts) to equal the typed total after rounding, with a positive part
                // above zero. For example, positives 1000, negatives 200 and total 800 give 0 and
                // continue. A total of 850 gives −50 and the mismatch toast.
                if (collectionType.getId() == 1) {
                    if (Maths.round(invoiceList.collectedPositiveAmount() - invoiceList.collectedNegativeAmount() - Maths.parseDouble(etTotalAmount.getText().toString()), 2) == 0 && invoiceList.collectedPositiveAmount() > 0) {
                        LayoutInflater li = LayoutInflater.from(NewCollectionActivity.this);
                        View promptsView = li.inflate(R.layout.confirm_on_account_collection, null);
                        AlertDialog.Builder userInput = new AlertDialog.Builder(NewCollectionActivity.this);
                        TextView txtInvoiceAmount = (TextView) promptsView.findViewById(R.id.txtInvoiceAmount);
                        TextView txtDeductAmount = (TextView) promptsView.findViewById(R.id.txtDeductAmount);
                        TextView txtOnAccount = (TextView) promptsView.findViewById(R.id.txtOnAccount);
                        final EditText txtOnAccountNote = (EditText) promptsView.findViewById(R.id.txtOnAccountNote);
                        txtInvoiceAmount.setText("" + Maths.round(invoiceList.collectedPositiveAmount(), 2));
                        txtDeductAmount.setText("" + Maths.round(invoiceList.collectedNegativeAmount(), 2));
                        // Shows the on-account remainder, total minus net allocation, which the
                        // check above makes zero on this path.
                        txtOnAccount.setText("" + Maths.round(Maths.parseDouble(etTotalAmount.getText().toString()) - (invoiceList.collectedPositiveAmount() - invoiceList.collectedNegativeAmount()), 2));
                        userInput.setView(promptsView);
                        userInput.setCancelable(true)
                                .setNegativeButton("Cancel",
                                        new DialogInterface.OnClickListener() {
                                            // Cancel only closes the dialog, and the collection is
                                            // left unchanged.
                                            public void onClick(DialogInterface dialog, int id) {
                                            }
                                        }
                                )
                                .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // A note is required. The positive button closes the
                                        // dialog in either case, so without a note the user sees
                                        // the toast and has to press Save again.
                                        if (!TextUtils.isEmpty(txtOnAccountNote.getText())) {
                                            collection.setEmpId(user.getEmpId());
                                            collection.setOnAccountNote(txtOnAccountNote.getText().toString());
                                            // The id is the user name followed by the current
                                            // epoch milliseconds, so ids from one user differ
                                            // unless two saves happen in the same millisecond.
                                            collection.setCollectionId(user.getUserName() + System.currentTimeMillis());
                                            collection.setOutletId(collection.getOutletId());
                                            collection.setTripId(0);
                                            collection.setDate(SSCalendar.getCurrentDate());
                                            // organizationUnit was set by the organization unit
                                            // spinner in the site dialog shown when the screen
                                            // opened.
                                            collection.setOuId(organizationUnit.getId());
                                            collection.setSrId("" + user.getEmpId());
                                            // On this path the total and the allocation are equal,
                                            // so both fields get the typed total.
                                            collection.setAmount(Maths.parseDouble(etTotalAmount.getText().toString()));
                                            collection.setAllocationAmount(Maths.parseDouble(etTotalAmount.getText().toString()));
                                            // The id and the whole payment type object are stored.
                                            // The object carries the cheque details when the
                                            // cheque dialog was used.
                                            collection.setPaymentType(paymentType.getId());
                                            collection.setCollectionType(paymentType);
                                            // Passes the full invoiceList, not the filtered one,
                                            // so allocations hidden by a search are still saved.
                                            collectionModel.collectionEntry(collection, invoiceList, 0, collectionType);
                                            // The screen closes first and then the upward sync is
                                            // requested.
                                            finish();
                                            SyncUtils.TriggerRefresh("up");
                                        } else {
                                            Toast.makeText(getApplicationContext(), "Please Add a Note", Toast.LENGTH_LONG).show();
                                        }

                                    }
                                });
                        final AlertDialog alert = userInput.create();
                        alert.setCanceledOnTouchOutside(false);
                        alert.show();
                    } else
                        Toast.makeText(getApplicationContext().getApplicationContext(), Maths.formatPrice(invoiceList.collectedPositiveAmount() - invoiceList.collectedNegativeAmount() - Maths.parseDouble(etTotalAmount.getText().toString())) + "  Mismatch", Toast.LENGTH_SHORT).show();
                } else {
                    // Other collection types are rejected when the total is zero or less, when it
                    // equals the net allocation, or when no outlet id came back from the server.
                    // For example, a net of 800 with a total of 800 is rejected, while a total of
                    // 1000 continues and leaves 200 on account.
                    if (Maths.parseDouble(etTotalAmount.getText().toString()) <= 0 || Maths.round(Maths.parseDouble(etTotalAmount.getText().toString()), 2) == Maths.round(invoiceList.collectedPositiveAmount() - invoiceList.collectedNegativeAmount(), 2) || collection.getOutletId() == 0) {
                        Toast.makeText(getApplicationContext().getApplicationContext(), " Collection Amount Must Be more Then Matching or Zero or invalid Outlet", Toast.LENGTH_SHORT).show();
                    } else {
                        LayoutInflater li = LayoutInflater.from(NewCollectionActivity.this);
                        View promptsView = li.inflate(R.layout.confirm_on_account_collection, null);
                        AlertDialog.Builder userInput = new AlertDialog.Builder(NewCollectionActivity.this);
                        TextView txtInvoiceAmount = (TextView) promptsView.findViewById(R.id.txtInvoiceAmount);
                        TextView txtDeductAmount = (TextView) promptsView.findViewById(R.id.txtDeductAmount);
                        TextView txtOnAccount = (TextView) promptsView.findViewById(R.id.txtOnAccount);
                        final EditText txtOnAccountNote = (EditText) promptsView.findViewById(R.id.txtOnAccountNote);
                        txtInvoiceAmount.setText("" + Maths.round(invoiceList.collectedPositiveAmount(), 2));
                        txtDeductAmount.setText("" + Maths.round(invoiceList.collectedNegativeAmount(), 2));
                        // On-account remainder shown for confirmation, for example 1000 − (1000 −
                        // 200) = 200.
                        txtOnAccount.setText("" + Maths.round(Maths.parseDouble(etTotalAmount.getText().toString()) - (invoiceList.collectedPositiveAmount() - invoiceList.collectedNegativeAmount()), 2));
                        userInput.setView(promptsView);
                        userInput.setCancelable(true)
                                .setNegativeButton("Cancel",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                            }
                                        }
                                )
                                .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // As in the first branch, a missing note only shows a
                                        // toast, and the dialog still closes.
                                        if (!TextUtils.isEmpty(txtOnAccountNote.getText())) {
                                            collection.setEmpId(user.getEmpId());
                                            collection.setOnAccountNote(txtOnAccountNote.getText().toString());
                                            collection.setCollectionId(user.getUserName() + System.currentTimeMillis());
                                            collection.setOutletId(collection.getOutletId());
                                            collection.setDate(SSCalendar.getCurrentDate());
                                            collection.setOuId(organizationUnit.getId());
                                            collection.setSrId("" + user.getEmpId());
                                            // The amount is the rounded total and the allocation
                                            // is the rounded net of the invoices. The difference
                                            // between the two is the on-account part.
                                            collection.setAmount(Maths.round(Maths.parseDouble(etTotalAmount.getText().toString()), 2));
                                            collection.setAllocationAmount(Maths.round(invoiceList.collectedPositiveAmount() - invoiceList.collectedNegativeAmount(), 2));
                                            collection.setPaymentType(paymentType.getId());
                                            collection.setCollectionType(paymentType);
                                            // Saves with the full invoice list and the selected
                                            // collection type, then the screen closes and an
                                            // upward sync is requested, in the same order as the
                                            // first branch.
                                            collectionModel.collectionEntry(collection, invoiceList, 0, collectionType);
                                            finish();
                                            SyncUtils.TriggerRefresh("up");
                                        } else {
                                            Toast.makeText(getApplicationContext(), "Please Add A On Account Note", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                        final AlertDialog alert = userInput.create();
                        alert.setCanceledOnTouchOutside(false);
                        alert.show();

                    }
                }
            }
        });
        // Created here, before any cheque dialog can open the image grid that uses it.
        imageAdapter = new ImageAdapter(getApplicationContext(), collection.getImages());
        spPaymentType.setAdapter(new CollectionTypeSpinnerAdapter(getApplicationContext().getApplicationContext(), new CollectionTypeList().getPaymentTypeArray()));
        spPaymentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int p, long id) {
                // The selected view can be null, and in that case the selection is ignored and
                // paymentType keeps its previous value.
                if (view != null) {
                    paymentType = (CollectionType) view.findViewById(R.id.sptextView).getTag();
                    // Only id 2 opens the cheque dialog. Other payment types just replace
                    // paymentType.
                    if (paymentType.getId() == 2) {
                        LayoutInflater li = LayoutInflater.from(NewCollectionActivity.this);
                        View promptsView = li.inflate(R.layout.collection_type_cheque_input, null);
                        AlertDialog.Builder userInput = new AlertDialog.Builder(NewCollectionActivity.this);
                        final EditText etChequeNo = (EditText) promptsView.findViewById(R.id.edtChequeNo);
                        final TextView etChequeDate = (TextView) promptsView.findViewById(R.id.txtChequeDate);
                        Spinner spBankName = (Spinner) promptsView.findViewById(R.id.spBankName);
                        ImageView imageBtn = (ImageView) promptsView.findViewById(R.id.imageBtn);
                        Button btnImage = (Button) promptsView.findViewById(R.id.btnImage);
                        // The bank spinner is filled from the list loaded in onCreate.
                        spBankName.setAdapter(new BankSpinnerAdapter(getApplicationContext().getApplicationContext(), bankList.getBankArray()));
                        spBankName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            public void onItemSelected(AdapterView<?> parent, View view, int p, long id) {
                                if (view != null) {
                                    Bank bank = (Bank) view.findViewById(R.id.sptextView).getTag();
                                    // The bank is stored on the current paymentType. The spinner
                                    // reports its first item when shown, so a bank is set even if
                                    // the user never touches it, provided the list is not empty.
                                    paymentType.setBank(bank);
                                }

                            }

                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        imageBtn.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // The capture goes to a cheque_image folder under the user's image
                                // folder. Request code 34 routes the result to onActivityResult,
                                // which adds the picture to the collection.
                                Intent intent = new Intent(getApplicationContext(), CameraActivity.class);
                                intent.putExtra("camera_id", camera_id);
                                intent.putExtra("folderName", user.getImageFolder() + "/" + "cheque_image");
                                startActivityForResult(intent, Constants.CAMERA_REQUEST);
                            }
                        });
                        btnImage.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                LayoutInflater li = LayoutInflater.from(NewCollectionActivity.this);
                                View promptsView = li.inflate(R.layout.image_dialog, null);
                                // The grid is created for each dialog but reuses the shared
                                // imageAdapter, so it lists every image captured so far.
                                lvImage = (GridView) promptsView.findViewById(R.id.lvImage);
                                lvImage.setAdapter(imageAdapter);
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(NewCollectionActivity.this);
                                alertDialogBuilder.setView(promptsView);
                                AlertDialog alert11 = alertDialogBuilder.create();
                                alert11.setCancelable(true);
                                // OK only closes the preview, and the images stay on the
                                // collection.
                                alert11.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                                alert11.show();
                            }
                        });
                        // cheque date picker
                        final Calendar myCalendar = Calendar.getInstance();
                        // The month from the picker is zero-based like Calendar.MONTH, so it is
                        // set unchanged. The date is formatted as yyyy-MM-dd with Locale.US so the
                        // digits stay ASCII, then written to the dialog field and to paymentType.
                        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                myCalendar.set(Calendar.YEAR, year);
                                myCalendar.set(Calendar.MONTH, monthOfYear);
                                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                String myFormat = "yyyy-MM-dd";
                                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                                String date = sdf.format(myCalendar.getTime());
                                etChequeDate.setText(date);
                                paymentType.setChequeDate(date);
                            }

                        };
                        // Defaults to the current date so paymentType has a cheque date even if
                        // the picker is never opened.
                        etChequeDate.setText(SSCalendar.getCurrentDate());
                        paymentType.setChequeDate(SSCalendar.getCurrentDate());
                        etChequeDate.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The picker starts from myCalendar, which holds the last picked
                                // date or else today.
                                new DatePickerDialog(NewCollectionActivity.this, date, myCalendar
                                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                            }
                        });

                        userInput.setView(promptsView);
                        // Submit is the only button and outside touches are ignored, so this
                        // dialog closes only through Submit.
                        userInput.setCancelable(false)
                                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        // Copies the typed cheque number into paymentType and
                                        // shows number, date and bank on the main screen. The bank
                                        // comes from the bank spinner's listener.
                                        paymentType.setChequeNo(etChequeNo.getText().toString());
                                        txtChequeNo.setText(paymentType.getChequeNo());
                                        txtChequeDate.setText(paymentType.getChequeDate());
                                        txtBank.setText(paymentType.getBank().getName());
                                    }
                                });

                        final AlertDialog alert = userInput.create();
                        alert.setCanceledOnTouchOutside(false);
                        alert.show();
                    }
                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // The site dialog is built and shown at the end of onCreate. It cannot be cancelled, so
        // the invoice screen is usable only after Submit.
        LayoutInflater li = LayoutInflater.from(NewCollectionActivity.this);
        View promptsView = li.inflate(R.layout.collection_site_input, null);
        AlertDialog.Builder userInput = new AlertDialog.Builder(NewCollectionActivity.this);
        final EditText etOutletId = (EditText) promptsView.findViewById(R.id.etOutletId);
        final EditText etSiteId = (EditText) promptsView.findViewById(R.id.etSiteId);
        // Prefilled with the site id from the intent so the user can submit without typing.
        etSiteId.setText("" + site.getSiteId());
        Spinner spOu = (Spinner) promptsView.findViewById(R.id.spOu);
        etSiteId.requestFocus();
        spOu.setAdapter(new OUSpinnerAdapter(getApplicationContext().getApplicationContext(), organizationUnitModel.organizationUnitList().getOrganizationUnitArray()));
        // An organization unit id of 0 falls back to the company id stored in the session.
        if (salesRepresentative.getOuId() == 0) {
            salesRepresentative.setOuId(sessionSetting.getCompanyId());
        }
        Log.e("Ou_id", "" + salesRepresentative.getOuId());
        // Preselects the spinner row whose organization unit id matches. getIndex returns 0 when
        // nothing matches.
        spOu.setSelection(getIndex(spOu, salesRepresentative.getOuId()));
        spOu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int p, long id) {
                if (view != null) {
                    // Stores the chosen unit and saves its id as the session company id. The
                    // fallback above reads that id on a later visit.
                    organizationUnit = (OrganizationUnit) view.findViewById(R.id.sptextView).getTag();
                    sessionSetting.setCompanyId(organizationUnit.getId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Collection types come from CollectionTypeList. The first row is reported on display and
        // sets collectionType before Save can be pressed.
        spCollectionType.setAdapter(new CollectionTypeSpinnerAdapter(getApplicationContext().getApplicationContext(), new CollectionTypeList().getCollectionTypeArray()));
        spCollectionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int p, long id) {
                if (view != null) {
                    collectionType = (CollectionType) view.findViewById(R.id.sptextView).getTag();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        userInput.setView(promptsView);
        userInput.setCancelable(false)
                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Either field is enough. The server request gets both values, and one of
                        // them may be empty.
                        if (!TextUtils.isEmpty(etOutletId.getText()) || !TextUtils.isEmpty(etSiteId.getText())) {
                            // Invoices are fetched only when no stored collection is waiting.
                            // Otherwise a sync is started and the user is told that earlier data
                            // has not been sent, so one pending set is worked on at a time.
                            if (collectionModel.collectionList().size() == 0) {
                                // Uses the organization unit chosen in the dialog's spinner, whose
                                // listener has already run for the preselected row.
                                collection(etOutletId.getText().toString(), etSiteId.getText().toString(), organizationUnit.getId());
                            } else {
                                SyncUtils.TriggerRefresh();
                                Toast.makeText(getApplicationContext(), "Previous Data not Send To Server", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext().getApplicationContext(), "Please Enter Site Or Outlet Name", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        final AlertDialog alert = userInput.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    /**
     * Scans every row and returns the position of the last organization unit with a matching id,
     * or 0 when none matches. For example, with ids [3, 5, 7] a search for 5 returns 1 and a
     * search for 9 returns 0.
     */
    private int getIndex(Spinner spinner, int ou_id) {
        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            OrganizationUnit ou = (OrganizationUnit) spinner.getItemAtPosition(i);
            if (ou.getId() == ou_id) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Posts the outlet, site, organization unit and country to siteInvoiceListData and fills both
     * invoice lists from the reply. The progress dialog shows until either listener closes it.
     */
    public void collection(final String outletCode, final String siteId, final int ou_id) {
        progressDialog.show();
        // for http request
        final RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        // A new request queue is created for each call, with the base URL taken from
        // user.appCountry.
        StringRequest request = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/v1/siteInvoiceListData",
                new Response.Listener<String>() {
                    public void onResponse(String response) {
                        Log.e("Supervisor info", response);
                        progressDialog.cancel();
                        requestQueue.stop();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The reply must have receive_data, outlet_id and outlet_name at the
                            // top level. A missing key raises JSONException, which is caught and
                            // logged, and any invoices already added are kept.
                            JSONArray array = jsonObject.getJSONArray("receive_data");
                            // This outlet id is what the Save check for other collection types
                            // treats as valid when it is non-zero.
                            collection.setOutletId(jsonObject.getInt("outlet_id"));
                            collection.setOutletName(jsonObject.getString("outlet_name"));
                            int length = array.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject data = array.getJSONObject(i);
                                // Every listed key must be present in each row. Otherwise parsing
                                // stops at that row through the JSONException handler.
                                Invoice invoice = new Invoice();
                                invoice.setDate(data.getString("date"));
                                invoice.setSiteId(data.getInt("site_id"));
                                invoice.setOutletId(data.getInt("outlet_id"));
                                invoice.setSiteName(data.getString("site_name"));
                                invoice.setInvoiceAmount(data.getDouble("invoice_amount"));
                                invoice.setCollectionAmount(data.getDouble("collection_amount"));
                                invoice.setInvoiceType(data.getString("invoice_type"));
                                invoice.setTransactionType(data.getInt("transaction_type"));
                                invoice.setInvoiceCode(data.getString("invoice_code"));
                                invoice.setLimitType(data.getInt("limit_type"));
                                invoice.setLimitDay(data.getInt("days"));
                                invoice.setVatInvoiceNumber(data.getString("vat_order_number"));
                                // The same Invoice object is added to both lists, so a row's tag
                                // refers to the instance that both lists update.
                                invoiceList.add(invoice);
                                invoiceListTemp.add(invoice);
                            }
                            // An empty array only shows a toast, and the lists and adapter stay as
                            // they were.
                            if (length == 0) {
                                Toast.makeText(getApplicationContext().getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                            }
                            // One refresh after the loop redraws all new rows together.
                            invoiceAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                            Toast.makeText(getApplicationContext(), "Invalid Server Response", Toast.LENGTH_SHORT).show();
                        }
                        progressDialog.cancel();
                    }
                }, new Response.ErrorListener() {
            // in case of any error listener
            public void onErrorResponse(VolleyError error) {
                // Any network or server error closes the progress dialog and shows a connection
                // message. The lists are not changed.
                progressDialog.cancel();
                Toast.makeText(getApplicationContext().getApplicationContext(), "Internet Collection Problem", Toast.LENGTH_SHORT).show();
                requestQueue.stop();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> mapData = new HashMap<String, String>();
                // Values are sent as the raw dialog text, so an empty outlet or site field is sent
                // as an empty string.
                mapData.put("outlet_id", outletCode);
                mapData.put("site_id", siteId);
                mapData.put("ou_id", "" + ou_id);
                mapData.put("country_id", ""+user.getCountryId());
                Log.e("updata", mapData.toString());
                return mapData;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("ApiKey", "YOUR_API_KEY");
                return params;
            }
        };

        // Sets a 35-second timeout per attempt and keeps Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(35 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /**
     * Balance is the net allocation minus the typed total. For example, positives 1000, negatives
     * 200 and total 800 show 0, and a total of 900 shows −100. Save for type 1 requires this value
     * to be 0.
     */
    public void generateBalance() {
        txtBalance.setText(Maths.formatPrice(invoiceList.collectedPositiveAmount() - invoiceList.collectedNegativeAmount() - Maths.parseDouble(etTotalAmount.getText().toString())));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 34, the cheque camera, is handled here.
        if (requestCode == Constants.CAMERA_REQUEST) {
            if (resultCode == RESULT_OK) {
                Bundle extras = data.getExtras();
                String imageName = extras.getString("imageName");
                String folderName = extras.getString("folderName");
                camera_id = extras.getInt("camera_id");
                // An empty image name adds nothing. Otherwise the stored path is the returned
                // folder plus the last part of the name. For example, folder f/cheque_image and
                // name dir/a.jpg give f/cheque_image/a.jpg, kept together with the full name.
                if (imageName.length() > 0) {
                    collection.addImage(new Image(folderName + "/" + imageName.substring(imageName.lastIndexOf("/") + 1, imageName.length()), imageName));
                    imageAdapter.notifyDataSetChanged();
                }
            }
            // If the capture is cancelled with data, the camera id is taken from the result.
            // Without data it switches between 0 and 1, so 0 becomes 1, 1 becomes 0, and any other
            // value becomes 1.
            if (resultCode == RESULT_CANCELED) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    camera_id = extras.getInt("camera_id");
                } else {
                    camera_id = camera_id == 1 ? 0 : 1;
                }

            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back item from R.menu.back closes the screen without saving. Every other item goes
        // to the default handling.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.back) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
