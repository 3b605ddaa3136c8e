/*
 * Collects two signatures, one on the SR pad and one on the customer pad, and stores each as a
 * JPEG in a "signature" folder under the app's internal files directory. Pad events enable or
 * disable each pad's save and clear buttons. Saving the customer pad writes both images, and if
 * the customer image is written it records the finalize action in shared preferences, flags the
 * shared view model as finalized and pops back.
 */
package com.norlavex.spro.orderUAE.view;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.FragmentSignatureBinding;
import com.norlavex.spro.orderUAE.viewModel.OrderUaeViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SignatureFragment extends Fragment {
    private Context context;
    private FragmentSignatureBinding binding;
    /**
     * Scoped to the hosting activity, so the finalized flag is seen by other fragments of the same
     * activity.
     */
    private OrderUaeViewModel viewModel;
    SharedPreferences appData;

    /**
     * The signature folder inside getFilesDir(); it is created at the end of init if it does not
     * exist.
     */
    File myDirectory;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSignatureBinding.inflate(inflater, container, false);
        init();
        return (binding.getRoot());
    }

    private void init() {
        if (getActivity() != null) {
            getActivity().setTitle("Signature");
        }
        context = getContext();
        viewModel = new ViewModelProvider(requireActivity()).get(OrderUaeViewModel.class);
        appData = context.getSharedPreferences("App_settings", Context.MODE_PRIVATE);
        myDirectory = new File(context.getFilesDir(), "signature");
        // The buttons follow the pad's content: enabled once something is drawn, disabled again
        // after a clear.
        binding.signaturePadSR.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                //Event triggered when the pad is touched
            }

            @Override
            public void onSigned() {
                //Event triggered when the pad is signed
                binding.saveButtonSR.setEnabled(true);
                binding.clearButtonSR.setEnabled(true);
            }

            @Override
            public void onClear() {
                //Event triggered when the pad is cleared
                binding.saveButtonSR.setEnabled(false);
                binding.clearButtonSR.setEnabled(false);
            }
        });
        binding.signaturePadCust.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                //Event triggered when the pad is touched
            }

            @Override
            public void onSigned() {
                //Event triggered when the pad is signed
                binding.saveButtonCust.setEnabled(true);
                binding.clearButtonCust.setEnabled(true);
            }

            @Override
            public void onClear() {
                //Event triggered when the pad is cleared
                binding.saveButtonCust.setEnabled(false);
                binding.clearButtonCust.setEnabled(false);
            }
        });

        // Now we set our buttons
        binding.clearButtonSR.setOnClickListener(view -> binding.signaturePadSR.clear());
        binding.clearButtonCust.setOnClickListener(view -> binding.signaturePadCust.clear());

        binding.saveButtonSR.setOnClickListener(view -> {
            Bitmap jpegBitmap = binding.signaturePadSR.getSignatureBitmap();
            ByteArrayOutputStream jpegByteArray = new ByteArrayOutputStream();
            jpegBitmap.compress(Bitmap.CompressFormat.JPEG, 100, jpegByteArray);
        });
        // Writes the SR pad to SR.jpg and then the customer pad to Cust.jpg, replacing earlier
        // files of the same names. Only the result of the customer write decides whether the order
        // is finalized.
        binding.saveButtonCust.setOnClickListener(view -> {
            Utils.log("Save");
            Bitmap jpegBitmap = binding.signaturePadSR.getSignatureBitmap();
            ByteArrayOutputStream jpegByteArray = new ByteArrayOutputStream();
            jpegBitmap.compress(Bitmap.CompressFormat.JPEG, 100, jpegByteArray);
            addJpgSignatureToGallery(jpegBitmap, "SR");
            Bitmap jpegBitmap2 = binding.signaturePadCust.getSignatureBitmap();
            ByteArrayOutputStream jpegByteArray2 = new ByteArrayOutputStream();
            jpegBitmap2.compress(Bitmap.CompressFormat.JPEG, 100, jpegByteArray2);
            boolean result = addJpgSignatureToGallery(jpegBitmap2, "Cust");

            if (result) {
                // commit() writes synchronously, so the flag is stored before the screen is
                // popped.
                SharedPreferences.Editor editor = appData.edit();
                editor.putString("Finalize_order_Action", "Finalize_order");
                editor.commit();
                viewModel.setFinalized(true);
                NavController controller = Navigation.findNavController(binding.getRoot());
                controller.popBackStack();
            }

        });

        // create directory if not exists
        if (!myDirectory.exists()) myDirectory.mkdirs();
    }

    /**
     * JPEG has no alpha channel, so the signature is drawn over a white ARGB_8888 canvas first;
     * otherwise transparent background pixels would not come out white. The result is written at
     * quality 80.
     */
    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0f, 0f, null);
        OutputStream stream = new FileOutputStream(photo);
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    /**
     * Returns true only if writing the file and sending the scan broadcast finish without an
     * IOException; for example, type "Cust" writes signature/Cust.jpg.
     */
    public boolean addJpgSignatureToGallery(Bitmap signature, String type) {
        boolean result = false;
        try {
            File file = new File(myDirectory + "/" + type + ".jpg");
            saveBitmapToJPG(signature, file);
            scanMediaFile(file);
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends a media-scan broadcast for the file Uri.
     */
    private void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }
}
