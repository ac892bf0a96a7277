/*
 * Shows a centered dialog with no title, built from an inflated layout, when the held ad view is
 * clicked. The dialog is then passed to a listener on that layout's call-to-action view, so that
 * view can act on it. Any error while building or showing the dialog is caught and dropped, and
 * the click then does nothing.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.android.internal.madsupport.widget.BaseAdView;

public class AdChoiceClickListener implements View.OnClickListener {
    public final BaseAdView adView;
    public AdChoiceClickListener(BaseAdView adView) {
        this.adView = adView;
    }
    @Override
    public void onClick(View v) {
        try {
            // The layout is inflated with the ad view as parent only for its layout parameters and
            // is not attached, because the dialog becomes its parent.
            final View view = LayoutInflater.from(this.adView.getContext()).inflate(MadLayouts.mad_dialog_adchoice_view, this.adView, false);
            View ctaView = view.findViewById(MadIds.mad_ad_cta);
            final Dialog dialog = new Dialog(this.adView.getContext());
            // The feature must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent background leaves only the inflated layout visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);
            }
            ctaView.setOnClickListener(new AdChoiceDialogClickListener(this, dialog));
            dialog.show();
        } catch (Throwable th) {
        }
    }
}
