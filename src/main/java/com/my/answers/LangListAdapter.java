/*
 * Turns parallel arrays of language names, codes and flag images into list rows, one row per name.
 * getView recycles row views through a ViewHolder kept in each view's tag. It then paints the row
 * as selected or not by comparing the row's code with the "lang" value saved in the "Lang"
 * preferences. When no such preferences file exists yet, it highlights the first row instead.
 */
package com.my.answers;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class LangListAdapter extends BaseAdapter {

    Context context;
    /**
     * list_value and list_image are read at the same positions as list_lang, so each must hold at
     * least as many entries as list_lang.
     */
    String[] list_lang, list_value;
    int[] list_image;
    LayoutInflater inflater;

    public LangListAdapter(Context context, String[] list_lang, String[] list_value, int[] list_image) {
        this.context = context;
        this.list_lang = list_lang;
        this.list_value = list_value;
        this.list_image = list_image;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return list_lang.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, rather than an element of any array.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        View vi = view;
        // A null view means there is no row to recycle, so one is inflated and its child views are
        // cached in a ViewHolder; later calls then skip findViewById.
        if (view == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the row root's layout attributes are not resolved
            // against the list.
            vi = inflater.inflate(R.layout.country_itemlist, null);
            holder.txt_countryName = (TextView) vi.findViewById(R.id.country_name);
            holder.imageView = (ImageView) vi.findViewById(R.id.image);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Highlight the saved language, or the first entry when nothing has been saved yet
        if (new File(context.getApplicationInfo().dataDir, "shared_prefs/Lang.xml").exists()) {
            // The file check above stands in for "a language was saved before".
            SharedPreferences pref = context.getSharedPreferences("Lang", Context.MODE_PRIVATE);
            // Read on every getView call, so a newly saved language shows up the next time rows
            // are redrawn.
            String selectedLang = pref.getString("lang", null);
            // Both colours are set in every branch because a recycled row keeps whatever colours
            // its previous position left. For example, with "fr" saved, only the row whose
            // list_value is "fr" turns maroon with white text.
            if (selectedLang.equals(list_value[position])) {
                holder.txt_countryName.setBackgroundColor(context.getResources().getColor(R.color.colorMaroon));
                holder.txt_countryName.setTextColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                holder.txt_countryName.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                holder.txt_countryName.setTextColor(context.getResources().getColor(R.color.colorBlack));
            }
        } else {
            if (position == 0) {
                holder.txt_countryName.setBackgroundColor(context.getResources().getColor(R.color.colorMaroon));
                holder.txt_countryName.setTextColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                holder.txt_countryName.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                holder.txt_countryName.setTextColor(context.getResources().getColor(R.color.colorBlack));
            }
        }
        // String concatenation turns a null entry into the text "null" instead of throwing.
        holder.txt_countryName.setText("" + list_lang[position]);
        holder.imageView.setImageResource(list_image[position]);
        return vi;
    }

    private class ViewHolder {

        TextView txt_countryName = null;
        ImageView imageView;
    }
}
