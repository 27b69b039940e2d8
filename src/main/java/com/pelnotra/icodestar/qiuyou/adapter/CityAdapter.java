/*
 * Turns a list of named cities into a sectioned list: a header row for each initial letter,
 * followed by that letter's cities. PinyinIndexer sorts the names and marks header entries.
 * buildDisplayItems then emits the rows, fills rowLabels with each row's letter, and fills
 * sectionIndex with a map from letter to header row. The map can drive a letter side bar, with -1
 * for letters that have no header. Rows are rendered with two layouts, told apart by the header id
 * -11.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.NamedItem;
import com.pelnotra.icodestar.qiuyou.model.PinYinItem;
import com.pelnotra.icodestar.qiuyou.util.PinyinIndexer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint({
    "ResourceAsColor"
})
public class CityAdapter extends BaseAdapter
{

    public CityAdapter()
    {
        displayItems = new ArrayList();
        sectionIndex = new HashMap();
        indexer = new PinyinIndexer();
        pinyinItems = new ArrayList();
        // Letters in order A to Z, used to give skipped letters their -1 entries in sectionIndex.
        String letters[] = new String[26];
        letters[0] = "A";
        letters[1] = "B";
        letters[2] = "C";
        letters[3] = "D";
        letters[4] = "E";
        letters[5] = "F";
        letters[6] = "G";
        letters[7] = "H";
        letters[8] = "I";
        letters[9] = "J";
        letters[10] = "K";
        letters[11] = "L";
        letters[12] = "M";
        letters[13] = "N";
        letters[14] = "O";
        letters[15] = "P";
        letters[16] = "Q";
        letters[17] = "R";
        letters[18] = "S";
        letters[19] = "T";
        letters[20] = "U";
        letters[21] = "V";
        letters[22] = "W";
        letters[23] = "X";
        letters[24] = "Y";
        letters[25] = "Z";
        alphabet = letters;
        extraItems = new ArrayList();
    }

    // Sorts the current names array and stores the result in pinyinItems. rowLabels is sized to
    // match, since buildDisplayItems writes one label per sorted entry.
    private void buildIndex(int count, boolean firstFlag, boolean secondFlag)
    {
        pinyinItems = indexer.sortAndIndex(names, count, firstFlag, secondFlag);
        rowLabels = new String[pinyinItems.size()];
        indexTitles = indexer.getIndexTitles();
    }

    // Names are copied in list order, so each sorted entry's position indexes straight back into
    // cities.
    private ArrayList buildItems(ArrayList cities)
    {
        ArrayList result = new ArrayList();
        if(cities != null)
        {
            names = new String[cities.size()];
            for(int i = 0; i < cities.size(); i++)
                names[i] = ((NamedItem)cities.get(i)).getName();

            buildIndex(cities.size(), true, false);
            result.addAll(buildDisplayItems(cities));
        }
        return result;
    }

    // Walks the sorted entries. An entry with position -1 is a header and becomes a NamedItem with
    // id -11. Every letter before that header that has not yet been seen gets -1, and the header's
    // letter gets its row index. For example, headers A at row 0 and C at row 3 give A→0, B→-1 and
    // C→3. Heads are expected to be uppercase A–Z in ascending order. Letters after the last
    // header get no entry.
    private ArrayList buildDisplayItems(ArrayList cities)
    {
        ArrayList result = new ArrayList();
        int letter = 0;
        for(int j = 0; j < pinyinItems.size(); j++)
        {
            if(((PinYinItem)pinyinItems.get(j)).getPosition() == -1)
            {
                String head = ((PinYinItem)pinyinItems.get(j)).getHead();
                result.add(new NamedItem(-11, head));
                // letters without entries are marked with -1
                for(; !alphabet[letter].equals(head); letter++)
                    sectionIndex.put(alphabet[letter], -1);

                sectionIndex.put(head, j);
                letter++;
            } else
            {
                result.add(cities.get(((PinYinItem)pinyinItems.get(j)).position));
            }
            // Every row, whether header or city, is labelled with its letter.
            rowLabels[j] = ((PinYinItem)pinyinItems.get(j)).getHead();
        }
        return result;
    }

    public HashMap getSectionIndex()
    {
        return sectionIndex;
    }

    public void setItems(ArrayList cities)
    {
        // A null list leaves the current rows unchanged.
        if(cities != null)
            displayItems = buildItems(cities);
    }

    public ArrayList getDisplayItems()
    {
        return displayItems;
    }

    @Override
    public int getCount()
    {
        return displayItems.size();
    }

    @Override
    public Object getItem(int i)
    {
        return displayItems == null ? null : displayItems.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return 0L;
    }

    @Override
    public int getItemViewType(int i)
    {
        // Rows built from headers carry id -11 and use view type 0; city rows use type 1.
        if(((NamedItem)displayItems.get(i)).getId() == -11)
            return 0;
        else
            return 1;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent)
    {
        CityViewHolder holder;
        if(view == null)
        {
            holder = new CityViewHolder(this);
            if(getItemViewType(i) == 0)
            {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.citylist_letter_item, null);
                holder.label = (TextView)view.findViewById(R.id.citylist_letter);
            } else
            {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.citylist_item, null);
                holder.label = (TextView)view.findViewById(R.id.citylist_name_tv);
            }
            view.setTag(holder);
        } else
        {
            holder = (CityViewHolder)view.getTag();
        }
        // The background is set on every bind because recycled rows may previously have been
        // headers. Headers get the common background and cities a transparent one.
        if(((NamedItem)displayItems.get(i)).getId() != -11)
            holder.label.setBackgroundResource(R.color.transparent);
        else
            holder.label.setBackgroundResource(R.color.common_bg);
        holder.label.setText(((NamedItem)displayItems.get(i)).getName());
        return view;
    }

    @Override
    public int getViewTypeCount()
    {
        return 2;
    }

    private ArrayList displayItems;
    // Maps each letter to its header row, or to -1 when the letter has no header.
    public HashMap sectionIndex;
    private PinyinIndexer indexer;
    private List pinyinItems;
    String alphabet[];
    public ArrayList extraItems;
    public String names[];
    public String rowLabels[];
    public String indexTitles[];
}
