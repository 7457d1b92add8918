/*
 * Runs the image choice through activity results and a permission request, so the fragment has to
 * stay attached until an answer comes. A camera pick creates a cache file first and remembers its
 * path, which is saved in the instance state because the screen may be rebuilt while the camera
 * app is open. A gallery pick turns the returned content Uri into a path through
 * ImageUtils.getPath. Both end in onActivityResult, which hands a non-null path to the parent
 * fragment when it implements the listener and otherwise drops it.
 */
package com.gallarex.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * A fragment without a view that a screen adds into R.id.fragment with its child fragment manager.
 * showImageSelectDialog lets the user take a photo or pick one from the gallery, and the file path
 * of the image goes to the parent fragment through OnImageSelectedListener.
 */
public class ImagePickerFragment extends Fragment {

    /**
     * Implemented by the parent fragment.
     */
    public interface OnImageSelectedListener {
        /**
         * Receives a file path, never a Uri and never null.
         */
        void onImageSelected(String imagePath);
    }

    /**
     * Request codes matched in onActivityResult and onRequestPermissionsResult; they must differ
     * from each other so each reply reaches its own branch.
     */
    private static final int REQUEST_CAMERA = 201;
    private static final int REQUEST_GALLERY = 202;
    private static final int REQUEST_CAMERA_PERMISSION = 203;
    /**
     * Bundle key under which cameraImagePath survives the fragment being rebuilt.
     */
    private static final String KEY_CAMERA_PATH = "camera_image_path";

    /** The file the camera app writes the photo into, under the cache's "images" folder. */
    private String cameraImagePath;

    public ImagePickerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera path, so a result that arrives after the rebuild still finds
        // its file.
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString(KEY_CAMERA_PATH);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CAMERA_PATH, cameraImagePath);
    }

    public void showImageSelectDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle("Select Image")
                .setItems(new String[]{"Camera", "Gallery"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            openCamera();
                        } else {
                            openGallery();
                        }
                    }
                })
                .show();
    }

    /**
     * The camera app gets a FileProvider Uri (authority: package name + ".fileprovider") for a new
     * file in the cache. The CAMERA permission is asked for first when it is not granted.
     */
    private void openCamera() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // The camera does not open yet; onRequestPermissionsResult calls openCamera again once
            // the permission is granted, and a denial ends the flow with no message.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        File dir = new File(requireContext().getCacheDir(), "images");
        // mkdirs returns false when the folder already exists; its result is ignored, so an
        // existing folder is fine.
        dir.mkdirs();
        // The time in milliseconds gives each capture its own file name.
        File imageFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        // Stored before launching, because onActivityResult takes the path from this field, not
        // from the reply.
        cameraImagePath = imageFile.getAbsolutePath();
        // getUriForFile throws IllegalArgumentException when the file is outside the paths
        // configured for that FileProvider authority.
        Uri imageUri = FileProvider.getUriForFile(requireContext(),
                requireContext().getPackageName() + ".fileprovider", imageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Lets the camera app write the photo through the Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "No camera app found", Toast.LENGTH_SHORT).show();
        }
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // No permission is asked for here: the picker returns a content Uri that the app may read.
        startActivityForResult(Intent.createChooser(intent, "Select Image"), REQUEST_GALLERY);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because only CAMERA was requested.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker reports nothing to the parent.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String imagePath;
        if (requestCode == REQUEST_CAMERA) {
            imagePath = cameraImagePath;
        } else if (requestCode == REQUEST_GALLERY && data != null) {
            // A null from getPath, like a missing camera path, ends in the toast below.
            imagePath = ImageUtils.getPath(requireContext(), data.getData());
        } else {
            return;
        }
        if (imagePath == null) {
            Toast.makeText(getContext(), "Can't get Image", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a listening parent the path is dropped with no message, so the fragment only
        // reports when it is added through a fragment's child manager.
        if (getParentFragment() instanceof OnImageSelectedListener) {
            ((OnImageSelectedListener) getParentFragment()).onImageSelected(imagePath);
        }
    }
}
