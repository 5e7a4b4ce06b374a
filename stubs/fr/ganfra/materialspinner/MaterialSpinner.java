// Stand-in for the material-spinner library (no registry serves it): a Spinner whose position 0 is the hint, when the layout gives one; the app's items then start at position 1.
package fr.ganfra.materialspinner;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

public class MaterialSpinner extends AppCompatSpinner {

    private CharSequence hint;

    /**
     * The hint is the layout's ms_hint attribute, text or string resource.
     */
    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("ms_hint".equals(attrs.getAttributeName(i))) {
                int resId = attrs.getAttributeResourceValue(i, 0);
                hint = resId != 0 ? context.getText(resId) : attrs.getAttributeValue(i);
            }
        }
    }

    /** Without a hint the app's items keep their own positions. */
    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(hint == null ? adapter : new HintAdapter(adapter));
    }

    /** The app's adapter behind the hint at position 0. */
    private class HintAdapter extends BaseAdapter {

        private final SpinnerAdapter adapter;

        HintAdapter(SpinnerAdapter adapter) {
            this.adapter = adapter;
        }

        /** The spinner also follows the app's adapter, whose lists change after loading. */
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            super.registerDataSetObserver(observer);
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            super.unregisterDataSetObserver(observer);
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? hint : adapter.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position == 0 ? -1 : adapter.getItemId(position - 1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(parent) : adapter.getView(position - 1, null, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(parent) : adapter.getDropDownView(position - 1, null, parent);
        }

        private View hintView(ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            view.setText(hint);
            return view;
        }
    }
}
