/*
 * A dialog that asks for a star rating, uses shared preferences to decide when it appears, and
 * branches on the rating chosen. show() reads and updates a launch counter and a force-show flag,
 * then either displays the dialog or hands off to the review listener. onCreate binds the views
 * and routes every click to one listener. Tapping a star sets rating and the star images. The rate
 * button records that the user rated, then opens Builder.rateLink for ratings at or above
 * minStars, or switches to a feedback form whose submit calls AppUtils.sendFeedbackEmail.
 */
package app.ui.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import app.cache.ResultHandler;
import app.common.Shortcuts;
import app.text.StringDecoder;

import com.google.android.material.button.MaterialButton;
import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.core.CollageApp;

import billing.state.BillingFlags;

public class RatingDialog extends AppCompatDialog {
    public Context context;
    // Builder configuration
    public Builder builder;
    /**
     * Copied from the builder in the constructor, since show() reads these instead of the builder.
     */
    public int launchLimit;
    public float minStars;
    // UI
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;
    public ImageView iconImage;
    public ImageView starImage;
    public TextView titleView;
    public TextView subtitleView;
    public MaterialButton rateButton;
    public LinearLayout ratingLayout;
    public ImageView closeButton;
    public EditText feedbackInput;
    public TextView feedbackHintView;
    public TextView submitView;
    public TextView cancelView;
    public LinearLayout feedbackLayout;
    // Data
    public String prefsName = StringDecoder.decode(4115181980814971458L);
    /**
     * Stays 0 until a star is tapped, then holds 1 to 5.
     */
    public int rating;
    /**
     * Assigned in show() and in the rate-button branch before each use.
     */
    public SharedPreferences preferences;
    public boolean forceShow;
    /**
     * One listener serves every clickable view and dispatches on the view id.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(view.getId() == R.id.kx) {
                preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // The rated flag is written before either branch runs. As a result, every later
                // show() call skips displaying the dialog, since show() checks this flag first.
                editor.putBoolean(StringDecoder.decode(4115182672304706114L), true);
                editor.apply();
                // With minStars 5 from AppUtils.showRatingDialog, a rating of 4 takes this branch.
                // The rating views are hidden and the feedback form shown, and the dialog stays
                // open.
                if(rating < minStars) {
                    starImage.setVisibility(View.GONE);
                    titleView.setVisibility(View.GONE);
                    ratingLayout.setVisibility(View.GONE);
                    subtitleView.setVisibility(View.GONE);
                    iconImage.setVisibility(View.GONE);
                    rateButton.setVisibility(View.GONE);
                    closeButton.setVisibility(View.GONE);
                    feedbackHintView.setVisibility(View.VISIBLE);
                    feedbackInput.setVisibility(View.VISIBLE);
                    feedbackLayout.setVisibility(View.VISIBLE);
                } else {
                    Context context = RatingDialog.this.context;
                    Uri uri = Uri.parse(builder.rateLink);
                    try {
                        // If no activity handles the intent, a toast appears instead. The dialog
                        // is dismissed in both cases.
                        RatingDialog.this.context.startActivity(new Intent(StringDecoder.decode(4115182053829415490L), uri));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, RatingDialog.this.context.getString(R.string.ce), Toast.LENGTH_SHORT)
                                .show();
                    }
                    dismiss();
                }
                // The rating is put into the bundle as a string and passed to
                // CollageApp.analytics.a along with a decoded string.
                if (builder.ratedListener != null) {
                    int currentRating = rating;
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder.decode(4115180344432431682L), String.valueOf(currentRating));
                    CollageApp.analytics.a(StringDecoder.decode(4115180438921712194L), bundle);
                }
            } else if(view.getId() == R.id.kz || view.getId() == R.id.l0 || view.getId() == R.id.l1 || view.getId() == R.id.l2 || view.getId() == R.id.l3) {
                // The first star tap enables the rate button.
                if (!rateButton.isEnabled()) {
                    rateButton.setEnabled(true);
                }
                // Each branch sets rating to the star's position, gives stars up to it
                // R.drawable.iu and the rest R.drawable.it, and sets a per-rating image in
                // starImage. For example, the third star gives rating 3 with stars 1–3 filled.
                // Only the fifth star uses animation R.anim.ao.
                int currentRating = view.getId();
                if (currentRating == R.id.kz) {
                    rating = 1;
                    animateView(starImage, R.anim.ak);
                    Shortcuts.setImage(context, R.drawable.dw, starImage);
                    Shortcuts.setImage(context, R.drawable.iu, star1);
                    Shortcuts.setImage(context, R.drawable.it, star2);
                    Shortcuts.setImage(context, R.drawable.it, star3);
                    Shortcuts.setImage(context, R.drawable.it, star4);
                    Shortcuts.setImage(context, R.drawable.it, star5);
                } else if (currentRating == R.id.l0) {
                    rating = 2;
                    animateView(starImage, R.anim.ak);
                    Shortcuts.setImage(context, R.drawable.dx, starImage);
                    Shortcuts.setImage(context, R.drawable.iu, star1);
                    Shortcuts.setImage(context, R.drawable.iu, star2);
                    Shortcuts.setImage(context, R.drawable.it, star3);
                    Shortcuts.setImage(context, R.drawable.it, star4);
                    Shortcuts.setImage(context, R.drawable.it, star5);
                } else if (currentRating == R.id.l1) {
                    rating = 3;
                    animateView(starImage, R.anim.ak);
                    Shortcuts.setImage(context, R.drawable.dy, starImage);
                    Shortcuts.setImage(context, R.drawable.iu, star1);
                    Shortcuts.setImage(context, R.drawable.iu, star2);
                    Shortcuts.setImage(context, R.drawable.iu, star3);
                    Shortcuts.setImage(context, R.drawable.it, star4);
                    Shortcuts.setImage(context, R.drawable.it, star5);
                } else if (currentRating == R.id.l2) {
                    rating = 4;
                    animateView(starImage, R.anim.ak);
                    Shortcuts.setImage(context, R.drawable.dz, starImage);
                    Shortcuts.setImage(context, R.drawable.iu, star1);
                    Shortcuts.setImage(context, R.drawable.iu, star2);
                    Shortcuts.setImage(context, R.drawable.iu, star3);
                    Shortcuts.setImage(context, R.drawable.iu, star4);
                    Shortcuts.setImage(context, R.drawable.it, star5);
                } else if (currentRating == R.id.l3) {
                    rating = 5;
                    animateView(starImage, R.anim.ao);
                    Shortcuts.setImage(context, R.drawable.e0, starImage);
                    Shortcuts.setImage(context, R.drawable.iu, star1);
                    Shortcuts.setImage(context, R.drawable.iu, star2);
                    Shortcuts.setImage(context, R.drawable.iu, star3);
                    Shortcuts.setImage(context, R.drawable.iu, star4);
                    Shortcuts.setImage(context, R.drawable.iu, star5);
                }
            } else if(view.getId() == R.id.fx) {
                // The text is trimmed, so input of only spaces counts as empty: the field shakes
                // and the dialog stays open.
                String feedback = feedbackInput.getText().toString().trim();
                if(TextUtils.isEmpty(feedback)) {
                    Animation shake = AnimationUtils.loadAnimation(context, R.anim.am);
                    feedbackInput.startAnimation(shake);
                } else {
                    if(builder.feedbackListener != null) {
                        AppUtils.sendFeedbackEmail(context, feedback);
                    }
                    dismiss();
                }
            } else if(view.getId() == R.id.fv) {
                dismiss();
            } else if(view.getId() == R.id.du) {
                dismiss();
            }
        }

    };

    // Decoded at class load; the results are not used
    static {
        StringDecoder.decode(4115182771088953922L);
        StringDecoder.decode(4115182848398365250L);
        StringDecoder.decode(4115182792563790402L);
    }

    public RatingDialog(Context ctx, RatingDialog.Builder builder) {
        // Passes theme 0 to the superclass.
        super(ctx, 0);
        context = ctx;
        this.builder = builder;
        launchLimit = builder.launchLimit;
        minStars = builder.minStars;
        forceShow = builder.forceShow;
    }

    public final void animateView(View view, int animation) {
        // Loads the animation with the application context rather than the dialog's context.
        Animation rotateAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(),
                animation);
        view.startAnimation(rotateAnimation);
    }

    /**
     * Every view is looked up before any listener is attached, because the listeners read these
     * fields. The close button starts hidden and is hidden again when the feedback form appears.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.bp);
        starImage = findViewById(R.id.ky);
        titleView = findViewById(R.id.l4);
        rateButton = findViewById(R.id.kx);
        star1 = findViewById(R.id.kz);
        star2 = findViewById(R.id.l0);
        star3 = findViewById(R.id.l1);
        star4 = findViewById(R.id.l2);
        star5 = findViewById(R.id.l3);
        ratingLayout = findViewById(R.id.nt);
        subtitleView = findViewById(R.id.bz);
        iconImage = findViewById(R.id.l5);
        closeButton = findViewById(R.id.du);
        feedbackHintView = findViewById(R.id.fy);
        feedbackInput = findViewById(R.id.fw);
        submitView = findViewById(R.id.fx);
        cancelView = findViewById(R.id.fv);
        feedbackLayout = findViewById(R.id.fu);
        titleView.setText(titleView.getText());
        titleView.setTextColor(ContextCompat.getColor(context, R.color.a5));
        closeButton.setVisibility(View.GONE);
        feedbackHintView.setText(feedbackHintView.getText());
        feedbackInput.setHint(feedbackInput.getHint());
        feedbackInput.setTextColor(ContextCompat.getColor(context, R.color.a5));
        submitView.setText(submitView.getText());
        cancelView.setText(cancelView.getText());
        // Set listeners
        submitView.setOnClickListener(clickListener);
        cancelView.setOnClickListener(clickListener);
        rateButton.setOnClickListener(clickListener);
        star1.setOnClickListener(clickListener);
        star2.setOnClickListener(clickListener);
        star3.setOnClickListener(clickListener);
        star4.setOnClickListener(clickListener);
        star5.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
    }

    /**
     * quitNow set to true means the dialog is displayed. With launchLimit 1 it always displays and
     * preferences are not touched. Otherwise, example with limit 3 and no force-show: counter 1
     * becomes 2 (no display), 2 becomes 3 (no display), 3 resets to 1 and displays. So the dialog
     * appears on every third call until the rated flag is set.
     */
    @Override
    public void show() {
        boolean quitNow;
        if(launchLimit == 1) {
            quitNow = true;
        } else {
            preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            if(preferences.getBoolean(StringDecoder.decode(4115182672304706114L), false)) {
                // Already rated, no need to ask again
                quitNow = false;
            } else {
                int currentLaunches = preferences.getInt(StringDecoder.decode(4115182500506014274L), 1);
                boolean forceShowApplied = preferences.getBoolean(StringDecoder.decode(4115182302937518658L), false);
                SharedPreferences.Editor editor = preferences.edit();
                // The force-show path can fire only once, because it sets its flag and moves the
                // counter to 2.
                if(currentLaunches == 1 && forceShow && !forceShowApplied) {
                    quitNow = true;
                    editor.putBoolean(StringDecoder.decode(4115182302937518658L), true);
                    editor.putInt(StringDecoder.decode(4115182500506014274L), 2);
                    editor.apply();
                } else {
                    if(launchLimit == currentLaunches) {
                        editor.putInt(StringDecoder.decode(4115182500506014274L), 1);
                        editor.apply();
                        quitNow = true;
                    } else if (launchLimit > currentLaunches) {
                        editor.putInt(StringDecoder.decode(4115182500506014274L), currentLaunches + 1);
                        editor.apply();
                        quitNow = false;
                    } else {
                        // A counter above the limit, for example after launchLimit is lowered,
                        // restarts at 2 without displaying.
                        editor.putInt(StringDecoder.decode(4115182500506014274L), 2);
                        editor.apply();
                        quitNow = false;
                    }
                }
            }
        }

        if(quitNow) {
            super.show();
        } else {
            // When not displayed and a review listener exists, the listener is cast to
            // ResultHandler. Its delegate's e() is called only if premium is inactive and
            // delegate.a() returns true.
            if (builder.reviewListener != null) {
                final ResultHandler finalHandler = (ResultHandler) builder.reviewListener;
                if (!BillingFlags.premiumActive && finalHandler.delegate.a()) {
                    finalHandler.delegate.e();
                }
            }
        }
    }

    /**
     * Defaults are launchLimit 1, so show() displays on every call, and minStars 3. rateLink is a
     * decoded prefix followed by the app's package name.
     */
    public static class Builder {
        // Internal listeners
        public ReviewListener reviewListener;
        public FeedbackListener feedbackListener;
        public RatedListener ratedListener;
        public final Context context;
        // Builder configuration
        public int launchLimit = 1;
        public float minStars = 3;
        public String rateLink;
        public boolean forceShow;

        /**
         * Create a Rating dialog with default configuration
         *
         * @param context The application context
         */
        public Builder(Context context) {
            this.context = context;
            this.rateLink = StringDecoder.decode(4115181924980396610L) + context.getPackageName();
        }

        /**
         * Called when the dialog is not shown
         */
        public interface ReviewListener {
        }

        /**
         * Receives the feedback submitted from the form
         */
        public interface FeedbackListener {
        }

        /**
         * Listen to rated star count when the user tap the positive rating button
         */
        public interface RatedListener {
        }

    }


}
