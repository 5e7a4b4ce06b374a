/*
 * Shows one purchased food item in a dialog: its name and image, its ingredients and extras in a
 * section that slides open and shut, and a QR code of the purchase's transaction number, with the
 * number's last four characters printed beside it. Callers get the shared instance from
 * getInstance and must call setProducto and setCompra before the dialog's activity is created,
 * because setupView reads both fields without null checks. onCreateDialog inflates and binds the
 * layout and sets the toolbar, then onActivityCreated fills the views. Key 0 of expandState holds
 * whether the section is open, and expandAnimator blocks a second toggle while one is running.
 */
package com.ia.alimentoscinepolis.ui.compra;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.Toolbar;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.ProductoCompra;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class DetalleConfirmacionAlimentosDialog extends DialogFragment {

    /**
     * One shared instance, reused by every getInstance call until it is destroyed.
     */
    private static DetalleConfirmacionAlimentosDialog sIntance;
    /**
     * Bundle key under which getInstance stores the toolbar title; onCreateDialog reads it back.
     */
    private static String ARG_TITTLE_TOOLBAR="tittle_toolbar";
    private String mTittleToolbar;
    @BindView(R.id.toolbar) Toolbar mToolbar;

    @BindView(R.id.alimentos_expand_collapse) RelativeLayout rlExpandCollapse;
    @BindView(R.id.alimentos_img_expand_collapse) ImageView imgExpandCollapse;
    @BindView(R.id.alimentos_view_color) View viewColor;
    @BindView(R.id.alimentos_img_food) ImageView imgProducto;
    @BindView(R.id.alimentos_tv_name_product) TextView tvNombreProducto;
    @BindView(R.id.alimentos_ll_expandable) LinearLayout rlExpandable;
    @BindView(R.id.alimentos_tv_ingredientes) TextView tvIngredientes;
    @BindView(R.id.alimentos_tv_extras) TextView tvExtras;
    @BindView(R.id.alimentos_img_extras) ImageView imgExtras;
    @BindView(R.id.alimentos_rl_ingredientes) RelativeLayout rlIngredientes;

    @BindView(R.id.alimentos_ll_qr_alimentos) LinearLayout llQRAlimentos;
    @BindView(R.id.alimentos_tv_transaction_number) TextView tvTransactionNumber;
    @BindView(R.id.alimentos_img_qr_alimentos) ImageView imgQRAlimentos;

    private ProductoCompra producto;
    private Compra compra;
    /**
     * Only key 0 is used: true means the ingredients and extras section is open, false means it is
     * collapsed.
     */
    private SparseBooleanArray expandState=new SparseBooleanArray();
    /**
     * Holds the last toggle animation so a click made while it is still running is ignored,
     * keeping height and state from being driven by two animations at once.
     */
    private ValueAnimator expandAnimator;



    /**
     * While an instance is alive it is returned again with its arguments replaced, so two calls
     * before onDestroy give the same dialog carrying the second title.
     */
    public static DetalleConfirmacionAlimentosDialog getInstance(String tittleToolbar){
        if(sIntance==null){
            sIntance=new DetalleConfirmacionAlimentosDialog();
        }
        Bundle bundle=new Bundle();
        bundle.putString(ARG_TITTLE_TOOLBAR,tittleToolbar);
        sIntance.setArguments(bundle);
        return sIntance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only if it still points at this dialog, so a newer instance
        // is not dropped.
        if(sIntance==this){
            sIntance=null;
        }
    }

    public void setProducto(ProductoCompra producto){
        this.producto=producto;
        // Each new product starts with its section collapsed.
        expandState.clear();
        expandState.append(0,false);
    }

    public void setCompra(Compra compra) {
        this.compra=compra;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater= LayoutInflater.from(getContext());
        View view=inflater.inflate(R.layout.dialog_alimentos_detalle,null);
        ButterKnife.bind(this,view);

        // Without arguments the title stays null and the toolbar shows no title.
        if(getArguments()!=null){
            mTittleToolbar=getArguments().getString(ARG_TITTLE_TOOLBAR);
        }
        setupToolbarConfig();
        return  new AlertDialog.Builder(getContext(),R.style.CustomDialog)
                .setView(view)
                .create();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupView must run here, after onCreateDialog has bound the views and after the caller
        // has set producto and compra.
        setHasOptionsMenu(true);
        setupView();
    }

    private void setupView() {
        StringBuilder sb=new StringBuilder(producto.getQuantity());
        sb.append(" ").append(producto.getName()).toString().trim();
        tvNombreProducto.setText(sb);

        boolean hasIngredientes,hasExtras;
        // A null list and an empty list both count as absent.
        hasIngredientes= (producto.getIngredients()!=null && !producto.getIngredients().isEmpty())?true:false;
        hasExtras=(producto.getExtras()!=null && !producto.getExtras().isEmpty())?true:false;

        if(hasIngredientes){
            tvIngredientes.setText(getIngredientesDescription(producto.getIngredients()));
        }else{
            // Without ingredients the whole ingredients row is removed, but without extras only
            // the extras icon is hidden and keeps its space.
            rlIngredientes.setVisibility(View.GONE);
        }
        if(hasExtras){
            tvExtras.setText(getIngredientesDescription(producto.getExtras()));
        }else{
            imgExtras.setVisibility(View.INVISIBLE);
        }


        // The same drawable is shown while the image loads and if loading fails.
        Glide.with(getActivity())
                .load(producto.getImageURL())
                .placeholder(R.drawable.clasicos)
                .fitCenter()
                .animate(android.R.anim.fade_in)
                .error(R.drawable.clasicos)
                .into(imgProducto);

        llQRAlimentos.setVisibility(View.VISIBLE);
        String trnumber=compra.getTransactionNumber();
        generarCodeQR(trnumber,imgQRAlimentos);
        // Shows only the last four characters, so "12345678" becomes "5678"; a number shorter than
        // four characters is shown whole.
        tvTransactionNumber.setText(trnumber.length()>=4? trnumber.substring(trnumber.length()-4,trnumber.length()) :trnumber);

        // With neither list, the section is hidden, the arrow is made invisible and no click
        // listener is attached, so the header does nothing.
        if(!hasIngredientes && !hasExtras){
            rlExpandable.setVisibility(View.GONE);
            imgExpandCollapse.setVisibility(View.INVISIBLE);
        }else{
            rlExpandable.setVisibility(expandState.get(0) ? View.VISIBLE : View.GONE);
            rlExpandCollapse.setOnClickListener(v -> {
                if (expandAnimator != null && expandAnimator.isStarted())
                    return;
                ValueAnimator mAnimator;
                if(expandState.get(0)){
                    // Collapsing animates from the current on-screen height down to 0.
                    int finalHeight=rlExpandable.getHeight();
                    mAnimator=slideAnimator(rlExpandable,finalHeight,0);
                }else{
                    // Expanding first makes the view visible and measures it with unspecified
                    // specs to get its full content height, because a collapsed view has height 0;
                    // it then animates from 0 up to that height.
                    rlExpandable.setVisibility(View.VISIBLE);
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    rlExpandable.measure(widthSpec,heightSpec);
                    mAnimator = slideAnimator(rlExpandable,0, rlExpandable.getMeasuredHeight());
                }
                mAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // expandState still holds the old value here because it is flipped only in
                        // onAnimationEnd, so a closed section turns the arrow from 0 to 180
                        // degrees and an open one turns it back.
                        if(expandState.get(0)){
                            createRotateAnimator(imgExpandCollapse,180F,0F).start();
                        }else{
                            createRotateAnimator(imgExpandCollapse,0F,180F).start();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The view is hidden only once its height has reached 0, and the state
                        // flips at the end so checks made during the animation see the old value.
                        if(expandState.get(0)){
                            rlExpandable.setVisibility(View.GONE);
                            expandState.put(0, false);
                        }else{
                            expandState.put(0, true);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                expandAnimator = mAnimator;
                mAnimator.start();
            });
        }
    }

    /**
     * Moves the view's height from start to end, writing each animated int into its layout params
     * so it is laid out again each frame. The height stays at the end value as a fixed pixel size.
     * The caller starts the animator.
     */
    private ValueAnimator slideAnimator(View view,int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //Update Height
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    private void setupToolbarConfig() {
        mToolbar.setTitle(mTittleToolbar);
        mToolbar.setNavigationIcon(R.drawable.btn_atras_blanco);
        // The back arrow closes the dialog.
        mToolbar.setNavigationOnClickListener(v -> dismiss());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The image is cleared first, so a failed encode or a null bitmap leaves it empty. The side is
     * 150 dp in pixels: at density 2.0 that is a 300 by 300 bitmap.
     */
    private void generarCodeQR(String codigo, ImageView imagen) {
        imagen.setImageBitmap(null);
        Bitmap bitmap;
        try {
            final float scale = getResources().getDisplayMetrics().density;
            int sizeParent= (int) (150 * scale);
            bitmap=encodeAsBitmap(codigo, BarcodeFormat.QR_CODE,sizeParent,sizeParent);
            imagen.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }

    /**
     * Puts "- " before each item and a newline between items, so ["Sal", "Limón"] gives "- Sal\n-
     * Limón"; an empty list gives "".
     */
    private String getIngredientesDescription(List<String> ings){
        StringBuilder sb=new StringBuilder();
        for(String s:ings){
            if(!sb.toString().isEmpty()){
                sb.append("\n");
            }
            sb.append("- "+s);
        }
        return sb.toString();
    }


    /**
     * Builds, without starting, a 300 ms linear turn of the view's rotation property between the
     * two angles in degrees.
     */
    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(Utils.LINEAR_INTERPOLATOR));
        return animator;
    }


    /**
     * Fully opaque black in ARGB.
     */
    final private static int BLACK = 0xFF000000;

    /**
     * Returns null when contents is null or the writer rejects its arguments; a WriterException is
     * passed to the caller. Hints, including a zero margin, are set only when
     * guessAppropriateEncoding picks a charset, so plain text is encoded with the library's
     * default margin. The bitmap takes its size from the returned matrix.
     */
    private Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int img_width, int img_height) throws WriterException {
        String contentsToEncode = contents;
        if (contentsToEncode == null) {
            return null;
        }
        Map<EncodeHintType, Object> hints = null;
        String encoding = guessAppropriateEncoding(contentsToEncode);
        if (encoding != null) {
            hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
            hints.put(EncodeHintType.MARGIN,0);
        }
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result;
        try {
            result = writer.encode(contentsToEncode, format, img_width, img_height, hints);
        } catch (IllegalArgumentException iae) {
            return null;
        }
        int width = result.getWidth();
        int height = result.getHeight();
        // The array starts as zeros, which are transparent pixels, so only set modules need
        // writing.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // unset modules stay transparent
                if (result.get(x, y)) {
                    pixels[offset + x] = BLACK;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Stride equals width because the rows are packed one after another in the array.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Returns "UTF-8" as soon as any character is above 0xFF, outside ISO-8859-1, so "ABC123"
     * returns null and the writer uses its default character set.
     */
    private String guessAppropriateEncoding(CharSequence contents) {
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }

}
