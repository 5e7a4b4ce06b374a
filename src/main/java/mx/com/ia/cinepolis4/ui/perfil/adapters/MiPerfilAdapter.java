/*
 * Turns the ordered module names from settings into tiles. loadModules keeps only the names that
 * getTitle recognizes. getTitle, getIcon and getIntent map each name to a label, a drawable and a
 * target screen by comparing it with the setting_profile strings. The RecyclerView sees only the
 * filtered modules list, and refresh rebuilds that list and notifies the view whenever hasAccount
 * changes. Intents are built at tap time, so the loyalty destination follows the saved card and
 * login state at that moment.
 */
package mx.com.ia.cinepolis4.ui.perfil.adapters;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ia.alimentoscinepolis.App;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.boletos.MisComprasActivity;
import mx.com.ia.cinepolis4.ui.movieyelmo.MovieYelmoActivity;
import mx.com.ia.cinepolis4.ui.movieyelmo.SaveCardActivity;
import mx.com.ia.cinepolis4.ui.movieyelmo.YelmoActivity;
import mx.com.ia.cinepolis4.ui.pedidos.MisPedidosActivity;
import mx.com.ia.cinepolis4.ui.tarjetas.TarjetasActivity;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

/**
 * Grid of the profile modules named in the settings' profile list (my_tickets, my_orders, loyalty,
 * payment_cards), in the list's order. Names without a screen are left out. Tapping a tile opens
 * its screen.
 */
public class MiPerfilAdapter extends RecyclerView.Adapter<MiPerfilAdapter.ViewHolder> {

    /**
     * This is the caller's full list of names, unfiltered, and it is read again on every
     * loadModules.
     */
    private final List<String> profile;
    /**
     * This list is derived from profile and is cleared and refilled in place. The item count and
     * every bind come from here.
     */
    private final List<String> modules = new ArrayList<>();
    private final FragmentActivity activity;
    private final PreferencesHelper preferences;
    /**
     * hasAccount only affects which screen the loyalty tile opens.
     */
    private boolean hasAccount;

    public MiPerfilAdapter(List<String> profile, FragmentActivity activity, PreferencesHelper preferences, boolean hasAccount) {
        this.profile = profile;
        this.activity = activity;
        this.preferences = preferences;
        this.hasAccount = hasAccount;
        loadModules();
    }

    /**
     * Called on every resume and after logout with the current session state.
     */
    public void refresh(boolean hasAccount) {
        this.hasAccount = hasAccount;
        loadModules();
        notifyDataSetChanged();
    }

    private void loadModules() {
        // Clearing first stops refresh from adding the same tiles again. Duplicate names in
        // profile stay duplicated, and unknown names are dropped because getTitle returns 0 for
        // them. For example, the setting values for my_tickets, then an unknown name, then loyalty
        // give two tiles in that order.
        modules.clear();
        for (String module : profile) {
            if (getTitle(module) != 0) {
                modules.add(module);
            }
        }
    }

    /**
     * The string resource is loaded again for each comparison. 0 is the sentinel for an
     * unrecognized name, since no valid resource id is 0.
     */
    private int getTitle(String module) {
        if (module.equals(activity.getString(R.string.setting_profile_my_tickets))) {
            return R.string.mi_perfil_mis_boletos;
        } else if (module.equals(activity.getString(R.string.setting_profile_my_orders))) {
            return R.string.mi_perfil_mis_pedidos;
        } else if (module.equals(activity.getString(R.string.setting_profile_loyalty))) {
            return R.string.payment_method_label_loyalty_points;
        } else if (module.equals(activity.getString(R.string.setting_profile_payment_cards))) {
            return R.string.title_mis_tarjetas;
        }
        return 0;
    }

    /**
     * Only three names have their own icon; payment_cards and any other name get ico_tarjeta.
     */
    private int getIcon(String module) {
        if (module.equals(activity.getString(R.string.setting_profile_my_tickets))) {
            return R.drawable.ic_perfil_boletos;
        } else if (module.equals(activity.getString(R.string.setting_profile_my_orders))) {
            return R.drawable.ic_perfil_pedidos;
        } else if (module.equals(activity.getString(R.string.setting_profile_loyalty))) {
            return R.drawable.ic_perfil_tarjeta_club;
        }
        return R.drawable.ico_tarjeta;
    }

    /**
     * The loyalty module shows the stored card when there is one. Without a card, a signed-in user
     * goes straight to adding one to the account, and a guest to the page about joining.
     */
    Intent getIntent(String module) {
        if (module.equals(activity.getString(R.string.setting_profile_my_tickets))) {
            return new Intent(activity, MisComprasActivity.class);
        } else if (module.equals(activity.getString(R.string.setting_profile_my_orders))) {
            return new Intent(activity, MisPedidosActivity.class);
        } else if (module.equals(activity.getString(R.string.setting_profile_loyalty))) {
            // The saved flag alone is not enough: the stored card number must also be non-empty
            // for the card screen to open.
            if (App.getInstance().isMovieYelmoCardSaved("clubcinepolis.tarjeta")
                    && !App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta").isEmpty()) {
                return new Intent(activity, MovieYelmoActivity.class);
            } else if (hasAccount && preferences.getBoolean("logged.in", false)) {
                Intent intent = new Intent(activity, SaveCardActivity.class);
                // The tarjeta extra is present but empty, unlike a start with no extras at all.
                intent.putExtra("tarjeta", "");
                return intent;
            }
            return new Intent(activity, YelmoActivity.class);
        }
        // Every other name, payment_cards included, opens TarjetasActivity. Only names that
        // loadModules kept can be tapped.
        return new Intent(activity, TarjetasActivity.class);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_mi_perfil_modulo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // module is final so the listener opens the screen for this position's name, and that
        // screen is worked out when the tile is tapped.
        final String module = modules.get(position);
        holder.title.setText(getTitle(module));
        holder.icon.setImageResource(getIcon(module));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(getIntent(module));
            }
        });
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.img_modulo);
            title = (TextView) itemView.findViewById(R.id.tv_modulo);
        }
    }
}
