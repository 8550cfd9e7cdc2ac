/*
 * Hosts the second word list, using mode 1 for both LoadWordsTask and FilterWatcher, which selects
 * the helper's enCode table and lowercased words. Android runs onCreate, onCreateView and
 * onViewCreated in that order, so the database helper is built first, then the views, and only
 * then are loading, scrolling, filtering and the clear button wired up.
 */
package search;

import listeners.ActionClickListener;

import androidx.fragment.app.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.jaltazo.siltignadictionary.R;

import app.database.AssetDatabaseHelper;
import app.dictionary.DictionaryAdapter;

import java.util.ArrayList;

import model.WordEntry;

import scroll.ScrollListener;

public class SecondaryWordFragment extends Fragment {
    /**
     * Replaced after loading and on every filter change; the list view shows whichever adapter was
     * set last.
     */
    public DictionaryAdapter adapter;
    public AssetDatabaseHelper dbHelper;
    public ImageView clearButton;
    public EditText searchInput;
    public ListView resultList;
    /**
     * Filled off the main thread by LoadWordsTask and scanned by FilterWatcher on each edit.
     */
    public final ArrayList<WordEntry> items = new ArrayList<>();

    /**
     * Needs the views from onCreateView and the dbHelper from onCreate, or these calls throw
     * NullPointerException.
     * Loading starts before the filter is attached.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        new LoadWordsTask(1, this).execute(new Void[0]);
        resultList.setOnScrollListener(new ScrollListener(2, this));
        searchInput.addTextChangedListener(new FilterWatcher(1, this));
        clearButton.setOnClickListener(new ActionClickListener(7, this));
    }

    @Override
    final public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireActivity throws IllegalStateException if the fragment is not attached.
        dbHelper = new AssetDatabaseHelper(requireActivity().getApplication());
        }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View root = layoutInflater.inflate(R.layout.fragment_secondary, viewGroup, false);
        resultList = (ListView) root.findViewById(R.id.resultList);
        searchInput = (EditText) root.findViewById(R.id.searchInput);
        clearButton = (ImageView) root.findViewById(R.id.clearButton);
        return root;
    }


}
