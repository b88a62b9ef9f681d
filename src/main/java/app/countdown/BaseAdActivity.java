/*
 * Base activity that gives its subclasses ad and asset helpers: an interstitial shown behind a
 * blocking progress dialog, an adaptive banner placed into a given container, a simple alert, and
 * loading of encrypted JSON assets into a CalendarResponse. onCreate must run before any helper,
 * because it sets the context field that showBannerAd, showMessageDialog and readAsset read. It
 * also resets bannerSized so a new banner gets sized. The progress dialog is shared with
 * InterstitialCallback, which dismisses it on each full-screen event.
 */
package app.countdown;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.calendar.model.CalendarResponse;
import app.network.NetworkUtils;

import com.galdavio.usacalendar.Activities.MainActivity;
import com.galdavio.usacalendar.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BaseAdActivity extends AppCompatActivity {
    public Context context;
    public ProgressDialog progressDialog;
    /**
     * Shared with BannerLayoutListener, which sets it to true once the banner has been sized and
     * requested.
     */
    public boolean bannerSized;

    public void showInterstitialAd(Activity activity) {
        // Without a network, nothing is loaded and no dialog appears.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            return;
        }
        // Any dialog left by an earlier call is dismissed before the reference is replaced, so it
        // is not left on screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Loading Ad...");
        // Not cancelable, so the user waits until the load fails or the ad's callback dismisses
        // it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitial_entry_screen), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                progressDialog.dismiss();
            }

            @Override
            public void onAdLoaded(final InterstitialAd mInterstitialAd) {
                mInterstitialAd.show(activity);
                // InterstitialCallback dismisses the progress dialog when the ad shows, fails to
                // show or is dismissed.
                mInterstitialAd.setFullScreenContentCallback(new InterstitialCallback(BaseAdActivity.this));
            }
        });
    }

    public void showBannerAd(FrameLayout container) {
        // A null container is ignored. Without a network the container is hidden, so it takes no
        // space.
        if (container == null) return;
        if (!NetworkUtils.isNetworkAvailable(this)) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        AdView adView = new AdView(this);
        adView.setAdUnitId(context.getResources().getString(R.string.adapter_anchor_banner));
        container.addView(adView);
        // The ad size is not set here. BannerLayoutListener sets it and loads the ad on the first
        // layout pass, once the container width can be measured.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this, adView, container));
    }


    public void showMessageDialog(String msg) {
        try {
            if (context != null) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context)
                        .setTitle("")
                        .setMessage(msg)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert);
                alertDialogBuilder.create().show();
            }
        } catch (Exception e) {
            // Any failure while building or showing the dialog is only logged.
            e.printStackTrace();
        }
    }

    // Assets are stored as Base64-encoded AES/CBC ciphertext.
    public String decryptAsset(String cipherText) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String MESSAGE_KEY = "AES_KEY_16_CHARS";
        String IV_KEY = "AES_IV_16_CHARS_";
        String bit = "16";
        // The key and the IV are each the first 16 characters of a fixed string, turned into bytes
        // with the platform default charset.
        SecretKeySpec sks = new SecretKeySpec((MESSAGE_KEY).substring(0, Integer.parseInt(bit)).getBytes(), "AES");
        IvParameterSpec iv = new IvParameterSpec(IV_KEY.substring(0, Integer.parseInt(bit)).getBytes());
        Cipher cipher_1 = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher_1.init(Cipher.DECRYPT_MODE, sks, iv);
        // The input is Base64 text. A wrong key, altered data or bad padding throws one of the
        // declared exceptions to the caller.
        byte[] decrypted = cipher_1.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
        return new String(decrypted, "UTF8");
    }

    public CalendarResponse loadConfig(String data) {
        Gson gson = new Gson();
        try {
            // Reads <data>.json, decrypts it and parses the JSON. Any exception along the way,
            // including one caused by a null read, is logged and null is returned.
            return gson.fromJson(decryptAsset(readAsset(data + ".json")), CalendarResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String readAsset(String fileName) {
        String content;
        InputStream inputStream;
        try {
            // Assets are looked up inside a subfolder named by the current value of
            // MainActivity.toolbarSubtitle.
            inputStream = context.getAssets().open(MainActivity.toolbarSubtitle + "/" + fileName);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            content = new String(buffer, "UTF-8");
            return content;
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable asset gives null rather than throwing.
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        bannerSized = false;
    }
}
