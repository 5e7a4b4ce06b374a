package mx.com.ia.cinepolis4.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import mx.com.ia.cinepolis4.widgets.CinepolisTextView;

public class TextViewUtils {


    /**
     * Appends to the text already in textView. Blocks are separated by "\n\n", and each block
     * needs at least one "\n", otherwise lastIndexOf gives -1 and substring throws. The block's
     * last line is shown at 60% size in secondStyle. The rest of the block is shown in black in
     * firstStyle.
     */
    public static void switchTicketStyles(CinepolisTextView textView, String original,
                                          int firstStyle, int secondStyle) {
        String[] oringinalTextArray = original.split("\n\n");
        String lineBreakQuantity = "";
        String completeTicketIndex = "";
        String area = "";

        for (int i = 0, len = oringinalTextArray.length, orlen = len; i < len; i++ ) {
            // Every block except the last gets an extra newline. For example, "A\nB\n\nC\nD"
            // appends "A", then "\nB\n\n", then "C", then "\nD\n".
            lineBreakQuantity = (i + 1) < orlen ? "\n":"";

            completeTicketIndex = oringinalTextArray[i].substring(0,
                    oringinalTextArray[i].lastIndexOf("\n"));

            area = "\n" + oringinalTextArray[i].substring(
                    oringinalTextArray[i].lastIndexOf("\n") + 1,
                    oringinalTextArray[i].length()
            ) + "\n"+ lineBreakQuantity;

            StyleSpan firstStyleSpan = new StyleSpan(firstStyle);
            SpannableString firstSpan = new SpannableString(completeTicketIndex);
            firstSpan.setSpan(new ForegroundColorSpan(Color.BLACK),
                    0,
                    completeTicketIndex.length(),
                    0);
            firstSpan.setSpan(firstStyleSpan, 0, completeTicketIndex.length(), 0);
            textView.append(firstSpan);

            StyleSpan secondStyleSpan = new StyleSpan(secondStyle);
            SpannableString spannableString = new SpannableString(area);
            spannableString.setSpan(secondStyleSpan, 0, area.length(), 0);
            spannableString.setSpan(new RelativeSizeSpan(0.6f),0, area.length(), 0);

            textView.append(spannableString);
        }
    }
}
