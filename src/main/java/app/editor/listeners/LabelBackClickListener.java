/*
 * Treats a tap as a press of the label view's back button, then ends text editing if a text view
 * is attached.
 */
package app.editor.listeners;

import android.view.View;

import com.melralin.libsquare.R;
import com.melralin.libsquare.uiview.MCISListLabelView;

public class LabelBackClickListener implements View.OnClickListener {
	public final MCISListLabelView labelView;

	public LabelBackClickListener(MCISListLabelView uiLabelView) {
		this.labelView = uiLabelView;
	}

	@Override
	public void onClick(View v) {
		// Both steps are skipped when getLabelRoot returns null or no button_back view is found
		// under rootView.
		if (MCISListLabelView.getLabelRoot(labelView) != null) {
			View backButton = labelView.rootView.findViewById(R.id.button_back);
			if (backButton != null) {
				backButton.performClick();
				if (labelView.textView != null) {
					labelView.textView.finishEditing();
				}
			}
		}
	}
}
