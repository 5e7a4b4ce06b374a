/*
 * Binds Categoria items into cells whose layout, text view, image view, placeholder and image
 * resolution all depend on each item's Categoria.Type. getView finds the base image URL for the
 * item's type in the paths map and picks the resources in its switch. It builds the image URL as
 * base plus resolution plus "/" plus the item's image name, then loads it with Glide into the
 * cell's ImageView. Taps on that image go to the OnItemClick listener set through setListener. The
 * view-type overrides keep recycled rows matched to the layout of their type.
 */
package com.ia.alimentoscinepolis.ui.categorias.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.Categoria;
import com.ia.alimentoscinepolis.models.CategoryResolutionPaths;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoriaAsymetricAdapter extends ArrayAdapter<Categoria> {

    private static final String TAG = "CategoriaAsymetricAdapt";

    private final LayoutInflater layoutInflater;
    private CategoriasAdapter.OnItemClick onItemClickListener;
    private List<Categoria> items;
    private Context context;
    /**
     * Scratch values that getView fills for the item being bound and then reads when it builds the
     * image URL.
     */
    String urlPoster = null;
    String resolution = null;
    /**
     * Maps each category type to its base image URL. getView matches entries by enum name,
     * ignoring case.
     */
    private HashMap<Categoria.Type, String> paths;
    /**
     * Gives the resolution path segment for each of the four cell shapes.
     */
    private CategoryResolutionPaths resolutionPaths;

    public CategoriaAsymetricAdapter(Context context, List<Categoria> items,
                                     HashMap<Categoria.Type, String> paths) {
        // Passes 0 as the layout resource because getView inflates a different layout for each
        // category type. The same list also backs getItemCount.
        super(context, 0, items);
        this.context = context;
        this.items = items;
        this.paths = paths;
        layoutInflater = LayoutInflater.from(context);
        resolutionPaths = new CategoryResolutionPaths(context);
    }

    /**
     * The listener may stay null, because the click handler checks it before calling.
     */
    public void setListener(CategoriasAdapter.OnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override public View getView(final int position, View convertView, @NonNull ViewGroup parent) {

        final Categoria category = getItem(position);
        // Zero means unset. The switch below assigns each of these for the four handled types.
        int resourceId = 0;
        int product_desc = 0;
        int bg = 0;
        int posterPlaceholder = 0;

        // Keys are Categoria.Type values, so at most one entry matches. Its URL becomes the base
        // for this item.
        for (Map.Entry<Categoria.Type, String> entry : paths.entrySet()) {
            if (entry.getKey().name().equalsIgnoreCase(category.getCategoryType().name())) {
                urlPoster = entry.getValue();
            }
        }

        // A row is inflated only when convertView is null; every row, recycled or not, is bound
        // to the current category below.
        // Every Categoria.Type that can occur needs a case here, or resourceId stays 0 and
        // there is no layout to inflate.
        switch (category.getCategoryType()) {
            case CATEGORY_VERTICAL:
                resourceId = R.layout.item_food_vertical_normal;
                product_desc = R.id.product_name_vertical_normal;
                bg = R.id.bg_vertical_normal;
                posterPlaceholder = R.drawable.vertical_small;
                resolution = resolutionPaths.getVeticalNormal();
                break;
            case CATEGORY_VERTICAL_LARGE:
                resourceId = R.layout.item_food_vertical_big;
                product_desc = R.id.product_name_vertical_big;
                bg = R.id.bg_vertical_big;
                posterPlaceholder = R.drawable.vertical_large;
                resolution = resolutionPaths.getVeticalLarge();
                break;
            case CATEGORY_HORIZONTAL_LARGE:
                resourceId = R.layout.item_food_horizontal_big;
                product_desc = R.id.product_name_horizontal_big;
                bg = R.id.bg_horizontal_big;
                posterPlaceholder = R.drawable.horizontal_large;
                resolution = resolutionPaths.getHorizontalLarge();
                break;
            case CATEGORY_HORIZONTAL:
                resourceId = R.layout.item_food_horizontal_normal;
                product_desc = R.id.product_name_horizontal_normal;
                bg = R.id.bg_horizontal_normal;
                posterPlaceholder = R.drawable.horizontal_small;
                resolution = resolutionPaths.getHorizontalNormal();
                break;
        }

        // With base "img/", resolution "large" and image "pizza.jpg", the route is
        // "img/large/pizza.jpg". No separator is added between the base and the resolution.
        final String finalroute = urlPoster + resolution + "/" + category.getImagen();
        if (convertView == null) {
            convertView = layoutInflater.inflate(resourceId, parent, false);
        }

        TextView productDescription = (TextView) convertView.findViewById(product_desc);
        // The favourites category is recognized by comparing its name with the fav_category
        // string. It gets a star drawable on the right with 5 px of padding. Every other row
        // clears its compound drawables, so a recycled favourites row does not keep the star.
        if (category.getNombre().equals(context.getString(R.string.fav_category))) {
            productDescription.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.star, 0);
            productDescription.setCompoundDrawablePadding(5);
        } else {
            productDescription.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        productDescription.setText(category.getNombre());

        final ImageView posterReference = (ImageView) convertView.findViewById(bg);
        // A new listener is set on every bind, so a recycled image view always reports the
        // category it currently shows, not the one it was first inflated for.
        posterReference.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(category);
                }
            }
        });

        // The same placeholder is also used as the error image, so a failed load leaves the
        // shape-specific placeholder showing.
        Glide.with(getContext()).load(finalroute)
            .asBitmap()
            .placeholder(posterPlaceholder)
            .error(posterPlaceholder)
            .into(new BitmapImageViewTarget(posterReference) {

                // Both overrides only defer to BitmapImageViewTarget, which puts the bitmap or the
                // error drawable on the image view.
                @Override public void onResourceReady(Bitmap bitmap, GlideAnimation anim) {
                    super.onResourceReady(bitmap, anim);
                }

                @Override public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                }
            });

        return convertView;
    }

    /**
     * Return the count of child items.
     */
    public int getItemCount() {
        // Reads the list given to the constructor, which is also the adapter's backing list.
        return items.size();
    }

    /**
     * getItemViewType returns the ordinal of the category type, so this count covers every type.
     */
    @Override public int getViewTypeCount() {
        // ArrayAdapter needs every view type to be below this count. With n constants, the
        // ordinals run from 0 to n−1, so the count n covers them.
        return Categoria.Type.values().length;
    }

    @Override public int getItemViewType(int position) {
        // The category type decides the layout, so its ordinal is the view type.
        return getItem(position).getCategoryType().ordinal();
    }
}
