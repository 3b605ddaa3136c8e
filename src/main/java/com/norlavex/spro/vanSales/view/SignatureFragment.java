/*
 * Captures an SR signature and a customer signature on two SignaturePad views and writes them as
 * JPEG files to a "signature" folder in app-private storage. Each pad's listener enables its save
 * and clear buttons while it holds a stroke. The customer save button writes both images. A
 * successful customer write sets a finalize flag in shared preferences and on the activity-scoped
 * OrderVanSalesViewModel, then returns to the previous screen.
 */
package com.norlavex.spro.vanSales.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.FragmentSignatureBinding;
import com.norlavex.spro.vanSales.viewmodel.OrderVanSalesViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SignatureFragment extends Fragment {
    private OrderVanSalesViewModel viewModel;
    private FragmentSignatureBinding binding;
    private Context context;
    /**
     * The "App_settings" preferences, opened in private mode (0), where the finalize action is
     * recorded.
     */
    SharedPreferences appData;
    /**
     * Images go here under fixed names, so each save overwrites the previous one with the same
     * tag.
     */
    File myDirectory;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSignatureBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    private void init(){
        if (getActivity() != null) {
            getActivity().setTitle("Signature");
        }
        context = getContext();
        viewModel = new ViewModelProvider(requireActivity()).get(OrderVanSalesViewModel.class);
        appData = context.getSharedPreferences("App_settings", 0);
        myDirectory = new File (context.getFilesDir(),"signature");

        // onSigned enables the buttons and onClear disables them, so save is only clickable once
        // something has been drawn.
        binding.signaturePadSR.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                binding.saveButtonSR.setEnabled(true);
                binding.clearButtonSR.setEnabled(true);
            }

            @Override
            public void onClear() {
                binding.saveButtonSR.setEnabled(false);
                binding.clearButtonSR.setEnabled(false);
            }
        });

        binding.signaturePadCust.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                binding.saveButtonCust.setEnabled(true);
                binding.clearButtonCust.setEnabled(true);
            }

            @Override
            public void onClear() {
                binding.saveButtonCust.setEnabled(false);
                binding.clearButtonCust.setEnabled(false);
            }
        });

        // Clearing a pad fires its onClear callback, which disables that pad's buttons again.
        binding.clearButtonSR.setOnClickListener(view -> binding.signaturePadSR.clear());
        binding.clearButtonCust.setOnClickListener(view -> binding.signaturePadCust.clear());

        binding.saveButtonSR.setOnClickListener(view -> {
            Bitmap signatureBitmap = binding.signaturePadSR.getSignatureBitmap();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            signatureBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        });
        // Writes the SR pad as "SR" and the customer pad as "Cust". Only the customer file's
        // result decides whether the order is finalized.
        binding.saveButtonCust.setOnClickListener(view -> {
            Utils.log("Save");
            Bitmap signatureBitmap = binding.signaturePadSR.getSignatureBitmap();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            signatureBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            addJpgSignatureToGallery(signatureBitmap,"SR");

            Bitmap signatureBitmap1 = binding.signaturePadCust.getSignatureBitmap();
            ByteArrayOutputStream out1 = new ByteArrayOutputStream();
            signatureBitmap1.compress(Bitmap.CompressFormat.JPEG, 100, out1);
             if(addJpgSignatureToGallery(signatureBitmap1,"Cust")) {
                 SharedPreferences.Editor editor = appData.edit();
                 editor.putString("Finalize_order_Action", "Finalize_order");
                 // commit() writes synchronously, so the flag is stored before the back navigation
                 // below.
                 editor.commit();
                 // The view model is shared with other screens of the activity, so the previous
                 // screen can read the finalized state after the pop.
                 viewModel.setFinalized(true);
                 Navigation.findNavController(binding.getRoot()).popBackStack();
             }

        });
        // Created while the view is being built, before any save button can be tapped.
        if(!myDirectory.exists()) {
            myDirectory.mkdirs();
        }
    }

    /**
     * JPEG has no alpha channel, so the pad bitmap is drawn onto a same-sized white canvas first
     * and then saved at quality 80.
     */
    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    /**
     * Returns true only if the file write and the media scan broadcast finish without an
     * IOException. For example, tag "Cust" writes signature/Cust.jpg.
     */
    public boolean addJpgSignatureToGallery(Bitmap signature, String st) {
        boolean result = false;
        try {
            File photo = new File(myDirectory + "/" + st + ".jpg");
            saveBitmapToJPG(signature, photo);
            scanMediaFile(photo);
                result = true;

        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Sends a media-scanner broadcast with the file's Uri so the system scanner can index the new
     * image.
     */
    private void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }
}
