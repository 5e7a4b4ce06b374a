/*
 * Binds each Producto in a cart list to a row showing quantity and full name, a formatted price,
 * the category, an image loaded with Glide from a route-derived URL, and an optional delete icon.
 * Tapping the "view more" label replaces the category text with a multi-line detail that
 * getFullDetail builds from child products, or from the product's own size, ingredients, extras
 * and comments. Tapping the category text collapses it back. The adapter edits the list it was
 * given in place and rebinds every row after each change, and delete taps go out through
 * OnClickListener.onDelete.
 */
package com.ia.alimentoscinepolis.ui.carrito.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.CategoriaIngrediente;
import com.ia.alimentoscinepolis.models.ExtraAlimentos;
import com.ia.alimentoscinepolis.models.Ingrediente;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.Route;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;

import java.util.List;

public class CarritoAdapter extends RecyclerView.Adapter<CarritoAdapter.ViewHolder> {

    private Context context;
    private List<Producto> items;
    private OnClickListener mListener;
    private boolean isEdit;
    /**
     * Holds the category of the most recently bound or tapped row; every bind and every category
     * tap overwrites it, so it never belongs to one row for long.
     */
    private String category;
    private String fullDetail;

    public CarritoAdapter(Context context, List<Producto> items, boolean isEdit, OnClickListener onClickListener) {
        this.context = context;
        // The list is kept by reference, not copied, so setProductos, removeItem and addItem
        // change the caller's list too, and getItems hands that same list back.
        this.items = items;
        this.mListener = onClickListener;
        this.isEdit = isEdit;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves adding the row to RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_carrito, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Producto producto = items.get(position);
        category = producto.getCategoria();
        // Quantity and name are joined with one space, e.g. quantity 2 and name "Nachos" give "2
        // Nachos".
        String productName = producto.getCantidad() + " " + producto.getNombreCompleto();
        holder.tvProductName.setText(productName);
        // Every period in the formatted amount becomes a comma, so a string such as "45.50" from
        // foatToMoney shows as "45,50"; any other periods in that string are replaced too.
        holder.tvProductPrice.setText(String.valueOf(CurrencyUtils.foatToMoney(context, producto.getPrecio().floatValue())).replace(".", ","));
        holder.tvProductCategory.setText(category);
        // The image name is appended to the base URL; when no route matches, the base is only the
        // fixed path segment.
        String url = getProductBaseUrl().concat(producto.getImagen());
        // The same drawable shows while loading and on error, and fade_in animates the swap to the
        // loaded image.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.clasicos)
                .fitCenter()
                .animate(android.R.anim.fade_in)
                .error(R.drawable.clasicos)
                .into(holder.ivProductImage);
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
        // edit mode toggles.
        if (isEdit) {
            holder.ivDelete.setVisibility(View.VISIBLE);
        } else {
            holder.ivDelete.setVisibility(View.INVISIBLE);
        }
        // This listener captures the bind-time position. Every list change calls
        // notifyDataSetChanged, which rebinds the rows and refreshes the captured value before the
        // next tap. The adapter passes false as onDelete's toast argument.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onDelete(position, false);
            }
        });

        // The position comes from the view tag, not the captured one. This click collapses the row
        // back to the category and shows "view more" again if there is detail.
        holder.tvProductCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int viewPosition = (int) view.getTag();
                Producto producto = items.get(viewPosition);
                category = producto.getCategoria();
                validateViewMore(holder, producto);
                ((TextView) view).setText(category);
            }
        });

        // Expands the row: the category label gets the full detail text, and the "view more" label
        // hides until the row is collapsed or rebound.
        holder.tvViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int viewPosition = (int) view.getTag();
                Producto producto = items.get(viewPosition);
                String fullDetail = getFullDetail(producto);
                ((TextView)view).setVisibility(View.INVISIBLE);
                holder.tvProductCategory.setText(fullDetail);
            }
        });

        // The tags are read only inside the click listeners, so setting them after the listeners
        // are attached is enough. A rebind also resets the category text, which collapses an
        // expanded row.
        holder.tvProductCategory.setTag(position);
        holder.tvViewMore.setTag(position);
        // Runs last so the "view more" label matches the product just bound, even when a recycled
        // holder had it hidden by an earlier expand.
        validateViewMore(holder, producto);
    }

    /**
     * Looks up the six row views once per inflated row, so later binds reuse them instead of
     * searching the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProductName;
        TextView tvProductCategory;
        TextView tvViewMore;
        TextView tvProductPrice;
        ImageView ivDelete;
        ImageView ivProductImage;

        public ViewHolder(View itemView) {
            super(itemView);
            tvProductName = (TextView) itemView.findViewById(R.id.item_carrito_title);
            tvProductCategory = (TextView) itemView.findViewById(R.id.item_carrito_category);
            tvViewMore = (TextView) itemView.findViewById(R.id.item_ver_mas);
            tvProductPrice = (TextView) itemView.findViewById(R.id.item_carrito_price);
            ivDelete = (ImageView) itemView.findViewById(R.id.item_carrito_delete);
            ivProductImage = (ImageView) itemView.findViewById(R.id.item_carrito_product);
        }
    }

    /**
     * Toggles the delete icons on all rows; a full rebind is needed because their visibility is
     * set only in onBindViewHolder.
     */
    public void showDeleteIcon(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the existing list rather than swapping the reference, so the list shared
     * with the caller stays the same object.
     */
    public void setProductos(List<Producto> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Producto getItem(int position) {
        return items.get(position);
    }

    public List<Producto> getItems() {
        return items;
    }

    /**
     * Removal and insertion shift later positions, and a full refresh rebinds every row so each
     * delete listener captures its new index.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(Producto producto, int position) {
        items.add(position, producto);
        notifyDataSetChanged();
    }

    public interface OnClickListener {
        void onDelete(int position, boolean toast);
    }

    /**
     * Scans every route and keeps the URL of the last one keyed "product_detail". With no match
     * the base stays the empty string, and the fixed segment is appended either way.
     */
    private String getProductBaseUrl() {
        String url = "";
        List<Route> routes = App.getInstance().getRoutes();
        for (Route route : routes) {
            if (route.getKey().equals("product_detail")) {
                url = route.getUrl();
            }
        }
        return url.concat("/642x357/");
    }

    /**
     * Shows "view more" only when getFullDetail yields non-empty text. A product with no children,
     * no size, no ingredient categories, no extras and no comments gets no expander.
     */
    public void validateViewMore(ViewHolder holder, Producto producto) {
        String detail = getFullDetail(producto);
        if (detail.isEmpty()) {
            holder.tvViewMore.setVisibility(View.INVISIBLE);
        } else {
            holder.tvViewMore.setVisibility(View.VISIBLE);
        }

    }

    /**
     * For a combo, each child adds its name, then ": \n" with its ingredient text and a newline
     * (or just a newline when that text is empty), then its comments. Without children, the
     * product's own size, ingredients, a newline, extras and comments are joined. For example,
     * children "A" and "B" with no ingredient categories or comments give "A\nB\n", trimmed to
     * "A\nB".
     */
    private String getFullDetail(Producto producto) {

        String completeDescription = "";

        for (Producto product : producto.getProductos()) {
            completeDescription = completeDescription.concat(product.getNombreCompleto());
            String nombreIngrediente = getIngredientes(product);

            if (!nombreIngrediente.isEmpty()) {
                completeDescription = completeDescription.concat(": \n" + nombreIngrediente + "\n");
            } else {
                completeDescription = completeDescription.concat("\n");
            }

            String comentariosP = getComments(product);
            completeDescription = completeDescription.concat(comentariosP);
        }

        // Only a product without children describes itself, so a combo's own size, extras and
        // comments are not part of the text.
        if (producto.getProductos().isEmpty()) {
            String comentariosPS = getComments(producto);
            String tamanio = getTamanios(producto);
            String extras = getExtras(producto);
            String ingrediente = getIngredientes(producto);
            completeDescription = completeDescription.concat(tamanio).concat(ingrediente);
            completeDescription = completeDescription.concat("\n" + extras).concat(comentariosPS);
        }

        // Cutting at the last newline drops the trailing line break, along with any text that
        // follows it.
        if (completeDescription.contains("\n")) {
            completeDescription = completeDescription.substring(0, completeDescription.lastIndexOf("\n"));
        }

        return completeDescription;
    }

    /**
     * Joins the names of the selected ingredients across all categories, with no separator. After
     * each category, if nothing has been collected yet, the result becomes "\n" and later names
     * follow it. For example, a first category with nothing selected and a second with "X"
     * selected give "\nX". With no categories at all the result is "".
     */
    private String getIngredientes(Producto p) {
        String nombreIngrediente = "";
        for (CategoriaIngrediente categoriaIngrediente : p.getCategoriasIngredientes()) {
            for (Ingrediente ingrediente : categoriaIngrediente.getIngredientes()) {
                if (ingrediente.isSelected()) {
                    nombreIngrediente = nombreIngrediente.concat(ingrediente.getNombre());
                }

            }
            if (nombreIngrediente == null || nombreIngrediente.isEmpty()) {
                nombreIngrediente = "\n";
            }
        }
        return nombreIngrediente;
    }

    /**
     * Empty when the product has no comments; otherwise the comments are inserted into the
     * comentarios_producto string resource.
     */
    private String getComments(Producto p) {
        String comments = "";
        if (!TextUtils.isEmpty(p.getComentarios())) {
            comments = String.format(context.getString(R.string.comentarios_producto), p.getComentarios());
        }
        return comments;
    }

    /**
     * Empty when no size is selected; otherwise the size name fills the tamanio_producto resource.
     */
    private String getTamanios(Producto p) {
        String tamanio = "";
        if (p.getTamanioSeleccionado() != null) {
            tamanio = String.format(context.getString(R.string.tamanio_producto), p.getTamanioSeleccionado().getNombre());
        }
        return tamanio;
    }

    /**
     * Each selected extra name is followed by one space, e.g. two extras give "N1 N2 ". The joined
     * text goes into extras_producto only when at least one extra is selected.
     */
    private String getExtras(Producto p) {
        String extras = "";
        for (ExtraAlimentos extraAlimentos : p.getExtrasSelected()) {
            extras = extras.concat(extraAlimentos.getNombre() + " ");
        }
        if (!extras.isEmpty()) {
            extras = String.format(context.getString(R.string.extras_producto), extras);
        }
        return extras;
    }
}
