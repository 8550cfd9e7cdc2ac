/*
 * Binds a list of WordEntry objects to rows of one shared layout in one of three styles, chosen by
 * the constant kind. Kind 0 shows word, meaning and category, kind 1 shows word and meaning only,
 * and any other value shows word, translation and category. Each getView call replaces the
 * adapter's history store and text-to-speech engine. It then attaches an ItemClickListener to the
 * icon and an OpenDefinitionListener to the row, both given the same code (4 for the default
 * style). Those listeners read tts and historyStore from this adapter when clicked, so they use
 * the instances made by the latest getView call, and onInit sets the engine's language once it is
 * ready.
 */
package app.dictionary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.database.AssetDatabaseHelper;
import app.database.WordListDatabaseHelper;

import com.jaltazo.siltignadictionary.R;

import app.base.ActivityHost;

import model.WordEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DictionaryAdapter extends ArrayAdapter implements TextToSpeech.OnInitListener {
    /**
     * Row style code, fixed at construction; getView also passes it to the click listeners, or 4
     * for the default style.
     */
    public final int kind;
    /**
     * Always R.layout.list_item_word, the same layout given to the superclass, so every style
     * inflates identical views and only fills or hides them differently.
     */
    public final int layoutRes;
    /**
     * Kept so getView can cast it to Activity for its layout inflater; that cast needs the host to
     * be an Activity.
     */
    public final Context context;
    /**
     * The same list reference given to ArrayAdapter; getCount and getItem read it directly.
     */
    public final List items;
    /**
     * Overwritten by OpenDefinitionListener with each intent it is about to start.
     */
    public Intent lastIntent;
    /**
     * Replaced on each getView call; OpenDefinitionListener checks and records recently opened
     * words through it.
     */
    public WordListDatabaseHelper historyStore;
    /**
     * Replaced on each getView call after the previous engine is shut down; ItemClickListener
     * speaks through it and onInit configures it.
     */
    public TextToSpeech tts;

    /**
     * The host becomes the adapter's context, and the list reference is kept here as well as
     * handed to ArrayAdapter.
     */
    public DictionaryAdapter(ActivityHost activityHost, ArrayList arrayList, int kind) {
        super(activityHost, R.layout.list_item_word, arrayList);
        this.kind = kind;
        this.layoutRes = R.layout.list_item_word;
        this.context = activityHost;
        this.items = arrayList;
    }

    /**
     * Every kind reports the full list size, so an empty list yields zero rows.
     */
    @Override
    public final int getCount() {
        switch (kind) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    /**
     * Each branch returns the element at position cast to WordEntry; a non-WordEntry element
     * throws ClassCastException, and an out-of-range position throws from the list.
     */
    @Override
    public final Object getItem(int position) {
        switch (kind) {
            case 0:
                return (WordEntry) items.get(position);
            case 1:
                return (WordEntry) items.get(position);
            default:
                return (WordEntry) items.get(position);
        }
    }

    /**
     * Every branch runs in the same order: refresh the helpers, inflate or reuse the row, fill its
     * text, then attach fresh listeners. Casting a recycled row's tag to this kind's holder works
     * because kind is final and each branch tags only the rows it inflates.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (kind) {
            case 0: {
                new AssetDatabaseHelper(getContext());
                // A new helper replaces the previous one; the row listener reads this field only
                // when clicked.
                historyStore = new WordListDatabaseHelper(getContext(), 1);
                // The old engine is shut down before the new one is assigned; the new engine
                // reports readiness through onInit.
                if (tts != null) {
                    tts.shutdown();
                }
                tts = new TextToSpeech(getContext(), this);
                DefinitionViewHolder viewHolder;
                // Views are looked up only when a row is inflated; reused rows take them from the
                // tag.
                if (convertView == null) {
                    convertView = ((Activity) context).getLayoutInflater().inflate(layoutRes, parent, false);
                    viewHolder = new DefinitionViewHolder();
                    viewHolder.title = convertView.findViewById(R.id.txvTitle);
                    viewHolder.subtitle = convertView.findViewById(R.id.txvSubtitle);
                    viewHolder.detail = convertView.findViewById(R.id.txvDetail);
                    viewHolder.image = convertView.findViewById(R.id.imgIcon);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (DefinitionViewHolder) convertView.getTag();
                }
                WordEntry item0 = (WordEntry) items.get(position);
                viewHolder.title.setText(item0.word);
                viewHolder.subtitle.setText(item0.meaning);
                // The category is wrapped in parentheses, so "noun" shows as "(noun)".
                viewHolder.detail.setText(new StringBuilder().append("(").append(item0.category).append(")"));
                // Code 0 makes the icon speak the word and the row open DefAmActivity.
                viewHolder.image.setOnClickListener(new ItemClickListener(this, item0, 0));
                convertView.setOnClickListener(new OpenDefinitionListener(this, item0, 0));
                break;
            }
            case 1: {
                new AssetDatabaseHelper(getContext());
                historyStore = new WordListDatabaseHelper(getContext(), 1);
                if (tts != null) {
                    tts.shutdown();
                }
                tts = new TextToSpeech(getContext(), this);
                CompactViewHolder viewHolder2;
                // Only freshly inflated rows look up their views and hide the detail view; reused
                // rows were already hidden when this branch inflated and tagged them.
                if (convertView == null) {
                    convertView = ((Activity) context).getLayoutInflater().inflate(layoutRes, parent, false);
                    viewHolder2 = new CompactViewHolder();
                    viewHolder2.title = convertView.findViewById(R.id.txvTitle);
                    viewHolder2.subtitle = convertView.findViewById(R.id.txvSubtitle);
                    ((TextView) convertView.findViewById(R.id.txvDetail)).setVisibility(View.GONE);
                    viewHolder2.icon = convertView.findViewById(R.id.imgIcon);
                    convertView.setTag(viewHolder2);
                } else {
                    viewHolder2 = (CompactViewHolder) convertView.getTag();
                }
                WordEntry item2 = (WordEntry) items.get(position);
                viewHolder2.title.setText(item2.word);
                viewHolder2.subtitle.setText(item2.meaning);
                // Code 1 makes the icon speak the word and the row open DefEnActivity.
                viewHolder2.icon.setOnClickListener(new ItemClickListener(this, item2, 1));
                convertView.setOnClickListener(new OpenDefinitionListener(this, item2, 1));
                break;
            }
            default: {
                new AssetDatabaseHelper(getContext());
                historyStore = new WordListDatabaseHelper(getContext(), 1);
                if (tts != null) {
                    tts.shutdown();
                }
                tts = new TextToSpeech(getContext(), this);
                ExpandedViewHolder viewHolder3;
                if (convertView == null) {
                    convertView = ((Activity) context).getLayoutInflater().inflate(layoutRes, parent, false);
                    viewHolder3 = new ExpandedViewHolder();
                    viewHolder3.title = convertView.findViewById(R.id.txvTitle);
                    viewHolder3.subtitle = convertView.findViewById(R.id.txvSubtitle);
                    viewHolder3.detail = convertView.findViewById(R.id.txvDetail);
                    viewHolder3.image = convertView.findViewById(R.id.imgIcon);
                    convertView.setTag(viewHolder3);
                } else {
                    viewHolder3 = (ExpandedViewHolder) convertView.getTag();
                }
                WordEntry item1 = (WordEntry) items.get(position);
                viewHolder3.title.setText(item1.word);
                // This style shows the translation, not the meaning, as the subtitle.
                viewHolder3.subtitle.setText(item1.translation);
                viewHolder3.detail.setText(new StringBuilder().append("(").append(item1.category).append(")"));
                // Code 4 reaches the default branch of both listeners: the icon speaks the
                // transliteration and the row opens DefSlActivity.
                viewHolder3.image.setOnClickListener(new ItemClickListener(this, item1, 4));
                convertView.setOnClickListener(new OpenDefinitionListener(this, item1, 4));
            }
        }
        return convertView;
    }

    /**
     * Called by the engine once it has finished starting. All three branches are identical:
     * success sets the engine language, with missing data or no support only logged, and any other
     * status logs an initialization failure with nothing else done.
     */
    @Override
    public final void onInit(int status) {
        switch (kind) {
            case 0:
                // Every kind uses US English.
                if (status == TextToSpeech.SUCCESS) {
                    int result = tts.setLanguage(Locale.US);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "This Language is not supported");
                    }
                } else {
                    Log.e("TTS", "Initilization Failed!");
                }
                break;
            case 1:
                if (status == TextToSpeech.SUCCESS) {
                    int result2 = tts.setLanguage(Locale.US);
                    if (result2 == TextToSpeech.LANG_MISSING_DATA || result2 == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "This Language is not supported");
                    }
                } else {
                    Log.e("TTS", "Initilization Failed!");
                }
                break;
            default:
                if (status == TextToSpeech.SUCCESS) {
                    int result3 = tts.setLanguage(Locale.US);
                    if (result3 == TextToSpeech.LANG_MISSING_DATA || result3 == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "This Language is not supported");
                    }
                } else {
                    Log.e("TTS", "Initilization Failed!");
                }
        }
    }
}
