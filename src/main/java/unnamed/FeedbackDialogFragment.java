/*
 * Feedback dialog where the user picks one of five radio options; picking the fifth shows a
 * free-text field and a tip. On send, the label of the checked option becomes the subject, and
 * only the fifth option adds the typed text as the body. The dialog is then dismissed and both
 * values go to ShareHelper.sendFeedback with the host activity. onCreateView must run first,
 * because it finds the views and wires up the buttons.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elmedex.terrariamodmaster.R;

public class FeedbackDialogFragment extends DialogFragment {
    /**
     * Free-text option: checking it shows feedbackText and feedbackTip, and a submit with it
     * selected needs non-empty text.
     */
    public RadioButton variant5;
    public EditText feedbackText;
    public TextView feedbackTip;

    /**
     * Fixed-subject options; any of them sends its label with an empty body.
     */
    public RadioButton variant1;
    public RadioButton variant2;
    public RadioButton variant3;
    public RadioButton variant4;

    public static FeedbackDialogFragment newInstance() {
        return new FeedbackDialogFragment();
    }
    private void onSendClick(View v) {
        submitFeedback();
    }
    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Checks options 1 to 5 in order and uses the first one that is checked. If none is checked,
     * subject and text stay empty and the feedback is still sent. If option 5 is checked but its
     * field is empty, it returns without dismissing, so the dialog stays open.
     */
    public void submitFeedback() {
        String subject = "";
        String text = "";

        if(variant1 != null && variant1.isChecked()) {
            subject = variant1.getText().toString();
            text = "";
        } else if(variant2 != null && variant2.isChecked()) {
            subject = variant2.getText().toString();
            text = "";
        } else if(variant3 != null && variant3.isChecked()) {
            subject = variant3.getText().toString();
            text = "";
        } else if(variant4 != null && variant4.isChecked()) {
            subject = variant4.getText().toString();
            text = "";
        } else if(variant5 != null && variant5.isChecked()) {
            if(feedbackText == null || feedbackText.getText().toString().isEmpty())
                return;
            subject = variant5.getText().toString();
            text = feedbackText.getText().toString();
        }
        // Returns before dismissing when there is no live activity, since sendFeedback is given
        // the activity.
        if(getActivity() == null || getActivity().isFinishing())
            return;

        this.dismiss();

        ShareHelper.sendFeedback(getActivity(), subject, text);
    }

    /**
     * Adds the fragment under the given tag with its own transaction instead of
     * DialogFragment.show. commit is asynchronous, so the dialog appears once the transaction
     * runs.
     */
    public void showDialog(FragmentManager fragmentManager, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (ft == null) return;
        ft.add(this, tag);
        ft.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The transparent window background leaves only the inflated layout's own background
        // visible; getDialog must be non-null at this point.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_feedback_dialog, container, false);

        feedbackText = view.findViewById(R.id.etFeedbackText);
        feedbackTip = view.findViewById(R.id.feedbackTip);

        variant5 = view.findViewById(R.id.rbVariant5);
        // Shows or hides the text field and the tip together with the fifth option, so both are
        // visible only while it is checked.
        variant5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if(feedbackText != null)
                        feedbackText.setVisibility(View.VISIBLE);
                    if(feedbackTip != null)
                        feedbackTip.setVisibility(View.VISIBLE);
                } else {
                    if(feedbackText != null)
                        feedbackText.setVisibility(View.GONE);
                    if(feedbackTip != null)
                        feedbackTip.setVisibility(View.GONE);
                }
            }
        });

        variant1 = view.findViewById(R.id.rbVariant1);
        variant2 = view.findViewById(R.id.rbVariant2);
        variant3 = view.findViewById(R.id.rbVariant3);
        variant4 = view.findViewById(R.id.rbVariant4);

        // If a button is missing from the layout, its action is simply not wired.
        Button btnSend = view.findViewById(R.id.btnSend);
        if(btnSend != null)
            btnSend.setOnClickListener((v) -> this.onSendClick(v));
        ImageView ivClose = view.findViewById(R.id.ivClose);
        if(ivClose != null)
            ivClose.setOnClickListener((v) -> this.onCloseClick(v));
        return view;
    }
}
