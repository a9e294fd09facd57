/*
 * Static helpers for the UI layer: converting dp values to pixels, formatting the current time
 * with a decoded pattern, storing an ad request configuration in a shared manager, walking view
 * trees to invalidate or enable them, composing a feedback email with device details, and building
 * and showing the rating dialog. The methods do not share state with each other. RatingDialog
 * calls sendFeedbackEmail when feedback is submitted, and showRatingDialog passes its settings to
 * RatingDialog through RatingDialog.Builder.
 */
package app.ui.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.RemoteException;
import android.os.StatFs;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import app.common.Shortcuts;
import app.text.StringDecoder;

import com.google.android.gms.common.internal.Preconditions;
import com.nortator.phinsh.collagemaker.R;

import e.d.b.b.a.m;

import ads.inject.ha2;
import ads.inject.j82;
import ads.inject.m92;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AppUtils {
    /**
     * Uses the context's display metrics, so the result depends on screen density. For example, 16
     * dp at density 2.0 gives 32 px, and Math.round turns 1.3 px into 1.
     */
    public static int dpToPx(Context c, float dp) {
        Resources r = c.getResources();
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
        return px;
    }

    public static String getCurrentDateString() {
        // A new SimpleDateFormat is built on each call because instances are not thread-safe. The
        // pattern comes from StringDecoder, and the default locale decides localized month and day
        // names.
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(4115189054626107970L), Locale.getDefault());
        return format.format(new Date());
    }

    /**
     * Builds a configuration with an empty test-device list and an optional content rating, then
     * stores it in the object returned by m92.a().
     */
    public static void applyRequestConfiguration() {
        ArrayList<String> testDevices = new ArrayList<>();
        String MAX_AD_CONTENT_RATING = StringDecoder.decode(4115183741751562818L);
        // Both an empty decoded value and any value other than G, PG, T or MA end up as null, so
        // the configuration never carries an unrecognised rating. In the second case a message
        // naming the value is also passed to e.d.b.b.b.a_2.T2.
        if (!"".equals(MAX_AD_CONTENT_RATING)) {
            if (!"G".equals(MAX_AD_CONTENT_RATING) &&
                    !"PG".equals(MAX_AD_CONTENT_RATING) &&
                    !"T".equals(MAX_AD_CONTENT_RATING) &&
                    !"MA".equals(MAX_AD_CONTENT_RATING)) {
                e.d.b.b.b.a_2.T2("Invalid value passed to setMaxAdContentRating: " + MAX_AD_CONTENT_RATING);
                MAX_AD_CONTENT_RATING = null;
            }
        } else {
            MAX_AD_CONTENT_RATING = null;
        }
        // Either rejection path leaves the rating as null here.
        m configuration = new m(1, -1, MAX_AD_CONTENT_RATING, testDevices, null);
        // Swap in the new configuration and push it to the service if one is connected
        m92 manager = m92.a();
        Preconditions.checkArgument(true, "Null passed to setRequestConfiguration.");
        // The old value is read before the field is overwritten, so the comparison below can still
        // see it.
        m previous = manager.c;
        manager.c = configuration;
        j82 service = manager.a;
        // A push through y1 is tried only when manager.a is non-null and the a fields of the old
        // and new objects differ. Otherwise the new configuration is just stored.
        if (service != null && previous.a != configuration.a) {
            try {
                service.y1(new ha2(configuration));
            } catch (RemoteException ex) {
                // The new configuration stays stored even when the push throws.
                e.d.b.b.b.a_2.s2("Unable to set request configuration parcel.", ex);
            }
        }
    }

    /**
     * Recurses into nested groups and invalidates only non-group views. The groups themselves,
     * including the one passed in, are not invalidated here.
     */
    public static void invalidateChildren(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup)
                invalidateChildren((ViewGroup) view);
            else
                view.invalidate();
        }
    }

    /**
     * Appends device details to the feedback text and opens a chooser for an email intent
     * addressed to the string resource R.string.ac.
     */
    public static void sendFeedbackEmail(Context context, String latestFeedback) {
        String mailto = context.getString(R.string.ac);
        String subject = context.getString(R.string.d_) + StringDecoder.decode(4115183733161628226L);
        // The body starts as the feedback text followed by a decoded suffix, and the device
        // sections are added at the end.
        String body = Shortcuts.newBuilder(latestFeedback).append(StringDecoder.decode(4115183707391824450L)).toString();
        String appInfo = "";
        // Each section starts empty and is gathered in its own try block. A failure in one, such
        // as a null activity manager, leaves only that section blank while the others still reach
        // the body.
        try {
            appInfo = "App Version: 2.0.4\nOS Version (release): " + Build.VERSION.RELEASE
                    + "\nOS Version (SDK number): " + Build.VERSION.SDK_INT
                    + "\nBrand: " + Build.BRAND
                    + "\nModel: " + Build.MODEL
                    + "\nCPU ABI: " + Build.CPU_ABI;
        } catch (Exception e) {
            e.printStackTrace();
        }

        String displayInfo = "";
        try {
            int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
            displayInfo = "\nScreenWidth: " + widthPixels;
            int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
            displayInfo += "\nScreenHeight: " + heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Density times 160 gives dots per inch. For example, density 2.625 yields 420, and
            // the cast drops any fraction.
            int dpi = (int) (context.getResources().getDisplayMetrics().density * 160f);
            displayInfo += "\nScreenDpi: " + dpi;
        } catch (Exception e) {
            e.printStackTrace();
        }

        String memoryInfo = "";
        try {
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(memInfo);
            // Dividing by 1024*1024 converts bytes to whole megabytes, truncating. For example,
            // 3,221,225,472 bytes gives 3072MB.
            memoryInfo = "\nTotal memory: " + (memInfo.totalMem / (1024 * 1024)) + "MB"
                    + "\nAvailable memory: " + (memInfo.availMem / (1024 * 1024)) + "MB";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String storageInfo = "";
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            // Block size times block count gives the data partition's total bytes. The available
            // figure below uses available blocks instead, both as long arithmetic.
            long blockSize = stat.getBlockSizeLong();
            long totalBlocks = stat.getBlockCountLong();
            String totalStorage = app.util.AppUtils.formatByteSize(totalBlocks * blockSize);
            File availablePath = Environment.getDataDirectory();
            StatFs availableStat = new StatFs(availablePath.getPath());
            long availableBlockSize = availableStat.getBlockSizeLong();
            long availableBlocks = availableStat.getAvailableBlocksLong();
            String availableStorage = app.util.AppUtils.formatByteSize(availableBlocks * availableBlockSize);
            // Each external value keeps the not-found text unless the external storage state is
            // MEDIA_MOUNTED at the moment it is checked.
            String externalTotalString = "External Memory Not Found!";
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File exTPath = Environment.getExternalStorageDirectory();
                StatFs exTStat = new StatFs(exTPath.getPath());
                long exTBlockSize = exTStat.getBlockSizeLong();
                long exTTotalBlocks = exTStat.getBlockCountLong();
                String exTTotal = app.util.AppUtils.formatByteSize(exTTotalBlocks * exTBlockSize);
                externalTotalString = exTTotal;
            }
            String availableStorageString = "External Memory Not Found!";
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File exTPath = Environment.getExternalStorageDirectory();
                StatFs exTStat = new StatFs(exTPath.getPath());
                long exTBlockSize = exTStat.getBlockSizeLong();
                long exTAvailableBlocks = exTStat.getAvailableBlocksLong();
                String exTAvailable = app.util.AppUtils.formatByteSize(exTAvailableBlocks * exTBlockSize);
                availableStorageString = exTAvailable;
            }
            storageInfo = "\nTotal internal memory: " + totalStorage
                    + "\nAvailable internal memory: " + availableStorage
                    + "\nTotal external memory: " + externalTotalString
                    + "\nAvailable external memory: " + availableStorageString;
        } catch (Exception e) {
            e.printStackTrace();
        }

        body += appInfo + displayInfo + memoryInfo + storageInfo;

        Uri uri = Uri.parse(StringDecoder.decode(4115183303664898626L));
        Intent intent = new Intent(StringDecoder.decode(4115183144751108674L));
        intent.setData(uri);
        intent.putExtra(StringDecoder.decode(4115183269305160258L), new String[]{mailto});
        intent.putExtra(StringDecoder.decode(4115183419629015618L), subject);
        intent.putExtra(StringDecoder.decode(4115183578542805570L), body);
        // When no activity can handle the intent, the method returns without any message. This
        // also keeps startActivity from throwing ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.ic)));
        }
    }

    /**
     * Unlike invalidateChildren, this sets the flag on child groups as well as leaves before
     * recursing. The group passed in is left unchanged.
     */
    public static void setChildrenEnabled(boolean enabled, ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.setEnabled(enabled);
            if (child instanceof ViewGroup)
                setChildrenEnabled(enabled, (ViewGroup) child);
        }
    }

    /**
     * Fixes minStars at 5, so in RatingDialog only a five-star rating opens the rate link and
     * ratings 1–4 lead to the feedback form. The empty anonymous listeners are non-null, which
     * RatingDialog checks before logging analytics and before sending feedback. RatingDialog.show
     * may still decide not to display.
     */
    public static void showRatingDialog(Context context, int launchLimit, boolean forceShow, RatingDialog.Builder.ReviewListener reviewListener) {
        final RatingDialog.Builder ratingDialogBuilder = new RatingDialog.Builder(context);
        ratingDialogBuilder.minStars = 5.0F;
        ratingDialogBuilder.launchLimit = launchLimit;
        ratingDialogBuilder.forceShow = forceShow;
        ratingDialogBuilder.feedbackListener = new RatingDialog.Builder.FeedbackListener() {};
        ratingDialogBuilder.reviewListener = reviewListener;
        ratingDialogBuilder.ratedListener = new RatingDialog.Builder.RatedListener() {};
        final RatingDialog ratingDialog = new RatingDialog(ratingDialogBuilder.context,
                ratingDialogBuilder);
        ratingDialog.show();
    }
}
