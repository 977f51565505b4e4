package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.databinding.LayoutRateDialogBinding;

import app.image.util.ImageUtils;
import app.image.loader.util.DensityUtils;

/**
 * Rate prompt of the home screen (layout_rate_dialog), kept in prefs bcoe_rate_prefs. It never
 * shows before the user's third entry (ImageUtils.shouldShowRateDialog), after the user rated, or
 * more than MAX_SHOWS times; after a showing, SHOW_INTERVAL checks pass before the next one.
 * With exitOnClose (the back press), closing the prompt also closes the screen.
 */
public class ExitDialog {
    public static final long SHOW_INTERVAL = 3;
    public static final long MAX_SHOWS = 3;

    public final boolean enabled;
    public final boolean exitOnClose;
    public int rating;

    public ExitDialog(boolean enabled, boolean exitOnClose) {
        this.enabled = enabled;
        this.exitOnClose = exitOnClose;
    }

    /**
     * Shows the prompt when it is due and returns whether it did.
     */
    public boolean showIfNeeded(Activity activity) {
        if (!enabled || activity.isFinishing()
                || "1".equals(DensityUtils.getPreference(activity, "bcoe_rate_prefs", "bcoe_rate_dont_show_again"))
                || !ImageUtils.shouldShowRateDialog(activity)) {
            return false;
        }
        long shown = ImageUtils.getTotalShowCount(activity);
        if (shown >= MAX_SHOWS) {
            return false;
        }
        if (shown > 0 && ImageUtils.getShowInterval(activity) < SHOW_INTERVAL) {
            ImageUtils.updateShowInterval(activity, false);
            return false;
        }
        ImageUtils.updateShowInterval(activity, true);
        DensityUtils.setPreference(activity, "bcoe_rate_prefs", "bcoe_total_show", "" + (shown + 1));
        show(activity);
        return true;
    }

    public void show(final Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        LayoutRateDialogBinding binding = LayoutRateDialogBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        final View[] stars = {binding.star1, binding.star2, binding.star3, binding.star4, binding.star5};
        for (int i = 0; i < stars.length; i++) {
            final int count = i + 1;
            stars[i].setOnClickListener(v -> {
                rating = count;
                for (int j = 0; j < stars.length; j++) {
                    stars[j].setSelected(j < count);
                }
            });
        }
        // Rating ends the prompts for good; four or five stars also open the app's store page.
        binding.rateButton.setOnClickListener(v -> {
            if (rating == 0) {
                return;
            }
            ImageUtils.setRateDontShowAgain(activity);
            if (rating >= 4) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            dialog.dismiss();
        });
        binding.rateCloseImage.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> {
            if (exitOnClose) {
                activity.finish();
            }
        });
        dialog.show();
    }
}
