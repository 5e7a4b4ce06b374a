/*
 * Shows a fixed list of drawable images in a vertical RecyclerView. onCreateView inflates the
 * layout and binds benefits_images through ButterKnife. onViewCreated then reads the image array
 * into plain resource ids and hands them to the nested ImagesAdapter, which inflates one row per
 * id. The binding has to happen in onCreateView, because benefits_images is null until then and
 * onViewCreated uses it straight away.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;

/**
 * Loyalty card tab with the card's benefits: the images of the R.array.benefits_images list, one
 * under the other.
 */
public class BenefitsFragment extends BaseFragmentNoVMP {

    @BindView(R.id.benefits_images)
    RecyclerView benefits_images;

    public static BenefitsFragment newInstance() {
        return new BenefitsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_yelmo_benefits, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // obtainTypedArray resolves each entry of the array, and getResourceId returns 0 for an
        // entry that is not a resource reference. The TypedArray must be recycled once it is read,
        // so the ids are copied into a plain array first.
        TypedArray images = getResources().obtainTypedArray(R.array.benefits_images);
        int[] ids = new int[images.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = images.getResourceId(i, 0);
        }
        images.recycle();
        benefits_images.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // With nested scrolling off, the list does not take part in nested scroll handling with a
        // scrolling parent.
        benefits_images.setNestedScrollingEnabled(false);
        benefits_images.setAdapter(new ImagesAdapter(ids));
    }

    static class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ViewHolder> {
        private final int[] images;

        ImagesAdapter(int[] images) {
            this.images = images;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_yelmo_benefit, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.image.setImageResource(images[position]);
        }

        @Override
        public int getItemCount() {
            return images.length;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView image;

            ViewHolder(View itemView) {
                super(itemView);
                // The whole inflated item layout is cast to ImageView, so the root view of
                // item_yelmo_benefit must be an ImageView or this cast throws ClassCastException.
                image = (ImageView) itemView;
            }
        }
    }
}
