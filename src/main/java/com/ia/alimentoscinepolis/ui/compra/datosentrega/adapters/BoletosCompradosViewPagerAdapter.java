/*
 * Pages through a list of Delivery entries, one inflated card per page showing title, cinema,
 * date, time, tickets, room, seat and a poster loaded by Glide. A tap on a card hands that entry
 * to the BoletoSelectedListener given at construction. The adapter keeps the caller's list itself,
 * so update rewrites that list in place. Because getItemPosition reports every page as gone, the
 * ViewPager then rebuilds all pages.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.models.BoletoSelectedListener;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.utils.DateUtil;

import java.util.List;

public class BoletosCompradosViewPagerAdapter extends PagerAdapter {
    // Declare Variables
    private Context context;
    /**
     * This is the list passed to the constructor, not a copy, so changes made by update are seen
     * by any other holder of it.
     */
    private List<Delivery> items;
    private BoletoSelectedListener mOnBoletoSelected;

    public BoletosCompradosViewPagerAdapter(Context context, List<Delivery> boletosList, BoletoSelectedListener listener) {
        this.context = context;
        this.items = boletosList;
        this.mOnBoletoSelected = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the view itself, so identity comparison
        // matches them; the cast requires the layout root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Inflated without attaching because PagerAdapter requires instantiateItem to add its page
        // to the container itself, done below.
        View v = LayoutInflater.from(context).inflate(R.layout.item_boleto_datos_entrega, container, false);

        ImageView imgPoster = (ImageView) v.findViewById(R.id.cover_imageview);
        TextView tvTitulo = (TextView) v.findViewById(R.id.movie_title_textview);
        TextView tvCinema = (TextView) v.findViewById(R.id.complex_name_textview);
        TextView tvFechaFuncion = (TextView) v.findViewById(R.id.date_textview);
        TextView tvHoraFuncion = (TextView) v.findViewById(R.id.time_textview);
        TextView tvBoletos = (TextView) v.findViewById(R.id.boletos_tv);
        TextView tvSala = (TextView) v.findViewById(R.id.room_number);
        TextView tvAsientos = (TextView) v.findViewById(R.id.asientos_tv);

        final Delivery boleto = items.get(position);
        tvTitulo.setText(boleto.getNombrePelicula());
        tvCinema.setText(boleto.getNombreCinema());
        tvFechaFuncion.setText(DateUtil.getDateComingSoonComplete(boleto.getHoraFuncionOriginalFormat()));
        tvHoraFuncion.setText(DateUtil.getShowTime(boleto.getHoraFuncionOriginalFormat()));
        tvBoletos.setText(boleto.getTickets());
        tvSala.setText(boleto.getNumeroSala());
        tvAsientos.setText(boleto.getAsiento());

        Glide.with(context)
                .load(boleto.getPoster())
                .asBitmap()
                .placeholder(R.drawable.vertical_small)
                .error(R.drawable.vertical_small)
                .into(imgPoster);

        // The final boleto captured here ties each page's click to the Delivery at its own
        // position.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnBoletoSelected.onBoletoSelected(boleto);
            }
        });

        container.addView(v);

        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and re-instantiate every page on
        // notifyDataSetChanged, which lets update refresh pages already built.
        return POSITION_NONE;
    }

    /**
     * Clears before copying, so the argument must be a different list from the one held; passing
     * the same list would leave it empty.
     */
    public void update(List<Delivery> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

}
