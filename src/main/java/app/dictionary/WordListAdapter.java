/*
 * Turns each FavoriteWordRecord in the backing list into a row showing its two text values, and
 * gives the row and its icon listeners that receive this adapter, the record and a kind number
 * derived from mode. The constructor creates the TextToSpeech engine with the adapter as its init
 * listener, so onInit runs once the engine reports its status.
 */
package app.dictionary;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jaltazo.siltignadictionary.R;

import java.util.ArrayList;
import java.util.Locale;

import model.FavoriteWordRecord;

/**
 * Lists saved words: favourites (mode 0, listener kind 2) or recent words (mode 1, kind 3). A row
 * opens its definition screen and its icon speaks it. The adapter is its own TextToSpeech init
 * listener.
 */
public final class WordListAdapter extends ArrayAdapter implements TextToSpeech.OnInitListener {
    public final int mode;
    public int layoutId;
    public Context context;
    public ArrayList items;
    public Intent intent;
    public final TextToSpeech tts;

    public WordListAdapter(Context context, int layoutId, ArrayList items) {
        // Defaults to mode 0, so rows get listener kind 2.
        this(context, layoutId, items, 0);
    }

    public WordListAdapter(Context context, int layoutId, ArrayList items, int mode) {
        super(context, layoutId, items);
        this.mode = mode;
        this.layoutId = layoutId;
        this.context = context;
        this.items = items;
        // The engine reports its status through onInit below, which reads tts to set the language.
        this.tts = new TextToSpeech(context, this);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given and inflates layoutId only otherwise;
        // attachToRoot is false because the list adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        FavoriteWordRecord record = (FavoriteWordRecord) items.get(position);
        ((TextView) convertView.findViewById(R.id.rowWord)).setText(record.value);
        ((TextView) convertView.findViewById(R.id.rowDetail)).setText(record.value2);
        // Any mode other than 0 gives kind 3, for example mode 1 or mode 5.
        int kind = mode == 0 ? 2 : 3;
        // Listeners are replaced on every bind, so a recycled row does not keep the record of the
        // position it showed before.
        convertView.findViewById(R.id.rowSpeak).setOnClickListener(new ItemClickListener(this, record, kind));
        convertView.setOnClickListener(new OpenDefinitionListener(this, record, kind));
        return convertView;
    }

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }
    }
}
