/*
 * Holds four parallel lookup arrays for a language list: index i of each array describes the same
 * entry. For example, index 1 pairs "1", "br", "Brazilian" and flag_brazil. Each array has 24
 * entries, and code that indexes one array by a position taken from another depends on the lengths
 * staying equal.
 */
package com.my.answers;

public class HelperClass {

    public static String[] id_list = {"0","1","17","12","16","10","2","3","14","20","11","18","9","6","13","15","5","22","8","13","19","4","7","21"};
    /**
     * Order must match lang_list and flag_list; reordering one array without the others pairs
     * names with the wrong code or flag.
     */
    public static String[] value_list = {"en","br","sp","de","gb","es","fr","fil","it","pt","mx","sv","ar","tn","au","in","zh","ma","el","iw","hi","ru","tr","pk"};
    public static String[] lang_list = {"English", "Brazilian", "Castellano", "Deutsche", "English UK", "Español", "Français", "Filipino", "Italiano", "Português", "Spanish", "Swedish - Svenska", "Arabic - عربي", "Arabīyah - العربية", "Australian - Eng", "Baˈhasa Indoneˈsia", "Chinese - 中文", "Darija - دارجة", "Greek - ελληνικά", "Hebrew - עברית", "Hindi - हिन्दी", "Russian - Русский", "Turkish - Türkçe", "Urdu - اردو"};
    public static int[] flag_list = {R.drawable.flag_us,R.drawable.flag_brazil,R.drawable.flag_ar,R.drawable.flag_germany,R.drawable.flag_uk,R.drawable.flag_spain,R.drawable.flag_france,R.drawable.flag_philippines,
            R.drawable.flag_italy,R.drawable.flag_portugal,R.drawable.flag_mexico,R.drawable.flag_sweden,R.drawable.flag_ua,R.drawable.flag_tunisia,R.drawable.flag_australia,R.drawable.flag_indonesia,R.drawable.flag_china,R.drawable.flag_morocco,R.drawable.flag_greece,R.drawable.flag_heb,R.drawable.flag_india,R.drawable.flag_ru,R.drawable.flag_turkey,R.drawable.flag_pakistan};

}
