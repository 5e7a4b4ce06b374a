/*
 * Wraps one Realm instance over a local database of cart products (ProductoRealm), food orders
 * (PedidoAlimentos) and purchases (CompraRealm, handed out as Compra). open must run before the
 * other methods and close releases the instance. getPedido, getCompra and
 * getCompraByTransactionNumber call open themselves and replace the stored instance. Writes run
 * inside executeTransaction. Reads return detached copies made with copyFromRealm, or plain model
 * objects built from the rows. Purchases are found by purchaseId, or by transactionNumber when
 * there is no purchase id.
 */
package com.ia.alimentoscinepolis.realm;

import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.realmobjects.PedidoAlimentos;
import com.ia.alimentoscinepolis.models.realmobjects.ProductoRealm;
import com.ia.alimentoscinepolis.models.realmobjects.compras.CompraRealm;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.ComprasPorDia;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.utils.DateUtil;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealmHelper {

    private static final String REALM_NAME = "cinepolis.alimentos.realm";

    /**
     * These strings name fields of the realm classes in queries, so they must match those field
     * names exactly.
     */
    private static final String IS_FROM_COMBO = "isFromCombo";
    private static final String CODIGO_CONFIRMACION = "codigoConfirmacion";
    private static final String PURCHASE_ID = "purchaseId";
    private static final String TRANSACTION_NUMBER = "transactionNumber";

    private Realm realm;
    private final RealmConfiguration realmConfig = new RealmConfiguration.Builder()
            .name(REALM_NAME)
            .modules(new ModelModule())
            .build();

    /**
     * Orders days from earliest to latest date; dates that are equal compare as 0.
     */
    private Comparator<ComprasPorDia> comparatorComprasPorDia = new Comparator<ComprasPorDia>() {
        @Override
        public int compare(ComprasPorDia c1, ComprasPorDia c2) {
            return c1.getFecha().equals(c2.getFecha()) ? 0 :
                    c1.getFecha().before(c2.getFecha()) ? -1 : 1;
        }
    };

    /**
     * A schema mismatch deletes the database file, which discards every saved product, order and
     * purchase.
     */
    public void open() {
        try {
            realm = Realm.getInstance(realmConfig);
        } catch (RealmMigrationNeededException ex) {
            Realm.deleteRealm(realmConfig);
            realm = Realm.getInstance(realmConfig);
        }
    }

    /**
     * Each call inserts a new row built from the product.
     */
    public void saveProducto(final Producto producto) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(new ProductoRealm(producto));
            }
        });
    }

    /**
     * Lists only products with isFromCombo false, in query order. deleteProduct indexes the same
     * filtered query, so a position from this list names the same product as long as nothing
     * changes in between.
     */
    public List<Producto> getProductos() {
        final List<Producto> transactions = new ArrayList<>();
        final RealmResults<ProductoRealm> result = realm.where(ProductoRealm.class)
                .equalTo(IS_FROM_COMBO, false).findAll();
        for (ProductoRealm transaction : result) {
            transactions.add(new Producto(transaction));
        }
        return transactions;
    }

    /**
     * Deletes every ProductoRealm row, combo products included, unlike the filtered reads.
     */
    public void deleteProducts() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(ProductoRealm.class);
            }
        });
    }

    /**
     * position counts only non-combo products, in the same order as getProductos. A position at or
     * past the count does nothing; for example, with 3 products, position 3 deletes nothing.
     */
    public void deleteProduct(final int position) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final List<ProductoRealm> transactions = realm.where(ProductoRealm.class)
                        .equalTo(IS_FROM_COMBO, false).findAll();
                if (transactions.size() > position) {
                    final ProductoRealm producto = transactions.get(position);
                    producto.deleteFromRealm();
                }
            }
        });
    }

    /**
     * Returns the same number as getProductos().size(): the count of non-combo products.
     */
    public int getNumeroProductos() {
        final List<Producto> productos = new ArrayList<>();
        final RealmResults<ProductoRealm> result = realm.where(ProductoRealm.class)
                .equalTo(IS_FROM_COMBO, false).findAll();
        for (ProductoRealm transaction : result) {
            productos.add(new Producto(transaction));
        }

        return productos.size();
    }

    /**
     * Stamps the order with today's date twice: fecha in the order format, and datetime, which
     * getPedidos sorts on.
     */
    public void savePedido(final String detalleAlimentos, final Delivery datosEntrega, final String codigoConfirmacion, final String tipoCinema) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                PedidoAlimentos pedido = new PedidoAlimentos();
                pedido.setDetalleAlimentos(detalleAlimentos);
                pedido.setDatosEntrega(datosEntrega);
                pedido.setCodigoConfirmacion(codigoConfirmacion);
                pedido.setFecha(DateUtil.getTodayPedidoFormat());
                pedido.setDatetime(DateUtil.getTodayStringOriginFormat());
                pedido.setTipoCinema(tipoCinema);
                realm.copyToRealm(pedido);
            }
        });
    }

    /**
     * Returns detached copies, ordered by datetime from highest to lowest.
     */
    public List<PedidoAlimentos> getPedidos() {
        RealmResults<PedidoAlimentos> result = realm.where(PedidoAlimentos.class).findAllSorted("datetime", Sort.DESCENDING);
        return result == null ? new ArrayList<PedidoAlimentos>() : realm.copyFromRealm(result);
    }

    /**
     * Calls open first, so it works without a prior open but replaces the held instance. An
     * unknown code returns a new, empty PedidoAlimentos instead of null, so callers must check its
     * contents.
     */
    public PedidoAlimentos getPedido(final String codigoConfirmacion) {
        open();
        PedidoAlimentos result = realm.where(PedidoAlimentos.class)
                .equalTo(CODIGO_CONFIRMACION, codigoConfirmacion)
                .findFirst();
        return result == null ? new PedidoAlimentos() : realm.copyFromRealm(result);
    }

    /**
     * Closes only the instance currently held in the field, which is the one from the latest open.
     */
    public void close() {
        realm.close();
    }

    /**
     * Removes the first order with the given confirmation code; an unknown code does nothing.
     */
    public void borrarPedido(final String codigoPedido) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                PedidoAlimentos result = realm.where(PedidoAlimentos.class)
                        .equalTo(CODIGO_CONFIRMACION, codigoPedido)
                        .findFirst();
                if (result != null) {
                    result.deleteFromRealm();
                }
            }
        });
    }

    /**
     * Converts the purchase through the CompraRealm constructor and inserts it as a new row.
     */
    public void saveCompra(final Compra compra) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                CompraRealm compraRealm = new CompraRealm(compra);
                realm.copyToRealm(compraRealm);
            }
        });
    }

    /**
     * Finds the stored purchase by purchaseId, or by transactionNumber when purchaseId is empty.
     * For example, a Compra with purchaseId "" and transactionNumber "T1" updates the row saved
     * with "T1". Only id and userID are copied, and nothing happens when no row matches.
     */
    public void updateCompraId(final Compra compra) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                CompraRealm compraRealm;
                if (compra.getPurchaseId().isEmpty()) {
                    compraRealm = realm.where(CompraRealm.class)
                            .equalTo(TRANSACTION_NUMBER, compra.getTransactionNumber())
                            .findFirst();
                } else {
                    compraRealm = realm.where(CompraRealm.class)
                            .equalTo(PURCHASE_ID, compra.getPurchaseId())
                            .findFirst();
                }
                if (compraRealm != null) {
                    compraRealm.setId(compra.getId());
                    compraRealm.setUserID(compra.getUserID());
                    realm.insertOrUpdate(compraRealm);
                }
            }
        });
    }

    /**
     * Purchases come back in ascending purchaseDate order, detached and converted to Compra.
     */
    public List<Compra> getCompras() {
        List<Compra> compras;
        RealmResults<CompraRealm> result = realm.where(CompraRealm.class).findAllSorted("purchaseDate");
        if (result == null) {
            compras = new ArrayList<>();
        } else {
            compras = new ArrayList<>();
            for (CompraRealm compraRealm : realm.copyFromRealm(result)) {
                Compra compra = new Compra(compraRealm);
                compras.add(compra);
            }
        }
        return compras;
    }

    /**
     * Groups purchases by the day text that DateUtil.getDateComingSoon makes from purchaseDate.
     * Each group's date is parsed from its first purchase; because getCompras is ascending, that
     * is the group's earliest purchase. HashMap order is arbitrary, so the groups are sorted
     * ascending and then reversed to put the newest day first. For example, purchases a1 and a2 on
     * day A and b on a later day B give [B: b], then [A: a1, a2].
     */
    public List<ComprasPorDia> getComprasPorDia() {
        List<ComprasPorDia> comprasPorDia = new ArrayList<>();
        HashMap<String, List<Compra>> comprasHashMap = new HashMap<>();
        for (Compra compra : getCompras()) {
            String fechaString = DateUtil.getDateComingSoon(compra.getPurchaseDate());
            if (comprasHashMap.containsKey(fechaString)) {
                List<Compra> compras = comprasHashMap.get(fechaString);
                compras.add(compra);
                comprasHashMap.put(fechaString, compras);
            } else {
                List<Compra> compras = new ArrayList<>();
                compras.add(compra);
                comprasHashMap.put(fechaString, compras);
            }
        }
        for (Map.Entry<String, List<Compra>> entry : comprasHashMap.entrySet()) {
            ComprasPorDia compraPorDia = new ComprasPorDia();
            List<Compra> compras = entry.getValue();
            String fechaString = entry.getKey();
            compraPorDia.setDiaString(fechaString);
            compraPorDia.setFecha(DateUtil.toDateServerFormat(compras.get(0).getPurchaseDate()));
            compraPorDia.setCompras(compras);
            comprasPorDia.add(compraPorDia);
        }
        Collections.sort(comprasPorDia, comparatorComprasPorDia);
        Collections.reverse(comprasPorDia);
        return comprasPorDia;
    }

    /**
     * Calls open first. Unlike getPedido, it returns null when no purchase has this id.
     */
    public Compra getCompra(final String purchaseID) {
        open();
        CompraRealm result = realm.where(CompraRealm.class)
                .equalTo(PURCHASE_ID, purchaseID)
                .findFirst();
        return result == null ? null : new Compra(realm.copyFromRealm(result));
    }

    /**
     * Same as getCompra but matches transactionNumber, and returns null when nothing matches.
     */
    public Compra getCompraByTransactionNumber(final String transactionNumber) {
        open();
        CompraRealm result = realm.where(CompraRealm.class)
                .equalTo(TRANSACTION_NUMBER, transactionNumber)
                .findFirst();
        return result == null ? null : new Compra(realm.copyFromRealm(result));
    }

    /**
     * Deletes the first purchase with this purchaseId; no match means no change.
     */
    public void borrarCompra(final String purchaseID) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                CompraRealm result = realm.where(CompraRealm.class)
                        .equalTo(PURCHASE_ID, purchaseID)
                        .findFirst();
                if (result != null) {
                    result.deleteFromRealm();
                }
            }
        });
    }

    /**
     * Deletes the first purchase with this transactionNumber; no match means no change.
     */
    public void borrarCompraByTransactionNumber(final String transactionNumber) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                CompraRealm result = realm.where(CompraRealm.class)
                        .equalTo(TRANSACTION_NUMBER, transactionNumber)
                        .findFirst();
                if (result != null) {
                    result.deleteFromRealm();
                }
            }
        });
    }
}
