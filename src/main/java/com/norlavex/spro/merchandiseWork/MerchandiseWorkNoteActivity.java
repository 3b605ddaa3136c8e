/*
 * Records the merchandising work done at the site of an MDR visit: the work type and a note, saved
 * through MasterDataModel for the upward sync. The site comes in and goes back under "site".
 */
package com.norlavex.spro.merchandiseWork;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.MerchandiseWork;
import com.norlavex.spro.businessObject.MerchandiseWorkType;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.dataStore.SyncUtils;
import com.norlavex.spro.model.MasterDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * onCreate fills the work-type spinner from MasterDataModel and keeps the type list, so spinner
 * position n maps to types[n]. Save checks the site, the types and the site's location. It then
 * builds a MerchandiseWork for the employee given by User, stores it with mdrWork, asks for an
 * "up" sync, and returns the site to the caller with RESULT_OK.
 */
public class MerchandiseWorkNoteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchandise_work_note);
        Site site = getIntent().getParcelableExtra("site");
        // A missing site gives an empty title; Save then refuses to store anything.
        setTitle(site == null ? "" : site.getSiteName());
        MasterDataModel model = new MasterDataModel(getContentResolver());
        List<MerchandiseWorkType> types = model.merchandiseWorkTypeList().getMerchandiseWorkTypeArray();
        List<String> names = new ArrayList<>();
        // Names are added in the list's order, which lets the selected spinner position index
        // types directly.
        for (MerchandiseWorkType type : types) names.add(type.getName());
        Spinner spType = findViewById(R.id.spWorkType);
        spType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        EditText edtNote = findViewById(R.id.edtNote);
        findViewById(R.id.btnSave).setOnClickListener(v -> {
            // Stops when there is no site, no work type to choose, or no current location on the
            // site.
            if (site == null || types.isEmpty() || site.getCurrentLocation() == null) {
                Utils.showToast(this, "Choose a work type at the outlet's location first");
                return;
            }
            User user = new User(this);
            MerchandiseWork work = new MerchandiseWork();
            // The note id is the employee id followed by the current milliseconds: employee 42 at
            // 1234567890123 gives "421234567890123".
            work.setNoteId(user.getEmpId() + "" + System.currentTimeMillis());
            work.setEmpId(user.getEmpId());
            work.setSite(site);
            work.setMerchandiseWorkType(types.get(spType.getSelectedItemPosition()));
            work.setText(edtNote.getText().toString());
            model.mdrWork(work);
            // Asks for the "up" refresh only after the note has been stored locally through the
            // model.
            SyncUtils.TriggerRefresh("up");
            // The same site goes back under "site", so the caller can tell which visit was
            // recorded.
            setResult(RESULT_OK, new Intent().putExtra("site", site));
            finish();
        });
    }
}
