/*
 * Renders one day's purchases, and lets the user delete a purchase from a popup menu. Each row is
 * either a movie ticket purchase, optionally with food, or a food-only order. onBindViewHolder
 * picks the layout by whether the purchase has a purchase id and fills in the text and images. It
 * also attaches a row tap to OnBoletoSelected and the menu icon to eliminarCompra. Deletion first
 * asks for confirmation. With a stored club token it reports the purchase to borradoRemoto.
 * Without one it removes the row locally, shows an undo Snackbar, and calls borradoLocal from the
 * Snackbar's dismiss callback unless undo was used.
 */
package mx.com.ia.cinepolis4.ui.boletos.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.ProductoCompra;

import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.boletos.OnBoletoSelected;
import mx.com.ia.cinepolis4.ui.boletos.model.BorradoComprasListener;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class MisComprasAdapter extends RecyclerView.Adapter<MisComprasAdapter.ViewHolder> {

    private Context context;
    /**
     * Stored as passed in; removeItem and addItem modify this list in place.
     */
    private List<Compra> boletosList;
    private OnBoletoSelected mOnBoletoSelected;
    private Snackbar snackbar;
    /**
     * Set when a local deletion is confirmed and cleared by undo; the dismiss callback reads it.
     * It is one field shared by every row of this adapter.
     */
    private boolean confirmDelete;
    private BorradoComprasListener borradoComprasListener;
    /**
     * Index of this day's row in ComprasPorDiaAdapter, passed back unchanged with every deletion
     * callback.
     */
    private int parentPosition;

    public MisComprasAdapter(Context context, List<Compra> boletosList, int parentPosition,
                             OnBoletoSelected listener, BorradoComprasListener borradoComprasListener) {
        this.context = context;
        this.boletosList = boletosList;
        this.mOnBoletoSelected = listener;
        this.borradoComprasListener = borradoComprasListener;
        this.parentPosition = parentPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_compra, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final Compra compra = boletosList.get(position);

        // A non-empty purchase id marks a ticket purchase; a null or empty one takes the else
        // branch and is shown as a food-only order.
        if (compra.getPurchaseId() != null && !compra.getPurchaseId().isEmpty()) {

            // Both branches set every visibility and the accent because holders are recycled and
            // may still show another purchase's layout.
            holder.llDatosBoletos.setVisibility(View.VISIBLE);
            holder.imgPoster.setVisibility(View.VISIBLE);
            holder.imgAlimentos.setVisibility(View.GONE);

            // TITULO DE LA PELICULA
            holder.movieTitleTexView.setText(compra.getTickets().getMovieName());

            // COMPLEJO Y FECHA
            holder.dateTextView.setText(DateUtil.getDateComingSoonComplete(compra.getTickets().getShowtime()));
            holder.timeTextView.setText(DateUtil.getDateComingSoonComplete3(compra.getTickets().getShowtime()));
            holder.complexNameTextView.setText(compra.getTickets().getCinemaName());
            holder.asientos_tv.setText(compra.getTickets().getSeats());
            // Screen is optional. When it is null, the field is cleared.
            if (compra.getTickets().getScreen() != null) {
                holder.sala_tv.setText(compra.getTickets().getScreen());
            } else {
                holder.sala_tv.setText("");
            }
            holder.boletos_tv.setText(compra.getTickets().getTickets());

            // The poster is loaded as a bitmap resized to 225 by 328 pixels, with the same
            // drawable shown while loading and on failure.
            Glide.with(context).load(compra.getTickets().getImageURL())
                    .asBitmap()
                    .fitCenter()
                    .placeholder(R.drawable.clasicos)
                    .override(225, 328)
                    .error(R.drawable.clasicos)
                    .into(holder.imgPoster);
            // Food appears on a ticket only when a non-empty transaction number and a non-empty
            // order both exist. For example, a ticket with a transaction number but an empty order
            // list gets the plain ticket accent and a hidden food block.
            if (compra.getTransactionNumber() != null && !compra.getTransactionNumber().isEmpty()
                    && !compra.getOrden().isEmpty()) {
                holder.imgAccent.setImageResource(R.drawable.tkfood_accent);
                holder.llDatosAlimentos.setVisibility(View.VISIBLE);
                holder.tvTitleAlimentos.setText(context.getString(R.string.label_alimentos));
                holder.tvDescripcionAlimentos.setText(getFoodDescription(compra.getOrden()));
            } else {
                holder.imgAccent.setImageResource(R.drawable.boleto_accent);
                holder.llDatosAlimentos.setVisibility(View.GONE);
            }
        } else {
            holder.llDatosBoletos.setVisibility(View.GONE);
            holder.imgPoster.setVisibility(View.GONE);
            holder.imgAlimentos.setVisibility(View.VISIBLE);
            holder.imgAccent.setImageResource(R.drawable.food_accent);
            holder.llDatosAlimentos.setVisibility(View.VISIBLE);
            holder.tvTitleAlimentos.setText(context.getString(R.string.label_tu_orden));
            holder.tvDescripcionAlimentos.setText(getFoodDescription(compra.getOrden()));

            // The image of the first product in the order stands for the whole food order.
            Glide.with(context)
                    .load(compra.getOrden().get(0).getImageURL())
                    .placeholder(R.drawable.img_generico_individual)
                    .fitCenter()
                    .animate(android.R.anim.fade_in)
                    .error(R.drawable.img_generico_individual)
                    .into(holder.imgAlimentos);
        }

        // The lambda captures this bind's compra, and each rebind replaces the listener, so a tap
        // always reports the purchase currently shown.
        holder.itemView.setOnClickListener(view -> mOnBoletoSelected.onBoletoSelected(compra));

        holder.imgMenu.setOnClickListener(view -> {
            // The menu is built anew on each tap and anchored to the menu icon; only borrar_compra
            // is handled, and other items return false so the click is not consumed.
            PopupMenu popup = new PopupMenu(context, holder.imgMenu);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.menu_item_compra, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.borrar_compra:
                            // position is the one captured at bind time and serves as the index
                            // both for removal and for reinsertion on undo.
                            eliminarCompra(compra, position, holder.mainContent);
                            return true;

                        default:
                            return false;
                    }
                }
            });

            popup.show();
        });
    }

    @Override
    public int getItemCount() {
        return boletosList.size();
    }

    // Obtiene un Elemento por su posición en la lista
    public Compra getItem(int position) {
        return boletosList.get(position);
    }

    /**
     * Returns the adapter's own list field itself.
     */
    public List<Compra> getItems() {
        return boletosList;
    }

    // Elimina un Elemento de la lista
    public void removeItem(int position) {
        boletosList.remove(position);
        // removeItem and addItem refresh the whole list rather than a single item, so every row is
        // rebound and captures its current position again.
        notifyDataSetChanged();
    }

    public void addItem(Compra boletos, int position) {
        boletosList.add(position, boletos);
        notifyDataSetChanged();
    }

    /**
     * Joins product names with ", " and trims the trailing separator. For example, products A and
     * B build "A, " then "A, B, " and return "A, B". An empty list returns the empty string.
     */
    private String getFoodDescription(List<ProductoCompra> productos) {
        String description = "";
        for (ProductoCompra prducto : productos) {
            description = description.concat(prducto.getName() + ", ");
        }
        if (description.endsWith(", ")) {
            description = description.substring(0, description.length() - 2);
        }
        return description;
    }

    /**
     * Shows a yes/cancel question using the confirmar_borrado text; only the positive choice
     * starts a deletion.
     */
    private void eliminarCompra(final Compra compra, final int position, final LinearLayout mainContent) {
        DialogBuilder.showQuestionDialog(context.getString(R.string.confirmar_borrado),
                context.getString(R.string.si),
                context.getString(R.string.cancel),
                context,
                false,
                new DialogBuilder.AlertAction() {
                    @Override
                    public void PositiveMethod(DialogInterface dialog, int id) {
                        confirmDelete = true;
                        // The stored club token, read with "" as its default, chooses the path. An
                        // empty one means a local deletion with undo. Any other value hands the
                        // purchase to borradoRemoto and leaves this list untouched here.
                        String tokenClub = CinepolisApplication.getInstance()
                                .getPreferences().getString("clubcinepolisid.token", "");

                        if (TextUtils.isEmpty(tokenClub)) {
                            // The row disappears at once, while compra is kept by the callbacks
                            // below so that undo can reinsert it.
                            removeItem(position);
                            snackbar = Snackbar.make(mainContent, context.getString(R.string.boleto_eliminado), Snackbar.LENGTH_LONG)
                                    .setAction(context.getString(R.string.deshacer), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The flag is cleared and the purchase reinserted at
                                            // the same position. The dismiss callback skips
                                            // borradoLocal because of the action event.
                                            confirmDelete = false;
                                            addItem(compra, position);
                                        }
                                    });
                            // Each confirmed deletion gets its own Snackbar and callback, so the
                            // callback reports the compra and parentPosition captured for that
                            // deletion.
                            snackbar.setCallback(new Snackbar.Callback() {

                                @Override
                                public void onDismissed(Snackbar snackbar, int event) {
                                    // onDismissed also runs after the undo action or a timeout.
                                    // The action event marks a reverted deletion, as the flag is
                                    // shared with later deletions.
                                    if (confirmDelete && event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                                        borradoComprasListener.borradoLocal(compra, parentPosition);
                                    }
                                }

                                @Override
                                public void onShown(Snackbar snackbar) {

                                }
                            });
                            snackbar.show();
                        } else {
                            borradoComprasListener.borradoRemoto(compra, parentPosition);
                        }
                        // The dialog is closed in both branches once the deletion path has
                        // started.
                        dialog.cancel();
                    }

                    @Override
                    public void NegativeMethod(DialogInterface dialog, int id) {
                        // Cancelling only closes the dialog; confirmDelete and the list stay as
                        // they were.
                        dialog.cancel();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * The fields are package-private so the binding class can assign them in the constructor's
     * bind call; they become null after unbind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_textview) TextView dateTextView;
        @BindView(R.id.time_textview) TextView timeTextView;
        @BindView(R.id.movie_title_textview) TextView movieTitleTexView;
        @BindView(R.id.complex_name_textview) TextView complexNameTextView;
        @BindView(R.id.img_food) ImageView imgAlimentos;
        @BindView(R.id.img_menu) ImageView imgMenu;
        @BindView(R.id.ly_main) LinearLayout mainContent;
        @BindView(R.id.cover_imageview) ImageView imgPoster;
        @BindView(R.id.img_accent) ImageView imgAccent;
        @BindView(R.id.ll_datos_boletos) LinearLayout llDatosBoletos;
        @BindView(R.id.ll_alimentos) LinearLayout llDatosAlimentos;
        @BindView(R.id.tv_title_alimentos) TextView tvTitleAlimentos;
        @BindView(R.id.tv_alimentos_description) TextView tvDescripcionAlimentos;
        @BindView(R.id.boletos_tv) TextView boletos_tv;
        @BindView(R.id.room_number) TextView sala_tv;
        @BindView(R.id.asientos_tv) TextView asientos_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
