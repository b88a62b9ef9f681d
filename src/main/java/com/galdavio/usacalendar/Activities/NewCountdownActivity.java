/*
 * Collects a new event's title, color, date and image, checks them when add is tapped, then
 * inserts one row into futureTable through FutureDbHelper and finishes. The add step reads public
 * fields: onSelected stores the chosen local image index, onPick stores the picked gallery file,
 * and futureDate, selectedColor and selectedImageSource are read as they stand at that moment. A
 * local image is stored as its index in text form. A gallery image is decoded at reduced size,
 * turned upright from its EXIF orientation and rewritten under Downloads/Event Images, and its new
 * path is stored.
 */
package com.galdavio.usacalendar.Activities;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.ui.GalleryAdapter;
import app.calendar.ui.GalleryAdapter2;
import app.countdown.BaseAdActivity;
import app.countdown.DateConfirmListener;
import app.countdown.FileSelectListener;
import app.countdown.SpinnerItemListener;
import app.countdown.TypeSpinnerListener;
import app.db.FutureDbHelper;
import app.util.ImageLoader;
import app.util.ImageProcessor;

import com.galdavio.usacalendar.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

// Activity for creating events.
public class NewCountdownActivity extends BaseAdActivity implements GalleryAdapter.GalleryPickListener, GalleryAdapter2.SelectionListener {
    //Image Gallery Adapter Variables
    public GalleryAdapter2 resourceAdapter;
    /**
     * Gets its adapter and three-column layout only in onActivityResult, so it shows nothing
     * before that.
     */
    public RecyclerView galleryRecycler;

    public ImageLoader imageRepository;
    public GalleryAdapter galleryAdapter;

    //TextView & Spinners
    public TextView selectColorText, selectDateText, whenText, fromText, searchText, cancelText, addText;
    public EditText titleInput;
    public Spinner colorSpinner, imageSpinner;

    //Select image linear layout and search layout
    public LinearLayout searchLayout;
    public View searchLine;

    //Variables
    public String futureDate = "000";
    // index of the selected local image; 0 means none selected
    public int selectedImageIndex;
    /**
     * Set by onPick. The gallery branch of the add step needs it non-null and otherwise shows the
     * image error.
     */
    public File selectedImageFile;
    /**
     * Compared with sourceOptions by contains. Text containing "Local" takes the index branch, and
     * text containing "Gallery" takes the file branch.
     */
    public String selectedImageSource;
    /**
     * Written to the color column as a hex string, white unless changed before add is tapped.
     */
    public String selectedColor = "#FFFFFF";

    //Dropdown Menu Values of select Image dropdown.
    public String[] sourceOptions = {"Local", "Gallery"};
    // dropdown menu values of select color
    public String colorNames[] = {"White", "Black", "Red", "Purple", "Blue", "Green", "Yellow", "Orange"};
    /**
     * Same length and order as colorNames, so each position pairs a name with its hex value;
     * position 2 pairs "Red" with "#d50000".
     */
    public String colorValues[] = {"#FFFFFF", "#000000", "#d50000", "#800080", "#2962ff", "#00c853", "#ffd600", "#FFA500"};


    // This Function is listener to every button on this screen.
    public void ClickButtons(View view) {
        // Dispatches on the clicked view's id. tvCancel leaves through onBackPressed, and other
        // ids do nothing.
        switch (view.getId()) {
            case R.id.tvSelectDate:
                // create the layout for date time picker
                final View dialogView = View.inflate(this, R.layout.layout_calendar, null);
                final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                // date format handed to the confirm listener, with the English AM/PM markers that
                // the lists and the reminder read
                final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa", Locale.ENGLISH);
                dialogView.findViewById(R.id.date_time_set).setOnClickListener(
                        new DateConfirmListener(this, dialogView, timeFormat, alertDialog
                        )
                );
                alertDialog.setView(dialogView);
                alertDialog.show();
                break;
            case R.id.tvAdd:
                // Checks run in order: title, then date, then image, each failure showing its own
                // toast. The title needs at least 5 characters, and so does futureDate. Its
                // default "000" has 3 characters, so a date must be confirmed before add can pass.
                if (titleInput.getText().length() >= 5) {
                    if (futureDate.length() >= 5) {
                        //Select image according to image source
                        String imageName = null;
                        // sourceOptions[0] is "Local". A nonzero index is stored as its decimal
                        // text, so index 4 becomes image "4". Index 0 means nothing chosen and
                        // stops with the image error.
                        if (selectedImageSource.contains(sourceOptions[0])) {
                            if (selectedImageIndex != 0)
                                imageName = String.valueOf(selectedImageIndex);
                            else {
                                Toast.makeText(NewCountdownActivity.this, getResources().getString(R.string.imageeroror), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else if (selectedImageSource.contains(sourceOptions[1])) {
                            if (selectedImageFile == null) {
                                Toast.makeText(NewCountdownActivity.this, getResources().getString(R.string.imageeroror), Toast.LENGTH_SHORT).show();
                                return;
                            }

                            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Event Images";

                            File dirPath = new File(path);
                            if (!dirPath.exists()) dirPath.mkdirs();

                            char[] chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
                            StringBuilder sb = new StringBuilder();
                            Random random = new Random();
                            for (int i = 0; i < 10; i++) {
                                char c = chars[random.nextInt(chars.length)];
                                sb.append(c);
                            }
                            path = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/Event Images/" + sb.toString() + ".jpg";
                            File file = new File(path);
                            ImageProcessor imp = new ImageProcessor(NewCountdownActivity.this);
                            String file_path = selectedImageFile.getPath();
                            File f = new File(file_path);
                            File destination = null;
                            FileInputStream fis = null;
                            try {

                                // This first pass decodes bounds only, filling outWidth and
                                // outHeight without allocating pixels.
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                if (imp.extensionOf(f.getName()).equals("png") || imp.extensionOf(f.getName()).equals("PNG")) {
                                    //  'Compression format is PNG'
                                }
                                options.inSampleSize = 6;
                                fis = new FileInputStream(f);
                                BitmapFactory.decodeStream(fis, null, options);
                                fis.close();
                                // scale doubles while both halved dimensions stay at least 100.
                                // Bounds of 800 by 600 give 400 and 300 at scale 1, then 200 and
                                // 150 at scale 2, both passing. At scale 4 the height gives 75, so
                                // the loop stops with scale 4.
                                int scale = 1;
                                while (options.outWidth / scale / 2 >= 100 && options.outHeight / scale / 2 >= 100)
                                    scale *= 2;

                                // decode the scaled bitmap
                                options = new BitmapFactory.Options();
                                // A fresh Options object drops the bounds-only setting, so this
                                // second decode returns pixels, subsampled by scale.
                                options.inSampleSize = scale;
                                fis = new FileInputStream(f);
                                Bitmap bitmap = BitmapFactory.decodeStream(fis, null, options);
                                String imageRealPath = f.getAbsolutePath();
                                ExifInterface exif = new ExifInterface(imageRealPath);
                                // Only the three rotation tags change the bitmap. A missing tag
                                // reads as 0 and, like every other value, leaves the image as
                                // decoded.
                                int pictureOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                                switch (pictureOrientation) {
                                    case ExifInterface.ORIENTATION_ROTATE_90:
                                        bitmap = imp.rotate(bitmap, 90);
                                        break;
                                    case ExifInterface.ORIENTATION_ROTATE_180:
                                        bitmap = imp.rotate(bitmap, 180);
                                        break;
                                    case ExifInterface.ORIENTATION_ROTATE_270:
                                        bitmap = imp.rotate(bitmap, 270);
                                        break;
                                }
                                fis.close();
                                // The directory is created here when absent. If mkdir fails,
                                // success is false, destination stays null and the add stops with
                                // the image error.
                                File wallpaperDirectory = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/Event Images");
                                boolean success = true;
                                if (!wallpaperDirectory.exists()) {
                                    success = wallpaperDirectory.mkdir();
                                }

                                if (success) {
                                    // The copy keeps the source file name, and an existing file of
                                    // that name is deleted first. Picking another image with the
                                    // same name therefore replaces the earlier copy.
                                    destination = new File(wallpaperDirectory.getAbsolutePath(), f.getName());
                                    if (destination.exists())
                                        destination.delete();
                                    FileOutputStream out = new FileOutputStream(destination);
                                    // Files ending in png or PNG are written as PNG, all others as
                                    // JPEG, both at quality 100.
                                    if (imp.extensionOf(f.getName()).equals("png") || imp.extensionOf(f.getName()).equals("PNG")) {
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                                    } else {
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    }
                                    out.close();
                                }
                            } catch (Exception e) {
                                // On failure the open input is closed and destination becomes
                                // null, and then nothing is saved.
                                try {
                                    if (fis != null) fis.close();
                                } catch (IOException ignored) {
                                }
                                destination = null;
                            }

                            if (destination == null) {
                                Toast.makeText(NewCountdownActivity.this, getResources().getString(R.string.imageeroror), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The stored image value is the full path of the rewritten copy, not
                            // the path of the picked file.
                            imageName = destination.getPath();
                        } else if (selectedImageSource.contains(sourceOptions[2])) {
                            // no third image source is offered
                        }

                        // saving the event data to the database.
                        String titleText = titleInput.getText().toString();
                        // Writes the title, color, future_date and image columns as they stand,
                        // then closes the database right after the insert.
                        FutureDbHelper futureDbHelper = new FutureDbHelper(NewCountdownActivity.this);
                        SQLiteDatabase db = futureDbHelper.getWritableDatabase();
                        ContentValues cv = new ContentValues();
                        cv.put("title", titleText);
                        cv.put("color", selectedColor);
                        cv.put("future_date", futureDate);
                        cv.put("image", imageName);
                        // The date column stores futureDate, the text set when the date is
                        // confirmed.
                        db.insert("futureTable", null, cv);
                        db.close();
                        Toast.makeText(NewCountdownActivity.this, getResources().getString(R.string.eventadded), Toast.LENGTH_SHORT).show();
                        // Each failing check above shows a toast and keeps the screen open; only
                        // reaching this point closes it.
                        finish();

                    } else
                        Toast.makeText(NewCountdownActivity.this, getResources().getString(R.string.dateerror), Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(NewCountdownActivity.this, getResources().getString(R.string.eventitleerror), Toast.LENGTH_SHORT).show();
                break;
            case R.id.tvCancel:
                onBackPressed();
        }
    }

    //This function is activity initializer!
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound before the adapters, listeners and typefaces below use them. The gallery
        // grid stays empty here until onActivityResult fills it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_event);

        // connecting various text view and layout variable with the xml elements
        selectColorText = findViewById(R.id.tvSelectColor);
        selectDateText = findViewById(R.id.tvSelectDate);
        whenText = findViewById(R.id.tvWhen);
        fromText = findViewById(R.id.tvWhereIsImageFrom);
        titleInput = findViewById(R.id.etTitle);
        searchText = findViewById(R.id.tvSearch);
        cancelText = findViewById(R.id.tvCancel);
        addText = findViewById(R.id.tvAdd);
        colorSpinner = findViewById(R.id.spinnerColorSelector);
        imageSpinner = findViewById(R.id.spinnerImageResource);
        searchLayout = findViewById(R.id.linearLayoutSearch);
        searchLine = findViewById(R.id.searchLine);

        galleryRecycler = findViewById(R.id.recygallery);
        imageRepository = new ImageLoader(NewCountdownActivity.this);


        // color selection menu populating.
        ArrayAdapter<String> colorAdapter = new ArrayAdapter(this, R.layout.spinner_item, colorNames);
        colorAdapter.setDropDownViewResource(R.layout.spinner_item);
        colorSpinner.setAdapter(colorAdapter);
        colorSpinner.setOnItemSelectedListener(new SpinnerItemListener(this));

        //image location selection spinner populating.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, sourceOptions);
        dataAdapter.setDropDownViewResource(R.layout.spinner_item);
        imageSpinner.setAdapter(dataAdapter);
        imageSpinner.setOnItemSelectedListener(new TypeSpinnerListener(this));


        // typeface for the various views here.
        Typeface typefaceLight = Typeface.createFromAsset(this.getAssets(), "fonts/artico_regular.otf");
        // Both fonts load from the app's assets. The light one goes to the labels and the title
        // input, the bold one to the date text and the search, cancel and add buttons.
        Typeface typefaceMedium = Typeface.createFromAsset(this.getAssets(), "fonts/artico_bold.otf");

        selectColorText.setTypeface(typefaceLight);
        selectDateText.setTypeface(typefaceMedium);
        searchText.setTypeface(typefaceMedium);
        cancelText.setTypeface(typefaceMedium);
        addText.setTypeface(typefaceMedium);
        whenText.setTypeface(typefaceLight);
        fromText.setTypeface(typefaceLight);
        titleInput.setTypeface(typefaceLight);

        // ad view placed in frameLayout
        showBannerAd(findViewById(R.id.frameLayout));

    }

    /**
     * Lets a layout button act like the system back.
     */
    public void BackPressed(View view) {
        onBackPressed();
    }

    @Override
    public void onSelected(int index) {
        // The value is stored as the chosen image index, and 0 means none.
        selectedImageIndex = index;
    }

    @Override
    public void onPick(File file) {
        // The picked file is only recorded here, so a later pick replaces an earlier one. Copying
        // and resizing wait until add is tapped.
        selectedImageFile = file;
    }


    // reload the gallery grid when request 1 returns OK
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Other request codes or a result other than OK leave the grid as it is. Both paths still
        // reach super.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ArrayList<String> imageList = imageRepository.loadImagePaths();

            // A new adapter is built on each qualifying return, listing the paths loadImagePaths
            // gives at that moment. Its FileSelectListener is bound to this activity.
            galleryAdapter = new GalleryAdapter(NewCountdownActivity.this, imageList, new FileSelectListener(NewCountdownActivity.this));
            galleryRecycler.setAdapter(galleryAdapter);
            GridLayoutManager layoutManager = new GridLayoutManager(NewCountdownActivity.this, 3);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            galleryRecycler.setLayoutManager(layoutManager);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
