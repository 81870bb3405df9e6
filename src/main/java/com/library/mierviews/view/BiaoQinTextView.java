/*
 * Shows text in which registered keywords are swapped for inline emoji images. Keyword and
 * drawable-id lists are appended through addList; setPicText rewrites each keyword into an HTML
 * img tag whose source is the numeric resource id and parses the result with Html.fromHtml, whose
 * image getter turns that id back into a scaled drawable.
 */
package com.library.mierviews.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BiaoQinTextView extends TextView {
    Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable d;
            try {
                // A source that is not a number or names no resource yields null instead of
                // throwing out of the parse.
                int id = Integer.parseInt(source);
                d = getResources().getDrawable(id);
            } catch (NumberFormatException | Resources.NotFoundException e) {
                return null;
            }
            if (d != null) {
                float rate = 0.8f;
                // Scales to 80% of the intrinsic size: a 60x60 drawable is drawn at 48x48.
                d.setBounds(0, 0, (int) (d.getIntrinsicWidth() * rate), (int) (d.getIntrinsicHeight() * rate));
            }
            return d;
        }
    };
    List<String> keywords;
    List<Integer> imageIds;

    public BiaoQinTextView(Context context) {
        super(context);
    }

    public BiaoQinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addList(List<String> names, List<Integer> resourcesId) {
        // Both lists are created together on first use; later calls keep appending, so names and
        // ids must be passed in matching order.
        if (keywords == null || imageIds == null) {
            keywords = new ArrayList<>();
            imageIds = new ArrayList<>();
        }
        keywords.addAll(names);
        imageIds.addAll(resourcesId);
    }

    public void setPicText(CharSequence text) {
        CharSequence converted = text;
        if (keywords != null && imageIds != null) {
            // Pairs only up to the shorter list; if that count is zero, the text is set as given
            // with no HTML parsing.
            int l = keywords.size() > imageIds.size() ? imageIds.size() : keywords.size();
            String temp = text.toString();
            for (int i = 0; i < l; i++) {
                temp = temp.replace(keywords.get(i), "<img src ='" + imageIds.get(i) + "'/>");
                converted = Html.fromHtml(temp, imageGetter, null);
            }
        } else {
            converted = Html.fromHtml(text.toString());
        }
        super.setText(converted);
    }
}
