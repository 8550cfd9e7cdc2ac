/*
 * Filters one of three word-list fragments as the user types: each text change scans the
 * fragment's loaded items for entries whose word starts with the lowercased, trimmed query, then
 * puts a new adapter over that subset into the fragment's result list. The mode field picks which
 * fragment class the host is cast to and is also passed to the adapter, so mode and host must
 * match or the cast throws ClassCastException. It reads the items list that LoadWordsTask fills,
 * so matches come only from entries loaded by the time of the edit.
 */
package search;

import androidx.fragment.app.Fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.base.ActivityHost;
import app.dictionary.DictionaryAdapter;

import java.util.ArrayList;

import model.WordEntry;

public final class FilterWatcher implements TextWatcher {
    /**
     * 0 selects PrimaryWordFragment, 1 SecondaryWordFragment, and any other value
     * TertiaryWordFragment in onTextChanged.
     */
    public final int mode;
    public final Fragment fragment;
    public FilterWatcher(int mode, Fragment host) {
        this.mode = mode;
        fragment = host;
    }

    private final void onEditAfter(Editable editable) {

    }

    private final void onEditPending(Editable editable) {

    }

    private final void onEditDone(Editable editable) {

    }

    private final void onChangeBefore(int start, int count, int after, CharSequence text) {

    }

    private final void onChangeDuring(int start, int count, int after, CharSequence text) {

    }

    private final void onChangeAfter(int start, int count, int after, CharSequence text) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch(mode) {
        case 0:
       {
      PrimaryWordFragment fr = (PrimaryWordFragment) fragment;
       // Button visibility is decided on the raw text while the filter uses the trimmed text, so
       // typing two spaces shows the clear button yet the query becomes "" and every entry
       // matches.
       if (text.toString().equalsIgnoreCase("")) {
            fr.clearButton.setVisibility(View.GONE);
        } else {
            fr.clearButton.setVisibility(View.VISIBLE);
       }
        // Example: with words "abba", "abc" and "bad", the input " AB " gives the query "ab" and
        // the list [abba, abc]. Only the query is lowercased; word is compared as stored, so an
        // entry with capitals needs them lowercased when it is loaded.
        String lowerCase = text.toString().toLowerCase().trim();
        ArrayList arrayList = new ArrayList();
        int index = 0;
        int size = fr.items.size();
        while (index < size) {
            WordEntry wordEntry = (WordEntry) fr.items.get(index);
            index++;
            if (wordEntry.word.startsWith(lowerCase)) {
                arrayList.add(wordEntry);
            }
        }
           // A fresh list and adapter are built on every keystroke rather than filtering the
           // existing adapter, and the third argument repeats the mode.
           DictionaryAdapter dictionaryAdapter = new DictionaryAdapter((ActivityHost) fr.getActivity(), arrayList, 0);
        fr.adapter = dictionaryAdapter;
        fr.resultList.setAdapter(dictionaryAdapter);
        fr.adapter.notifyDataSetChanged();
        return;
       }
        case 1:
       {
            SecondaryWordFragment fr = (SecondaryWordFragment) fragment;
       if (text.toString().equalsIgnoreCase("")) {
            fr.clearButton.setVisibility(View.GONE);
        } else {
            fr.clearButton.setVisibility(View.VISIBLE);
       }
        String lowerCase = text.toString().toLowerCase().trim();
        ArrayList arrayList = new ArrayList();
        int index = 0;
        int size = fr.items.size();
        while (index < size) {
            WordEntry wordEntry = (WordEntry) fr.items.get(index);
            index++;
            if (wordEntry.word.startsWith(lowerCase)) {
                arrayList.add(wordEntry);
            }
        }
          DictionaryAdapter dictionaryAdapter = new DictionaryAdapter((ActivityHost) fr.getActivity(), arrayList, 1);
        fr.adapter = dictionaryAdapter;
        fr.resultList.setAdapter(dictionaryAdapter);
        fr.adapter.notifyDataSetChanged();
        return;
      }
        default:
       {
            TertiaryWordFragment fr = (TertiaryWordFragment) fragment;
       if (text.toString().equalsIgnoreCase("")) {
            fr.clearButton.setVisibility(View.GONE);
        } else {
            fr.clearButton.setVisibility(View.VISIBLE);
       }
        String lowerCase = text.toString().toLowerCase().trim();
        ArrayList arrayList = new ArrayList();
        int index = 0;
        int size = fr.items.size();
        while (index < size) {
            WordEntry wordEntry = (WordEntry) fr.items.get(index);
            index++;
            if (wordEntry.word.startsWith(lowerCase)) {
                arrayList.add(wordEntry);
            }
        }
          DictionaryAdapter dictionaryAdapter = new DictionaryAdapter((ActivityHost) fr.getActivity(), arrayList, 2);
        fr.adapter = dictionaryAdapter;
        fr.resultList.setAdapter(dictionaryAdapter);
        fr.adapter.notifyDataSetChanged();
        return;
      }
      }
    }


}
