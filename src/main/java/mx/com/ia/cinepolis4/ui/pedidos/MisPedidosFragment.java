/*
 * Shows the user's food orders in a list that supports swipe-to-delete with undo. onResume asks
 * the presenter for the orders, and onGetPedidos refills the list. A left swipe removes the row at
 * once and shows a snackbar; the deletion reaches the presenter only when the snackbar is
 * dismissed without undo, or when the fragment pauses while it is still showing. confirmDelete and
 * codigoConfirmacion are the state shared by the swipe, the undo action, the dismiss callback and
 * onPause. Tapping a row opens the detail through the hosting activity.
 */
package mx.com.ia.cinepolis4.ui.pedidos;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ia.alimentoscinepolis.models.realmobjects.PedidoAlimentos;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.ui.pedidos.adapter.MisPedidosAdapter;

public class MisPedidosFragment extends
        BaseFragment<PedidoAlimentos, MisPedidosView, MisPedidosPresenter> implements
        MisPedidosView, MisPedidosAdapter.onClickPedidoListener {

    @BindView(R.id.ll_no_hay_pedidos) LinearLayout mMsgPedidos;
    @BindView(R.id.rv_mis_pedidos) RecyclerView mRecyclerPedidos;
    @BindView(R.id.progress_bar) ProgressBar mProgressBar;
    @BindView(R.id.rl_main) RelativeLayout mainContent;

    private MisPedidosAdapter mAdapter;
    /**
     * This list is handed to the adapter at construction and refilled in place by onGetPedidos, so
     * the list object itself is never replaced.
     */
    private List<PedidoAlimentos> pedidosList = new ArrayList<>();
    private Paint paint = new Paint();
    /**
     * True while a swiped order is waiting to be deleted; undo and onPause clear it so the order
     * is neither deleted after an undo nor deleted twice.
     */
    private boolean confirmDelete = true;
    private String codigoConfirmacion;
    private Snackbar snackbar;

    public static MisPedidosFragment newInstance() {
        return new MisPedidosFragment();
    }

    @Override
    public void initView(final View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        mAdapter = new MisPedidosAdapter(getActivity(), pedidosList, this);
        mRecyclerPedidos.setHasFixedSize(true);
        mRecyclerPedidos.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerPedidos.setAdapter(mAdapter);

        // Drag flags are 0 and the swipe flag is LEFT only, so rows cannot be reordered and only a
        // right-to-left swipe deletes.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                // The position and the order are captured before removal, so undo can reinsert the
                // same object at the same index.
                final int position = viewHolder.getAdapterPosition();
                // The flag is reset on every swipe because an earlier undo or pause may have
                // cleared it.
                confirmDelete = true;
                final PedidoAlimentos pedido = mAdapter.getItem(position);
                codigoConfirmacion = pedido.getCodigoConfirmacion();
                mAdapter.removeItem(position);


                snackbar = Snackbar.make(mainContent,
                        getString(R.string.pedido_eliminado),
                        Snackbar.LENGTH_LONG);
                snackbar.setAction(getString(R.string.deshacer), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the flag stops onPause from sending this deletion. The dismiss
                        // callback keeps the order because of the action event.
                        confirmDelete = false;
                        mAdapter.addItem(pedido, position);
                    }
                });
                snackbar.setCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        // Deletion runs only if nothing cancelled it and the dismissal was not
                        // caused by the undo button; a timeout, a swipe-away or replacement by a
                        // newer snackbar all commit it.
                        if(confirmDelete && event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                            getPresenter().borrarPedido(pedido.getCodigoConfirmacion());
                        }
                    }

                    @Override
                    public void onShown(Snackbar snackbar) {

                    }
                });
                snackbar.show();
            }


            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Custom drawing happens only in the swipe state; other states get just the
                // default rendering from super.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

                    View itemView = viewHolder.itemView;
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();
                    // The inset is half the row height minus 12dp, so the icon rectangle is always
                    // 24dp tall and, being 24dp wide, square. For a 144px row at density 2, the
                    // inset is 72 - 24 = 48, which gives a 48px icon placed 48px from the right
                    // edge and 48px from the top and bottom.
                    float width = height / 2 - 12*Resources.getSystem().getDisplayMetrics().density;
                    float margin = 20*Resources.getSystem().getDisplayMetrics().density;
                    float incon_width = 24*Resources.getSystem().getDisplayMetrics().density;

                    paint.setColor(ContextCompat.getColor(getActivity(),
                            R.color.rusty_red));

                    // dX is negative during a left swipe, so the red rectangle runs from the row's
                    // moved right edge to its original right edge and grows as the swipe goes on.
                    RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                    c.drawRect(background, paint);
                    Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete_red);

                    RectF icon_dest = new RectF((float) itemView.getRight() - (width + incon_width), (float) itemView.getTop() + width, (float) itemView.getRight() - width, (float) itemView.getBottom() - width);
                    c.drawBitmap(icon, null, icon_dest, paint);
                }

                // Calling super after the custom drawing still applies the default translation of
                // the row by dX.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }


        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerPedidos);

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mis_pedidos;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @NonNull
    @Override
    protected PedidoAlimentos createPresentationModel() {
        return new PedidoAlimentos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, so returning from the detail screen refreshes it.
        getPresenter().getMisPedidos();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(snackbar != null) {
            // Pausing while the undo snackbar is visible commits the deletion immediately, then
            // clears the flag so the later dismiss callback does not send it again.
            if (snackbar.isShown() && confirmDelete && codigoConfirmacion != null) {
                getPresenter().borrarPedido(codigoConfirmacion);
                confirmDelete = false;
            }
        }
    }

    @Override
    public void onGetPedidos(List<PedidoAlimentos> pedidos) {
        // The list is cleared first, so a null or empty result leaves it empty and shows the
        // no-orders message.
        pedidosList.clear();
        if (pedidos != null && pedidos.size() > 0) {
            pedidosList.addAll(pedidos);
            mMsgPedidos.setVisibility(View.GONE);
        } else {
            mMsgPedidos.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetPedidosError(String error) {

    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Assumes the host is MisPedidosActivity; under any other host this cast throws
     * ClassCastException.
     */
    @Override
    public void onClickPedido(String codigoConfirmacion) {
        ((MisPedidosActivity)getActivity()).showDetallePedidoFragment(codigoConfirmacion);
    }
}
