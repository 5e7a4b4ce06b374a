package com.ia.alimentoscinepolis.utils;

import android.content.Context;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;

import java.util.Currency;
import java.util.Locale;

/**
 * Money strings and tax labels of the food module, from the stored "current.*" preferences.
 */
public class CurrencyUtils {

    /**
     * Formats with the pattern of R.string.currency_es, so decimals and symbol come from that
     * resource.
     */
    public static String foatToMoney(Context context, float amount) {
        return String.format(context.getString(R.string.currency_es), amount);
    }

    /**
     * Only the exact value "IGIC" of "current.tax" picks the variant label.
     */
    public static String typeTax(Context context) {
        String tax = App.getInstance().getPrefs().getString("current.tax", "");
        return context.getString(tax.equals("IGIC") ? R.string.total_label_tax_variation : R.string.total_label_tax);
    }

    /**
     * The ISO 4217 code of the stored country's currency ("ES" gives "EUR"); euros when the
     * country is unknown.
     */
    public static String getCurrencyISO() {
        String country = App.getInstance().getPrefs().getString("current.country", "ES");
        try {
            return Currency.getInstance(new Locale("es", country)).getCurrencyCode();
        } catch (IllegalArgumentException | NullPointerException e) {
            return "EUR";
        }
    }
}
