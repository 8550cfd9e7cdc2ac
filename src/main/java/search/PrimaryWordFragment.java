/*
 * Hosts the first word list: a search box, a clear button and a result list, with entries loaded
 * through LoadWordsTask in mode 0 and filtered through FilterWatcher in mode 0. Android calls
 * onCreate, then onCreateView, then onViewCreated, and each depends on what the earlier ones set.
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

public class PrimaryWordFragment extends Fragment {
    public DictionaryAdapter adapter;
    public AssetDatabaseHelper dbHelper;
    public ImageView clearButton;
    public EditText searchInput;
    public ListView resultList;
    /**
     * Shared with LoadWordsTask, which fills it, and FilterWatcher, which reads it; final so the
     * adapter built over it after loading keeps seeing the same list.
     */
    public final ArrayList<WordEntry> items = new ArrayList<>();
 

    /**
     * Uses the views set in onCreateView and the dbHelper set in onCreate, so both must have run
     * first or these calls throw NullPointerException.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Loading runs asynchronously, so a filter change can arrive before items is filled.
        new LoadWordsTask(0, this).execute(new Void[0]);
        resultList.setOnScrollListener(new ScrollListener(1, this));
        searchInput.addTextChangedListener(new FilterWatcher(0, this));
        clearButton.setOnClickListener(new ActionClickListener(6, this));
    }

    @Override
    final public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        dbHelper = new AssetDatabaseHelper(requireActivity().getApplication());
        }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View root = layoutInflater.inflate(R.layout.fragment_primary, viewGroup, false);
        resultList = (ListView) root.findViewById(R.id.resultList);
        searchInput = (EditText) root.findViewById(R.id.searchInput);
        clearButton = (ImageView) root.findViewById(R.id.clearButton);
        return root;
    }


}
