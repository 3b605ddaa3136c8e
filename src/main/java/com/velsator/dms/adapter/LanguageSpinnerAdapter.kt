/*
 * Feeds a Spinner with a list of languages, each shown with a flag. The closed spinner shows the
 * flag with the upper-cased language code, while the open dropdown shows the flag with the full
 * language name. Both views reuse the recycled view when one is passed in and pick the flag
 * through the same code-to-drawable lookup.
 */
package com.velsator.dms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.velsator.core.model.Language
import com.velsator.dms.R

class LanguageSpinnerAdapter(private val context: Context, private val languages: List<Language>) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return languages.size
    }

    override fun getItem(position: Int): Language {
        return languages[position]
    }

    /**
     * The position doubles as the row id, so ids follow list order rather than the language
     * itself.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        // A recycled view is reused as is; only a null convertView causes a new inflate.
        if (view == null) {
            view = inflater.inflate(R.layout.spinner_language_item, parent, false)
        }

        val language = languages[position]
        // The view is non-null here because the branch above inflates one whenever convertView was
        // null.
        val flagImageView = view!!.findViewById<ImageView>(R.id.ivFlag)
        val languageTextView = view.findViewById<TextView>(R.id.tvLanguage)

        // Set the flag icon based on language
        flagImageView.setImageResource(getLanguageFlag(language.code))
        // Set the upper-cased language code
        languageTextView.text = language.code.uppercase()

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            // The dropdown uses its own layout, which must also contain ivFlag and tvLanguage for
            // the lookups below.
            view = inflater.inflate(R.layout.spinner_language_dropdown_item, parent, false)
        }

        val language = languages[position]
        val flagImageView = view!!.findViewById<ImageView>(R.id.ivFlag)
        val languageTextView = view.findViewById<TextView>(R.id.tvLanguage)

        // Set the flag icon based on language
        flagImageView.setImageResource(getLanguageFlag(language.code))
        // Set the language name
        languageTextView.text = language.name

        return view
    }

    /**
     * Matching is exact and case-sensitive: "bn" gets flag_bn, while "EN" or "fr" fall through to
     * flag_en.
     */
    private fun getLanguageFlag(languageCode: String): Int {
        return when (languageCode) {
            "en" -> R.drawable.flag_en
            "hi" -> R.drawable.flag_hi
            "bn" -> R.drawable.flag_bn
            "es" -> R.drawable.flag_es
            else -> R.drawable.flag_en // Default flag
        }
    }
}
