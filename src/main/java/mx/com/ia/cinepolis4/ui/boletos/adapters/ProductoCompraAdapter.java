/*
 * Shows purchased products as RecyclerView rows. Each row has a title built from quantity, name
 * and size, an image loaded by Glide, an alternating stripe color and an optional panel listing
 * ingredients and extras. When a product has something to list, onBindViewHolder attaches a click
 * handler that animates the panel's height with slideAnimator and the arrow's rotation with
 * createRotateAnimator. Open rows are tracked in expandState by position, which binding and the
 * click handlers share, so it is reset whenever the list changes.
 */
package mx.com.ia.cinepolis4.ui.boletos.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.aakira.expandablelayout.Utils;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.ProductoCompra;

import java.util.List;

import mx.com.ia.cinepolis4.R;

public class ProductoCompraAdapter extends RecyclerView.Adapter<ProductoCompraAdapter.ViewHolder> {

    private Activity context;
    private List<ProductoCompra> items;
    /**
     * Maps each row position to whether its panel is open. Every position starts false, and get on
     * a missing key also returns false.
     */
    private SparseBooleanArray expandState = new SparseBooleanArray();

    public ProductoCompraAdapter(Activity context,List<ProductoCompra> items){
        this.context = context;
        this.items = items;
        for(int i = 0; i< items.size();i++)
            expandState.append(i, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_producto_orden,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ProductoCompra producto = items.get(position);
        // Stays empty when the product has no size, so the title reads like "2 Nachos " with a
        // trailing space instead of containing null.
        String tamanio = "";
        if(producto.getTamanio() != null) {
            tamanio = producto.getTamanio().getNombre();
        }
        holder.tvNombreProducto.setText(producto.getQuantity() + " " + producto.getName() + " " + tamanio);

        boolean tieneIngredientes = (producto.getIngredients() != null && !producto.getIngredients().isEmpty());
        boolean tieneExtras = (producto.getExtras() != null && !producto.getExtras().isEmpty());

        //Ingredientes
        if(tieneIngredientes){
            holder.tvIngredientes.setText(getIngredientesDescription(producto.getIngredients()));
            holder.rlIngredientes.setVisibility(View.VISIBLE);
        } else {
            holder.rlIngredientes.setVisibility(View.GONE);
        }
        //Extras
        if(tieneExtras){
            holder.tvExtras.setText(getIngredientesDescription(producto.getExtras()));
            holder.imgExtras.setVisibility(View.VISIBLE);
        } else{
            // Rows are recycled, so the extras text is cleared here; otherwise a previous
            // product's extras would stay visible.
            holder.tvExtras.setText("");
            holder.imgExtras.setVisibility(View.INVISIBLE);
        }

        // Odd positions (1, 3, ...) get the green stripe and even positions (0, 2, ...) the orange
        // one.
        if(position % 2 == 1){
            holder.viewColor.setBackgroundColor(ContextCompat.getColor(context,R.color.green_acua));
        }else {
            holder.viewColor.setBackgroundColor(ContextCompat.getColor(context,R.color.orage_light));
        }

        Glide.with(context).load(producto.getImageURL())
                .placeholder(R.drawable.clasicos)
                .fitCenter()
                .animate(android.R.anim.fade_in)
                .error(R.drawable.clasicos)
                .into(holder.imgProducto);

        // With nothing to list, the panel is hidden and the arrow is invisible but still takes
        // space. Any listener left from a recycled row is removed so this row cannot be toggled.
        if(!tieneIngredientes && !tieneExtras) {
            holder.rlExpandable.setVisibility(View.GONE);
            holder.imgExpandCollapse.setVisibility(View.INVISIBLE);
            holder.rlExpandCollapse.setOnClickListener(null);
        } else {
            holder.imgExpandCollapse.setVisibility(View.VISIBLE);
            holder.rlExpandable.setVisibility(expandState.get(position) ? View.VISIBLE : View.GONE);
            // Resets the height to WRAP_CONTENT because slideAnimator leaves a fixed pixel height
            // on the panel, such as 0 after a collapse, which a reused holder would otherwise
            // keep.
            ViewGroup.LayoutParams expandableParams = holder.rlExpandable.getLayoutParams();
            expandableParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.rlExpandable.setLayoutParams(expandableParams);
            holder.imgExpandCollapse.setRotation(expandState.get(position) ? 180f : 0f);
            holder.rlExpandCollapse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores a click while this holder's previous height animation is still
                    // running, so two animations cannot fight over the height or flip the state
                    // twice.
                    if(holder.expandAnimator != null && holder.expandAnimator.isStarted())
                        return;
                    ValueAnimator mAnimator = null;
                    // The state is read before it changes, and it flips only in onAnimationEnd, so
                    // during the animation it still describes the starting position.
                    if(expandState.get(position)) {
                        //Collapse
                        int finalHeight = holder.rlExpandable.getHeight();

                        mAnimator = slideAnimator(holder.rlExpandable, finalHeight, 0);
                    } else {
                        //Expand
                        holder.rlExpandable.setVisibility(View.VISIBLE);
                        // Measuring with UNSPECIFIED specs gives the panel's full natural height
                        // even while it is collapsed, and that height is the expansion target.
                        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        holder.rlExpandable.measure(widthSpec, heightSpec);
                        mAnimator = slideAnimator(holder.rlExpandable, 0, holder.rlExpandable.getMeasuredHeight());
                    }
                    mAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // Because expandState has not flipped yet, an open row turns the arrow
                            // from 180 to 0 degrees and a closed row turns it from 0 to 180.
                            if(expandState.get(position))
                                createRotateAnimator(holder.imgExpandCollapse,180f,0f).start();
                            else
                                createRotateAnimator(holder.imgExpandCollapse,0f,180f).start();

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                            // The panel becomes GONE only after the collapse finishes, so it stays
                            // visible while it shrinks to height 0.
                            if(expandState.get(position)) {
                                holder.rlExpandable.setVisibility(View.GONE);
                                expandState.put(position,false);
                            } else {
                                expandState.put(position,true);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }
                    });
                    holder.expandAnimator = mAnimator;
                    mAnimator.start();
                }
            });
        }

    }

    /**
     * Builds an animator, without starting it, that steps integer pixels from start to end and
     * writes each value into the view's layout height, for example 0 up to a measured 120 when
     * expanding. The caller adds listeners and starts it.
     */
    private ValueAnimator slideAnimator(final View view,int start, int end) {

        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //Update Height
                int value = (Integer) valueAnimator.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    public void setProductos(List<ProductoCompra> items) {
        this.items.clear();
        this.items.addAll(items);
        // Open states are cleared and reseeded as false for the new count, because they are keyed
        // by position and would otherwise apply to different products.
        expandState.clear();
        for(int i = 0; i< items.size();i++)
            expandState.append(i, false);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ProductoCompra getItem(int position){
        return items.get(position);
    }

    public List<ProductoCompra> getItems(){
        return items;
    }

    /**
     * Returns an unstarted 300 ms animator of the view's rotation property between the given
     * angles, using the interpolator from the expandable layout library's helper.
     */
    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }

    /**
     * Joins entries as dash-prefixed lines: ["queso", "chile"] becomes "- queso" and "- chile"
     * separated by one newline. A newline goes only before entries after the first, and an empty
     * list gives an empty string.
     */
    private String getIngredientesDescription(List<String> ingredientesList){
        String ingredientes = "";
        for(String ingrediente : ingredientesList){
            if(!ingredientes.isEmpty()){
                ingredientes =ingredientes.concat("\n");
            }
            ingredientes = ingredientes.concat("- " + ingrediente);
        }
        return ingredientes;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_expand_collapse)
        RelativeLayout rlExpandCollapse;
        @BindView(R.id.view_color)
        View viewColor;
        @BindView(R.id.img_food)
        ImageView imgProducto;
        @BindView(R.id.tv_name_product)
        TextView tvNombreProducto;
        @BindView(R.id.img_expand_collapse)
        ImageView imgExpandCollapse;
        @BindView(R.id.ll_expandable)
        LinearLayout rlExpandable;
        @BindView(R.id.tv_ingredientes)
        TextView tvIngredientes;
        @BindView(R.id.tv_extras)
        TextView tvExtras;
        @BindView(R.id.img_extras)
        ImageView imgExtras;
        @BindView(R.id.rl_ingredientes)
        RelativeLayout rlIngredientes;
        /**
         * Holds the last animator started for this holder, which the click handler checks so it
         * can ignore clicks while that animator runs. It is null until the first click.
         */
        ValueAnimator expandAnimator;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}
