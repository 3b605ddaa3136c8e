/*
 * Shows the action grid for one outlet visit and routes each tapped tile, by its MainMenu id, to
 * the matching screen, passing the Site along. Screens started with request code 34 can return an
 * updated Site, which replaces the local one. Finishing the visit, through the Check Out tile or
 * the back menu item, stamps an end time, saves the visit with a SiteVisitStatus, requests a sync
 * and closes the activity. A productive site is saved straight away; otherwise the user first
 * picks an exception status from a spinner.
 */
package com.norlavex.spro.mdr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Employee;
import com.norlavex.spro.businessObject.MainMenu;
import com.norlavex.spro.businessObject.MainMenuList;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.businessObject.SiteVisitStatus;
import com.norlavex.spro.businessObject.SiteVisitStatusList;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.dataStore.SyncUtils;
import com.norlavex.spro.merchandiseWork.MerchandiseWorkNoteActivity;
import com.norlavex.spro.model.OutletDataModel;
import com.norlavex.spro.outletReport.OutletReportDetailsActivity;
import com.norlavex.spro.inventoryCount.InventoryStockActivity;
import com.norlavex.spro.worknote.view.NoteActivity;

import java.util.Arrays;

public class SiteActivityFragment extends Fragment {

    /**
     * The status saved with the visit. It is set to id 1 in onCreateView and replaced by the
     * spinner choice in the exception dialog.
     */
    SiteVisitStatus siteVisitStatus = new SiteVisitStatus();
    OutletDataModel outletDataModel;
    Site site;
    Employee employee;
    MainMenuList mainMenuList = new  MainMenuList();
    /**
     * One Intent is reused for every launch, and each case sets its target class and the "site"
     * extra before starting.
     */
    Intent newIntent = new Intent();
    SiteVisitStatusList siteVisitStatusList = new SiteVisitStatusList();

    public SiteActivityFragment() {
        // Required empty public constructor
    }


    /**
     * Site and employee travel as Parcelables in the arguments so they survive fragment
     * recreation, and onCreate reads them back.
     */
    public static SiteActivityFragment newInstance(Site site, Employee employee) {
        SiteActivityFragment fragment = new SiteActivityFragment();
        Bundle args = new Bundle();
        args.putParcelable("site", site);
        args.putParcelable("employee", employee);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
        if (getArguments() != null) {
            this.site = getArguments().getParcelable("site");
            this.employee = getArguments().getParcelable("employee");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View siteActivityView = inflater.inflate(R.layout.fragment_site_activity, container, false);
        // Created here, once the fragment has an activity whose ContentResolver it can use.
        // visitException relies on it existing.
        this.outletDataModel = new OutletDataModel((getActivity().getContentResolver()));

        this.siteVisitStatus.setStatusId(1);

        // Copies the exception status choices from the data model up front so the dialog can offer
        // them later.
        this.siteVisitStatusList.setSiteVisitStatusArray(this.outletDataModel.siteVisitStatusList().getSiteVisitStatusArray());

        GridView gvSiteMenu = (GridView) siteActivityView.findViewById(R.id.gvSiteMenuGridView);
        // These tile ids drive visitBordHandler's switch: 1 opens MerchandiseWorkNoteActivity, 2
        // NoteActivity, 3 InventoryStockActivity, 4 OutletReportDetailsActivity, and 20 runs
        // visitException.
        this.mainMenuList.add(new MainMenu(1,R.drawable.market_return, 0, "MDR Work", Arrays.asList("0")));
        this.mainMenuList.add(new MainMenu(2,R.drawable.stock, 0, "Note", Arrays.asList("0")));
        this.mainMenuList.add(new MainMenu(3,R.drawable.market_return, 0, "Stock" , Arrays.asList("0")));
        this.mainMenuList.add(new MainMenu(4,R.drawable.report, 0, "Report" , Arrays.asList("7")));

        this.mainMenuList.add(new MainMenu(20,R.drawable.checkout, 0, "Check Out" , Arrays.asList("0")));

        // Each tile shows its entry's icon and title, and its image carries the MainMenu as the tag
        // that visitBordHandler reads.
        gvSiteMenu.setAdapter(new ArrayAdapter<MainMenu>(getContext(), R.layout.row_main_menu, R.id.gridMainMenuText, this.mainMenuList.getMainMenuArray()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View tile = super.getView(position, convertView, parent);
                ((TextView) tile.findViewById(R.id.gridMainMenuText)).setText(getItem(position).getTitle());
                ImageView gridMainMenuImage = tile.findViewById(R.id.gridMainMenuImage);
                gridMainMenuImage.setImageResource(getItem(position).getIconId());
                gridMainMenuImage.setTag(getItem(position));
                return tile;
            }
        });
        gvSiteMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the clicked view is passed on, so the tile is identified from the tag on
                // its image, not from the position i.
                visitBordHandler(view);
            }
        });
        return siteActivityView;
    }

    private void visitBordHandler(View view) {
        View imageView = view.findViewById(R.id.gridMainMenuImage);
        // The grid item's image view must carry its MainMenu as its tag; otherwise the cast or the
        // getId call fails.
        MainMenu mainMenu = (MainMenu) imageView.getTag();

        switch (mainMenu.getId()) {
            case 1:
                this.newIntent.setClass(this.getContext(), MerchandiseWorkNoteActivity.class);
                this.newIntent.putExtra("site", site);
                // Request code 34 marks launches whose result may hand an updated Site back to
                // onActivityResult.
                this.startActivityForResult(this.newIntent, 34);
                break;
            case 2:
                this.newIntent.setClass(this.getContext(), NoteActivity.class);
                this.newIntent.putExtra("site", site);
                this.startActivityForResult(this.newIntent, 34);
                break;
            case 3:
                this.newIntent.setClass(this.getContext(), InventoryStockActivity.class);
                this.newIntent.putExtra("site", site);
                this.startActivityForResult(this.newIntent, 34);
                break;
            case 4:
                    this.newIntent.setClass(this.getContext(), OutletReportDetailsActivity.class);
                    this.newIntent.putExtra("site", site);
                    // Started without a result, so the report screen never replaces the site.
                    this.startActivity(this.newIntent);
                break;
            case 20:
                this.visitException();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only OK results from code-34 launches are used. The returned intent must then hold a
        // Site under "site", which replaces the local copy used when the visit is saved.
        if(requestCode == 34 && resultCode == Activity.RESULT_OK){
            this.site = (Site) intent.getExtras().getParcelable("site");
        }
    }

    public void visitException() {
        // Productive visits skip the exception dialog and save with status id 1.
        if(this.site.isProductive()){
            this.siteVisitStatus = new SiteVisitStatus();
            this.siteVisitStatus.setStatusId(1);
            this.site.setEndTime(SSCalendar.getCurrentTimeStamp());
            this.outletDataModel.saveSiteVisited(this.site, this.employee, this.siteVisitStatus);
            // Requests a sync with "up" right after saving. finish then closes the host activity,
            // and this fragment with it.
            SyncUtils.TriggerRefresh("up");
            this.getActivity().finish();
        }else {

            LayoutInflater factory = LayoutInflater.from(this.getActivity());
            final View textEntryView = factory.inflate(
                    R.layout.site_visit_exception_input, null);

            Spinner spSiteVisitException = textEntryView.findViewById(R.id.spSiteVisitException);
            // The list is ordered with sortById before being bound, so the spinner shows the
            // statuses in that order.
            this.siteVisitStatusList.sortById();
            spSiteVisitException.setAdapter(new ExceptionSpinnerAdapter(this.getContext(),this.siteVisitStatusList.getSiteVisitStatusArray()));

            TextView txtNoteTitle = textEntryView.findViewById(R.id.txtNoteTitle);
            txtNoteTitle.setText("Exception");
            AlertDialog.Builder noteAlert = new AlertDialog.Builder(this.getActivity());
            noteAlert.setView(textEntryView);
            spSiteVisitException.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    TextView sptextView = (TextView)view.findViewById(R.id.sptextView);
                    siteVisitStatus = (SiteVisitStatus) sptextView.getTag();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            noteAlert.setCancelable(true)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(
                                DialogInterface dialog,int id) {


                            // OK stamps the end time and saves with the currently selected status,
                            // then syncs and finishes in the same way as the productive path.
                            site.setEndTime(SSCalendar.getCurrentTimeStamp());
                            outletDataModel.saveSiteVisited(site, employee, siteVisitStatus);
                            SyncUtils.TriggerRefresh("up");
                            getActivity().finish();
                        }
                    });
            // Cancel only closes the dialog, leaving the visit unsaved and the activity open.
            noteAlert.setCancelable(true)
                    .setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int id) {

                                }
                            });
            AlertDialog dialog = noteAlert.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater)
    {
        // Adds the back item from R.menu.back, and onOptionsItemSelected routes it into the
        // check-out flow.
        inflater.inflate(R.menu.back, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {

        // The back item does not simply leave. It runs visitException, so the visit is saved, or
        // the exception dialog is shown, before the activity finishes.
        if (item.getItemId() == R.id.back) {
            this.visitException();
        }
        return super.onOptionsItemSelected(item);
    }

}
