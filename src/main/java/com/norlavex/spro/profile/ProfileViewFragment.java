/*
 * Displays one employee's profile, which arrives as a Parcelable under the argument key
 * "employee". It fills staff, contact, manager, company and group labels and loads a profile
 * picture. The picture file is named by the employee and stored in the app's external
 * "profile_image" folder. If that file is missing, a default user drawable is used; either way the
 * image is scaled to 250×250. It also adds a back menu item that finishes the host activity.
 */
package com.norlavex.spro.profile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Employee;

import java.io.File;

/**
 * Use the {@link ProfileViewFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ProfileViewFragment extends Fragment {
    Employee employee;

    /**
     * The employee travels in the arguments bundle rather than a field, because the system
     * restores arguments when it recreates the fragment through its no-argument constructor.
     */
    public static ProfileViewFragment newInstance(Employee employee) {
        ProfileViewFragment fragment = new ProfileViewFragment();
        Bundle args = new Bundle();
        args.putParcelable("employee", employee);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Without arguments `employee` stays null, and `onCreateView` reads it unconditionally.
        if (getArguments() != null) {
            employee = getArguments().getParcelable("employee");
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_profile_view, container, false);

        TextView txtStaffId = rootView.findViewById(R.id.txtStaffid);
        TextView txtName = rootView.findViewById(R.id.txtName);
        TextView txtEmail = rootView.findViewById(R.id.txtEmail);
        TextView txtMobile = rootView.findViewById(R.id.txtMobile);
        TextView txtManager = rootView.findViewById(R.id.txtManager);
        TextView txtManagerEmail = rootView.findViewById(R.id.txtManagerEmail);
        TextView txtManagerMobile = rootView.findViewById(R.id.txtManagerMobile);
        TextView txtCompany = rootView.findViewById(R.id.txtCompany);
        TextView txtGroup = rootView.findViewById(R.id.txtGroup);
        ImageView ivProfileImage = rootView.findViewById(R.id.ivProfileImage);


        txtStaffId.setText(employee.getUserName());
        txtName.setText(employee.getEmpName());
        txtEmail.setText(employee.getEmail());
        txtMobile.setText(employee.getMobile());
        // The manager label combines name and login as "name(userName)" with no space before the
        // parenthesis.
        txtManager.setText(employee.getManagerName() + "(" +
                employee.getManagerUserName()  + ")");
        txtManagerEmail.setText(employee.getManagerEmail());
        txtManagerMobile.setText(employee.getManagerMobile());
        txtCompany.setText(employee.getCompanyName());
        txtGroup.setText(employee.getGroupName());

        File file;

        // The picture path is this folder plus the file name from `employee.getProfileImage()`.
        File xmlFolder = getActivity().getApplicationContext().getExternalFilesDir("profile_image");
        // If the folder does not exist, neither branch runs, and the image view keeps whatever its
        // layout sets.
        if(xmlFolder.exists()) {
            if (employee.getProfileImage() != "") {
                file = new File(xmlFolder, employee.getProfileImage());
                // When the named file exists, it is decoded and scaled to 250×250 without
                // filtering. Otherwise the bundled `user` drawable is scaled to the same size, so
                // both cases fill the view alike.
                if (file.isFile()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());

                    ivProfileImage.setImageBitmap(Bitmap.createScaledBitmap(bitmap, 250, 250, false));
                } else {
                    Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(),
                            R.drawable.user);
                    ivProfileImage.setImageBitmap(Bitmap.createScaledBitmap(bitmap, 250, 250, false));
                }
            }
        }

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.back, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.back) {
            // Finishing the host activity closes the profile screen. The item still passes to the
            // superclass afterwards.
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
