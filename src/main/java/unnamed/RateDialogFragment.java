/*
 * Shows a five-star rating dialog. Tapping a star lights it and every lower star, and sets rated
 * when at least minRatedStars are chosen; the rate button then opens the store listing for a high
 * rating or switches to a feedback dialog for a lower one. Views are looked up and wired in
 * onCreateView, and each view access tolerates a missing view.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elmedex.terrariamodmaster.R;

public class RateDialogFragment extends DialogFragment {

    /**
     * Starts false, so pressing rate before tapping any star goes to feedback.
     */
    public boolean rated = false;
    /**
     * 4 or 5 stars count as rated and send the user to the store.
     */
    public final int minRatedStars = 4;

    public ImageView starView1, starView2, starView3, starView4, starView5;

    public static RateDialogFragment newInstance()
    {
        return new RateDialogFragment();
    }

    /**
     * Each star handler passes its fixed position to updateStars.
     */
    private void onStar1Click(View v) {
        updateStars(1);
    }

    private void onStar2Click(View v) {
        updateStars(2);
    }

    private void onStar3Click(View v) {
        updateStars(3);
    }

    private void onStar4Click(View v) {
        updateStars(4);
    }

    private void onStar5Click(View v) {
        updateStars(5);
    }

    private void onRateClick(View v) {
        // Ignores clicks once the activity is gone or finishing, since both branches use it.
        if(getActivity() == null || getActivity().isFinishing())
            return;

        if(rated) {
            // The dialog stays open on this branch; only the feedback branch dismisses it.
            TerrariaLauncher.openStore(getActivity(), getContext().getPackageName());
        } else {
            // The feedback dialog is shown before this one is dismissed.
            FeedbackDialogFragment fragment = FeedbackDialogFragment.newInstance();
            fragment.showDialog(getActivity().getSupportFragmentManager(), "Feedback");

            dismiss();
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Clears all five stars, then lights stars up to the given count, with star 1 lit even for 0.
     * Example: 3 lights stars 1 to 3 and leaves rated false; 4 lights stars 1 to 4 and sets rated.
     */
    public void updateStars(int stars)
    {
        if(starView1 != null)
            starView1.setImageResource(R.drawable.star_passive);
        if(starView2 != null)
            starView2.setImageResource(R.drawable.star_passive);
        if(starView3 != null)
            starView3.setImageResource(R.drawable.star_passive);
        if(starView4 != null)
            starView4.setImageResource(R.drawable.star_passive);
        if(starView5 != null)
            starView5.setImageResource(R.drawable.star_passive);

        if(starView1 != null)
            starView1.setImageResource(R.drawable.star_active);
        if(stars > 1 && starView2 != null)
            starView2.setImageResource(R.drawable.star_active);
        if(stars > 2 && starView3 != null)
            starView3.setImageResource(R.drawable.star_active);
        if(stars > 3 && starView4 != null)
            starView4.setImageResource(R.drawable.star_active);
        if(stars > 4 && starView5 != null)
            starView5.setImageResource(R.drawable.star_active);

        if(stars >= minRatedStars)
            rated = true;
        else
            rated = false;
    }

    public void showDialog(FragmentManager fm, String tag)
    {
        // Adds the dialog through a plain committed transaction rather than DialogFragment.show,
        // with no back stack entry.
        FragmentTransaction ft = fm.beginTransaction();
        if(ft != null) {
            ft.add(this, tag);
            ft.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the default dialog window background so only the inflated layout paints.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View rootView = inflater.inflate(R.layout.fragment_rate_dialog, container, false);

        // Each view is looked up by id and wired only if found, so the layout may omit any of
        // them.
        starView1 = rootView.findViewById(R.id.star1);
        if(starView1 != null)
            starView1.setOnClickListener(v -> onStar1Click(v));

        starView2 = rootView.findViewById(R.id.star2);
        if(starView2 != null)
            starView2.setOnClickListener(v -> onStar2Click(v));

        starView3 = rootView.findViewById(R.id.star3);
        if(starView3 != null)
            starView3.setOnClickListener(v -> onStar3Click(v));

        starView4 = rootView.findViewById(R.id.star4);
        if(starView4 != null)
            starView4.setOnClickListener(v -> onStar4Click(v));

        starView5 = rootView.findViewById(R.id.star5);
        if(starView5 != null)
            starView5.setOnClickListener(v -> onStar5Click(v));

        Button rateBtn = rootView.findViewById(R.id.rateBtn);
        if(rateBtn != null)
            rateBtn.setOnClickListener(v -> onRateClick(v));

        ImageButton closeBtn = rootView.findViewById(R.id.btnClose);
        if(closeBtn != null)
            closeBtn.setOnClickListener(v -> onCloseClick(v));

        return rootView;
    }
}
