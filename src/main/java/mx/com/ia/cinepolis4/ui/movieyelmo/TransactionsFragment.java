/*
 * Lists the transactions of a LoyaltyDetailsResponse in a RecyclerView, or shows a no-movements
 * message when there are none. newInstance stores the response in a static field that all
 * instances share. Every onResume refills the list the adapter was built around and notifies the
 * adapter, so the adapter, created in onCreate and attached in onViewCreated, always shows the
 * current response.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.movieyelmo.adapters.MovimientosAdapter;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsResponse;

public class TransactionsFragment extends BaseFragmentNoVMP {

    /**
     * Static, so every instance shows whatever the most recent newInstance call stored, not a
     * per-fragment value.
     */
    private static LoyaltyDetailsResponse responseLoyalty = null;

    @BindView(R.id.movimientos)
    RecyclerView mRecycler;

    @BindView(R.id.msg_sin_movimientos)
    TextView mMsgSinMovimientos;

    private MovimientosAdapter mAdapter;
    /**
     * The adapter keeps this exact list object, which is why setTransactions clears and refills it
     * in place instead of assigning a new list.
     */
    private List<LoyaltyDetailsResponse.transactions> transactionsList = new ArrayList<>();

    public TransactionsFragment() {
    }

    public static TransactionsFragment newInstance(LoyaltyDetailsResponse response) {
        TransactionsFragment fragment = new TransactionsFragment();
        responseLoyalty = response;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter exists before the view does; onViewCreated only attaches it to the recycler.
        mAdapter = new MovimientosAdapter(transactionsList);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_yelmo_transactions, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Fixed size and disabled nested scrolling let an enclosing scrolling parent handle the
        // list's scrolling.
        mRecycler.setHasFixedSize(true);
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTransactions();
    }

    public void setTransactions() {
        // Clearing first keeps repeated onResume calls from duplicating rows. A null response or
        // null transactions hides the recycler and shows the message. An empty but non-null list
        // keeps the recycler visible with no rows.
        transactionsList.clear();

        if(responseLoyalty != null && responseLoyalty.getTransactions() != null) {
            transactionsList.addAll(responseLoyalty.getTransactions());
        }
        else {
            mRecycler.setVisibility(View.GONE);
            mMsgSinMovimientos.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }
}
