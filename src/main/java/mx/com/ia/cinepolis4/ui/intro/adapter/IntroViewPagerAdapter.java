/*
 * Supplies the four pages of the intro tutorial slider. The constructor loads titles and HTML
 * descriptions from string arrays and fixes one drawable per page. instantiateItem inflates a
 * page, fills it from the three lists at the same position, adds it to the pager container and
 * returns the view itself as the page key. isViewFromObject and destroyItem rely on that key. Taps
 * are forwarded to the registered listener with the page index and are also reported as a page
 * view.
 */
package mx.com.ia.cinepolis4.ui.intro.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ia.alimentoscinepolis.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mx.com.ia.cinepolis4.R;

public class IntroViewPagerAdapter extends PagerAdapter {

    private Activity context;
    private final ArrayList<Integer> imagenes = new ArrayList<>();
    private List<String> titulos;
    private List<String> descripciones;

    /**
     * Must be set before any page is tapped, because the click handler calls it without a null
     * check.
     */
    private CustomClickListener myClickListener;

    public void setMyClickListener(CustomClickListener customClickListener) {
        this.myClickListener = customClickListener;
    }

    public interface CustomClickListener {
        void onClick(int position);
    }

    public IntroViewPagerAdapter(Activity context) {
        this.context = context;
        // Each string array needs at least getCount() entries, since instantiateItem indexes them
        // by page position.
        titulos = Arrays.asList(this.context.getResources().getStringArray(R.array.titulos_tutorial));
        descripciones = Arrays.asList(this.context.getResources().getStringArray(R.array.descripciones_tutorial));


        imagenes.clear();
        imagenes.add(R.drawable.step_2);
        imagenes.add(R.drawable.tutorial_phone_1);
        imagenes.add(R.drawable.step_3);
        imagenes.add(R.drawable.step_5);
    }

    @Override
    public int getCount() {
        // Fixed page count; it must match the four drawables added in the constructor and the
        // lengths of both string arrays.
        return 4;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity: instantiateItem returns the inflated view as the key, and
        // the cast expects the item layout's root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_slider_intro, container, false);

        ImageView imageView = (ImageView) v.findViewById(R.id.img_intro);
        TextView tvTitulo = (TextView) v.findViewById(R.id.tv_title);
        TextView tvDescripcion = (TextView) v.findViewById(R.id.tv_description);

        imageView.setImageResource(imagenes.get(position));
        tvTitulo.setText(titulos.get(position));
        tvDescripcion.setText(Html.fromHtml(descripciones.get(position)));

        // PagerAdapter leaves adding the page to the implementation; without this call the page
        // never appears in the pager.
        container.addView(v);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onClick(position);

                switch (position) {
                    case 0:
                        App.getInstance().getGaController().sendPage(context.getString(R.string.bienvenida_entradas));
                        break;
                    case 1:
                        App.getInstance().getGaController().sendPage(context.getString(R.string.bienvenida_alimentos));
                        break;
                    case 2:
                        App.getInstance().getGaController().sendPage(context.getString(R.string.bienvenida_metodo_pago));
                        break;
                    case 3:
                        App.getInstance().getGaController().sendPage(context.getString(R.string.bienvenida_cines));
                        break;
                    case 4:
                        App.getInstance().getGaController().sendPage(context.getString(R.string.bienvenida_perfil));
                        break;
                }
            }
        });

        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
