/*
 * Builds a ListView in code with one simple_list_item_1 row per entry of the licenses string
 * array. No layout file is inflated, and the list does not react to taps.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.elmedex.terrariamodmaster.R;

/** The libraries the app ships, each with its licence. */
public class LicensesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.licenses)));
        return list;
    }
}
